/*
 * Supplies DecisionQuestionTransformer instances: the provider passed to create or the constructor
 * is only stored, and each get call asks it for a TextBlockTransformer and builds a new
 * DecisionQuestionTransformer around it through newInstance.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DecisionQuestionTransformer_Factory implements Factory<DecisionQuestionTransformer> {
  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public DecisionQuestionTransformer_Factory(Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public DecisionQuestionTransformer get() {
    return newInstance(textBlockTransformerProvider.get());
  }

  public static DecisionQuestionTransformer_Factory create(
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new DecisionQuestionTransformer_Factory(textBlockTransformerProvider);
  }

  /**
   * Builds one directly from a TextBlockTransformer, bypassing the provider.
   */
  public static DecisionQuestionTransformer newInstance(TextBlockTransformer textBlockTransformer) {
    return new DecisionQuestionTransformer(textBlockTransformer);
  }
}

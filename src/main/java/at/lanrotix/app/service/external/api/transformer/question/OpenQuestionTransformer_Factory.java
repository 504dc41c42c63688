/*
 * Supplies OpenQuestionTransformer instances: the AnswerTransformer and TextBlockTransformer
 * providers given to create or the constructor are only stored. Each get call resolves both,
 * answer transformer first, and passes them to newInstance, which builds a new
 * OpenQuestionTransformer.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenQuestionTransformer_Factory implements Factory<OpenQuestionTransformer> {
  private final Provider<AnswerTransformer> answerTransformerProvider;

  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public OpenQuestionTransformer_Factory(Provider<AnswerTransformer> answerTransformerProvider, Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.answerTransformerProvider = answerTransformerProvider;
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public OpenQuestionTransformer get() {
    return newInstance(
        answerTransformerProvider.get(), 
        textBlockTransformerProvider.get());
  }

  public static OpenQuestionTransformer_Factory create(
      Provider<AnswerTransformer> answerTransformerProvider, 
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new OpenQuestionTransformer_Factory(answerTransformerProvider, textBlockTransformerProvider);
  }

  /**
   * Builds an OpenQuestionTransformer directly from resolved dependencies, with no providers
   * involved; the arguments go to the constructor in the same order.
   */
  public static OpenQuestionTransformer newInstance(
      AnswerTransformer answerTransformer, 
      TextBlockTransformer textBlockTransformer) {
    return new OpenQuestionTransformer(answerTransformer, textBlockTransformer);
  }
}

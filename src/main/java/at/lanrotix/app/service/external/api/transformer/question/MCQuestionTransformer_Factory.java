/*
 * Supplies MCQuestionTransformer instances: the two providers given to create or the constructor
 * are only stored. Each get call asks the AnswerTransformer provider and then the
 * TextBlockTransformer provider for an instance, and passes both to newInstance, which builds a
 * new MCQuestionTransformer.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MCQuestionTransformer_Factory implements Factory<MCQuestionTransformer> {
  private final Provider<AnswerTransformer> answerTransformerProvider;

  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public MCQuestionTransformer_Factory(Provider<AnswerTransformer> answerTransformerProvider, Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.answerTransformerProvider = answerTransformerProvider;
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public MCQuestionTransformer get() {
    return newInstance(
        answerTransformerProvider.get(), 
        textBlockTransformerProvider.get());
  }

  public static MCQuestionTransformer_Factory create(
      Provider<AnswerTransformer> answerTransformerProvider, 
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new MCQuestionTransformer_Factory(answerTransformerProvider, textBlockTransformerProvider);
  }

  /**
   * Builds an MCQuestionTransformer directly from resolved dependencies, handing them to the
   * constructor in the same order without any provider.
   */
  public static MCQuestionTransformer newInstance(
      AnswerTransformer answerTransformer, 
      TextBlockTransformer textBlockTransformer) {
    return new MCQuestionTransformer(answerTransformer, textBlockTransformer);
  }
}

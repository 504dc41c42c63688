/*
 * Supplies EliminationQuestionTransformer instances from an AnswerTransformer provider and a
 * TextBlockTransformer provider. The constructor and create only store the providers. Each get
 * call resolves both, the answer transformer first, and passes them to newInstance, which builds a
 * new EliminationQuestionTransformer every time.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EliminationQuestionTransformer_Factory implements Factory<EliminationQuestionTransformer> {
  private final Provider<AnswerTransformer> answerTransformerProvider;

  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public EliminationQuestionTransformer_Factory(Provider<AnswerTransformer> answerTransformerProvider, Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.answerTransformerProvider = answerTransformerProvider;
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public EliminationQuestionTransformer get() {
    return newInstance(
        answerTransformerProvider.get(), 
        textBlockTransformerProvider.get());
  }

  public static EliminationQuestionTransformer_Factory create(
      Provider<AnswerTransformer> answerTransformerProvider, 
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new EliminationQuestionTransformer_Factory(answerTransformerProvider, textBlockTransformerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers; the
   * arguments go to the constructor unchanged and in the same order.
   */
  public static EliminationQuestionTransformer newInstance(
      AnswerTransformer answerTransformer, 
      TextBlockTransformer textBlockTransformer) {
    return new EliminationQuestionTransformer(answerTransformer, textBlockTransformer);
  }
}

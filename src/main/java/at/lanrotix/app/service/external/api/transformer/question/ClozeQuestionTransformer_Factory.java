/*
 * Supplies ClozeQuestionTransformer instances from three providers, one each for
 * AnswerTransformer, TextBlockTransformer and BlockTransformer. The constructor and create only
 * store the providers, so nothing is resolved until get. Each get asks every provider once, in
 * that order, and passes the three results to newInstance, which builds a new
 * ClozeQuestionTransformer on every call.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClozeQuestionTransformer_Factory implements Factory<ClozeQuestionTransformer> {
  private final Provider<AnswerTransformer> answerTransformerProvider;

  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  private final Provider<BlockTransformer> blockTransformerProvider;

  public ClozeQuestionTransformer_Factory(Provider<AnswerTransformer> answerTransformerProvider, Provider<TextBlockTransformer> textBlockTransformerProvider, Provider<BlockTransformer> blockTransformerProvider) {
    this.answerTransformerProvider = answerTransformerProvider;
    this.textBlockTransformerProvider = textBlockTransformerProvider;
    this.blockTransformerProvider = blockTransformerProvider;
  }

  @Override
  public ClozeQuestionTransformer get() {
    return newInstance(
        answerTransformerProvider.get(), 
        textBlockTransformerProvider.get(), 
        blockTransformerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without resolving any of them.
   */
  public static ClozeQuestionTransformer_Factory create(
      Provider<AnswerTransformer> answerTransformerProvider, 
      Provider<TextBlockTransformer> textBlockTransformerProvider, 
      Provider<BlockTransformer> blockTransformerProvider) {
    return new ClozeQuestionTransformer_Factory(
        answerTransformerProvider, 
        textBlockTransformerProvider, 
        blockTransformerProvider);
  }

  /**
   * Builds a ClozeQuestionTransformer from already resolved dependencies with no providers
   * involved; the arguments go to the constructor unchanged and in the same order.
   */
  public static ClozeQuestionTransformer newInstance(
      AnswerTransformer answerTransformer, 
      TextBlockTransformer textBlockTransformer, 
      BlockTransformer blockTransformer) {
    return new ClozeQuestionTransformer(answerTransformer, textBlockTransformer, blockTransformer);
  }
}

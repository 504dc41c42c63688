/*
 * Builds PairClozeQuestionTransformer instances through Dagger's Factory interface from three
 * Providers. get asks each Provider for a value and passes the values to newInstance, so each call
 * to get constructs a new transformer. create wraps a set of providers in a factory, while
 * newInstance takes ready dependencies and skips the Providers entirely.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairClozeQuestionTransformer_Factory implements Factory<PairClozeQuestionTransformer> {
  private final Provider<AnswerTransformer> answerTransformerProvider;

  private final Provider<BlockTransformer> blockTransformerProvider;

  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public PairClozeQuestionTransformer_Factory(
      Provider<AnswerTransformer> answerTransformerProvider,
      Provider<BlockTransformer> blockTransformerProvider,
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.answerTransformerProvider = answerTransformerProvider;
    this.blockTransformerProvider = blockTransformerProvider;
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public PairClozeQuestionTransformer get() {
    // The Providers are read only here, not when the factory is built, in the order answer, block,
    // text block to match the constructor's parameters.
    return newInstance(answerTransformerProvider.get(), blockTransformerProvider.get(), textBlockTransformerProvider.get());
  }

  public static PairClozeQuestionTransformer_Factory create(
      Provider<AnswerTransformer> answerTransformerProvider,
      Provider<BlockTransformer> blockTransformerProvider,
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new PairClozeQuestionTransformer_Factory(answerTransformerProvider, blockTransformerProvider, textBlockTransformerProvider);
  }

  public static PairClozeQuestionTransformer newInstance(
      AnswerTransformer answerTransformer, BlockTransformer blockTransformer,
      TextBlockTransformer textBlockTransformer) {
    // A direct constructor call; the dependencies are passed through unchanged.
    return new PairClozeQuestionTransformer(answerTransformer, blockTransformer, textBlockTransformer);
  }
}

/*
 * Builds SemiOpenQuestionTransformer instances through Dagger's Factory interface from Providers
 * for the answer, block and text block transformers. get resolves all three Providers and calls
 * newInstance, so each call constructs a new transformer. create wraps providers in a factory, and
 * newInstance takes ready dependencies directly.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SemiOpenQuestionTransformer_Factory implements Factory<SemiOpenQuestionTransformer> {
  private final Provider<AnswerTransformer> answerTransformerProvider;

  private final Provider<BlockTransformer> blockTransformerProvider;

  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public SemiOpenQuestionTransformer_Factory(
      Provider<AnswerTransformer> answerTransformerProvider,
      Provider<BlockTransformer> blockTransformerProvider,
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.answerTransformerProvider = answerTransformerProvider;
    this.blockTransformerProvider = blockTransformerProvider;
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public SemiOpenQuestionTransformer get() {
    // The Providers are read in constructor order, answer, block and then text block, each time
    // get runs.
    return newInstance(answerTransformerProvider.get(), blockTransformerProvider.get(), textBlockTransformerProvider.get());
  }

  public static SemiOpenQuestionTransformer_Factory create(
      Provider<AnswerTransformer> answerTransformerProvider,
      Provider<BlockTransformer> blockTransformerProvider,
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new SemiOpenQuestionTransformer_Factory(answerTransformerProvider, blockTransformerProvider, textBlockTransformerProvider);
  }

  public static SemiOpenQuestionTransformer newInstance(AnswerTransformer answerTransformer,
      BlockTransformer blockTransformer, TextBlockTransformer textBlockTransformer) {
    return new SemiOpenQuestionTransformer(answerTransformer, blockTransformer, textBlockTransformer);
  }
}

/*
 * Supplies BlockTransformer instances: each get pulls a TextBlockTransformer from the provider
 * given to create or the constructor and passes it to newInstance, which builds a new
 * BlockTransformer on every call.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockTransformer_Factory implements Factory<BlockTransformer> {
  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public BlockTransformer_Factory(Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public BlockTransformer get() {
    return newInstance(textBlockTransformerProvider.get());
  }

  public static BlockTransformer_Factory create(
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new BlockTransformer_Factory(textBlockTransformerProvider);
  }

  /**
   * Static path that builds a BlockTransformer straight from a resolved TextBlockTransformer.
   */
  public static BlockTransformer newInstance(TextBlockTransformer textBlockTransformer) {
    return new BlockTransformer(textBlockTransformer);
  }
}

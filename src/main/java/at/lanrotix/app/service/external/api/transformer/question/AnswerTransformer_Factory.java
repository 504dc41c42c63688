/*
 * Builds AnswerTransformer instances: create and the constructor only store the
 * TextBlockTransformer provider, and each get call asks that provider for a TextBlockTransformer
 * and hands it to newInstance, which constructs a new AnswerTransformer.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerTransformer_Factory implements Factory<AnswerTransformer> {
  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public AnswerTransformer_Factory(Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public AnswerTransformer get() {
    return newInstance(textBlockTransformerProvider.get());
  }

  public static AnswerTransformer_Factory create(
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new AnswerTransformer_Factory(textBlockTransformerProvider);
  }

  /**
   * Static path for callers that already hold a TextBlockTransformer and need no provider.
   */
  public static AnswerTransformer newInstance(TextBlockTransformer textBlockTransformer) {
    return new AnswerTransformer(textBlockTransformer);
  }
}

/*
 * Builds PairingQuestionTransformer instances through Dagger's Factory interface from a
 * ClozeQuestionTransformer Provider and a TextBlockTransformer Provider. get resolves both
 * Providers and calls newInstance, constructing a new transformer on each call. create wraps
 * providers in a factory, and newInstance takes ready dependencies directly.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingQuestionTransformer_Factory implements Factory<PairingQuestionTransformer> {
  private final Provider<ClozeQuestionTransformer> clozeQuestionTransformerProvider;

  private final Provider<TextBlockTransformer> textBlockTransformerProvider;

  public PairingQuestionTransformer_Factory(
      Provider<ClozeQuestionTransformer> clozeQuestionTransformerProvider,
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    this.clozeQuestionTransformerProvider = clozeQuestionTransformerProvider;
    this.textBlockTransformerProvider = textBlockTransformerProvider;
  }

  @Override
  public PairingQuestionTransformer get() {
    // The cloze Provider comes first because the constructor takes the cloze transformer first,
    // even though that constructor assigns its fields in the reverse order.
    return newInstance(clozeQuestionTransformerProvider.get(), textBlockTransformerProvider.get());
  }

  public static PairingQuestionTransformer_Factory create(
      Provider<ClozeQuestionTransformer> clozeQuestionTransformerProvider,
      Provider<TextBlockTransformer> textBlockTransformerProvider) {
    return new PairingQuestionTransformer_Factory(clozeQuestionTransformerProvider, textBlockTransformerProvider);
  }

  public static PairingQuestionTransformer newInstance(
      ClozeQuestionTransformer clozeQuestionTransformer, TextBlockTransformer textBlockTransformer) {
    return new PairingQuestionTransformer(clozeQuestionTransformer, textBlockTransformer);
  }
}

/*
 * Dagger Factory that builds QuizTransformer instances, each wired to a QuizInfoTransformer
 * obtained from a provider. Because it holds that provider, create() returns a new factory each
 * time instead of a shared instance.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizTransformer_Factory implements Factory<QuizTransformer> {
  private final Provider<QuizInfoTransformer> quizInfoTransformerProvider;

  public QuizTransformer_Factory(Provider<QuizInfoTransformer> quizInfoTransformerProvider) {
    this.quizInfoTransformerProvider = quizInfoTransformerProvider;
  }

  @Override
  public QuizTransformer get() {
    // The provider is asked again on every get(), so each transformer receives whatever instance
    // the provider yields at that moment.
    return newInstance(quizInfoTransformerProvider.get());
  }

  public static QuizTransformer_Factory create(
      Provider<QuizInfoTransformer> quizInfoTransformerProvider) {
    return new QuizTransformer_Factory(quizInfoTransformerProvider);
  }

  public static QuizTransformer newInstance(QuizInfoTransformer quizInfoTransformer) {
    return new QuizTransformer(quizInfoTransformer);
  }
}

/*
 * Dagger factory for ApiLessonAttemptTransformer that keeps a provider of
 * ApiQuestionAttemptTransformer from construction. Each get call asks the provider for a
 * question-attempt transformer and passes it to newInstance, so every call yields a new
 * lesson-attempt transformer.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiLessonAttemptTransformer_Factory implements Factory<ApiLessonAttemptTransformer> {
  private final Provider<ApiQuestionAttemptTransformer> apiQuestionAttemptTransformerProvider;

  public ApiLessonAttemptTransformer_Factory(
      Provider<ApiQuestionAttemptTransformer> apiQuestionAttemptTransformerProvider) {
    this.apiQuestionAttemptTransformerProvider = apiQuestionAttemptTransformerProvider;
  }

  @Override
  public ApiLessonAttemptTransformer get() {
    return newInstance(apiQuestionAttemptTransformerProvider.get());
  }

  public static ApiLessonAttemptTransformer_Factory create(
      Provider<ApiQuestionAttemptTransformer> apiQuestionAttemptTransformerProvider) {
    return new ApiLessonAttemptTransformer_Factory(apiQuestionAttemptTransformerProvider);
  }

  /**
   * Builds the transformer straight from an instance that is already at hand, with no provider
   * involved.
   */
  public static ApiLessonAttemptTransformer newInstance(
      ApiQuestionAttemptTransformer apiQuestionAttemptTransformer) {
    return new ApiLessonAttemptTransformer(apiQuestionAttemptTransformer);
  }
}

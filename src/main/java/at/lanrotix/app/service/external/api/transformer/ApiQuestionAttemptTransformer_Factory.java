/*
 * Dagger factory for ApiQuestionAttemptTransformer, which takes no dependencies. create returns
 * one shared factory, while get and newInstance each construct a new transformer.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class ApiQuestionAttemptTransformer_Factory implements Factory<ApiQuestionAttemptTransformer> {
  @Override
  public ApiQuestionAttemptTransformer get() {
    return newInstance();
  }

  public static ApiQuestionAttemptTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiQuestionAttemptTransformer newInstance() {
    return new ApiQuestionAttemptTransformer();
  }

  /**
   * The holder class is initialised only on first access, so the shared factory is created lazily.
   */
  private static final class InstanceHolder {
    private static final ApiQuestionAttemptTransformer_Factory INSTANCE = new ApiQuestionAttemptTransformer_Factory();
  }
}

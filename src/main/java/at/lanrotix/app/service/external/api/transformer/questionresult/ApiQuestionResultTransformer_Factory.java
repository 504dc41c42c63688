/*
 * Supplies ApiQuestionResultTransformer instances to Dagger: create() returns one shared factory,
 * built the first time the holder class is touched, while get() and newInstance() build a new
 * transformer with no dependencies on every call.
 */
package at.lanrotix.app.service.external.api.transformer.questionresult;

import dagger.internal.Factory;

public final class ApiQuestionResultTransformer_Factory implements Factory<ApiQuestionResultTransformer> {
  @Override
  public ApiQuestionResultTransformer get() {
    return newInstance();
  }

  public static ApiQuestionResultTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiQuestionResultTransformer newInstance() {
    return new ApiQuestionResultTransformer();
  }

  private static final class InstanceHolder {
    private static final ApiQuestionResultTransformer_Factory INSTANCE = new ApiQuestionResultTransformer_Factory();
  }
}

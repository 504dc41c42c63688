/*
 * Dagger factory for EvaluationQuestTransformer, constructed without arguments. create returns one
 * shared factory, created lazily through the holder class, and get or newInstance constructs a new
 * transformer per call.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class EvaluationQuestTransformer_Factory implements Factory<EvaluationQuestTransformer> {
  @Override
  public EvaluationQuestTransformer get() {
    return newInstance();
  }

  public static EvaluationQuestTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvaluationQuestTransformer newInstance() {
    return new EvaluationQuestTransformer();
  }

  private static final class InstanceHolder {
    private static final EvaluationQuestTransformer_Factory INSTANCE = new EvaluationQuestTransformer_Factory();
  }
}

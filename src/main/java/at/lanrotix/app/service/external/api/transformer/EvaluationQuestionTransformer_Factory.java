/*
 * Dagger factory for EvaluationQuestionTransformer, constructed without arguments. create returns
 * one shared factory, made lazily through the holder class on first use, while get and newInstance
 * each construct a new transformer.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class EvaluationQuestionTransformer_Factory implements Factory<EvaluationQuestionTransformer> {
  @Override
  public EvaluationQuestionTransformer get() {
    return newInstance();
  }

  public static EvaluationQuestionTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvaluationQuestionTransformer newInstance() {
    return new EvaluationQuestionTransformer();
  }

  private static final class InstanceHolder {
    private static final EvaluationQuestionTransformer_Factory INSTANCE = new EvaluationQuestionTransformer_Factory();
  }
}

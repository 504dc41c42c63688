/*
 * Dagger factory for EvaluationQuestInstanceTransformer, constructed without arguments. create
 * returns one shared factory, made lazily through the holder class on first use, while get and
 * newInstance each construct a new transformer.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class EvaluationQuestInstanceTransformer_Factory implements Factory<EvaluationQuestInstanceTransformer> {
  @Override
  public EvaluationQuestInstanceTransformer get() {
    return newInstance();
  }

  public static EvaluationQuestInstanceTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EvaluationQuestInstanceTransformer newInstance() {
    return new EvaluationQuestInstanceTransformer();
  }

  private static final class InstanceHolder {
    private static final EvaluationQuestInstanceTransformer_Factory INSTANCE = new EvaluationQuestInstanceTransformer_Factory();
  }
}

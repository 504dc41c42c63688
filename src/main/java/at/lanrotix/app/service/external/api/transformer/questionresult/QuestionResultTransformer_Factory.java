/*
 * Supplies QuestionResultTransformer instances to Dagger: create() returns one shared factory held
 * in a lazily loaded holder class, and get() and newInstance() each build a new transformer that
 * needs no dependencies.
 */
package at.lanrotix.app.service.external.api.transformer.questionresult;

import dagger.internal.Factory;

public final class QuestionResultTransformer_Factory implements Factory<QuestionResultTransformer> {
  @Override
  public QuestionResultTransformer get() {
    return newInstance();
  }

  public static QuestionResultTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionResultTransformer newInstance() {
    return new QuestionResultTransformer();
  }

  private static final class InstanceHolder {
    private static final QuestionResultTransformer_Factory INSTANCE = new QuestionResultTransformer_Factory();
  }
}

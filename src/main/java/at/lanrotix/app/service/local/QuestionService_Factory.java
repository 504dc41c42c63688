/*
 * Dagger factory that supplies QuestionService instances: create() returns one shared factory held
 * in a lazily loaded holder class, and each get() builds a new service.
 */
package at.lanrotix.app.service.local;

import dagger.internal.Factory;

public final class QuestionService_Factory implements Factory<QuestionService> {
  @Override
  public QuestionService get() {
    return newInstance();
  }

  public static QuestionService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionService newInstance() {
    return new QuestionService();
  }

  private static final class InstanceHolder {
    private static final QuestionService_Factory INSTANCE = new QuestionService_Factory();
  }
}

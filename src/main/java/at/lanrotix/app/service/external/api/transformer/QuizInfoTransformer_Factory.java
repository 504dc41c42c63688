/*
 * Dagger Factory for QuizInfoTransformer. With nothing to inject, create() shares one lazily
 * initialized factory instance, and get() creates a new transformer per call.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class QuizInfoTransformer_Factory implements Factory<QuizInfoTransformer> {
  @Override
  public QuizInfoTransformer get() {
    return newInstance();
  }

  public static QuizInfoTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuizInfoTransformer newInstance() {
    return new QuizInfoTransformer();
  }

  private static final class InstanceHolder {
    private static final QuizInfoTransformer_Factory INSTANCE = new QuizInfoTransformer_Factory();
  }
}

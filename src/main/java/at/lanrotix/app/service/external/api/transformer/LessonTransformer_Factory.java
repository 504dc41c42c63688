/*
 * Dagger Factory for LessonTransformer. It has no dependencies, so create() hands out one lazily
 * held shared factory, and get() returns a new transformer each time.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class LessonTransformer_Factory implements Factory<LessonTransformer> {
  @Override
  public LessonTransformer get() {
    return newInstance();
  }

  public static LessonTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LessonTransformer newInstance() {
    return new LessonTransformer();
  }

  private static final class InstanceHolder {
    private static final LessonTransformer_Factory INSTANCE = new LessonTransformer_Factory();
  }
}

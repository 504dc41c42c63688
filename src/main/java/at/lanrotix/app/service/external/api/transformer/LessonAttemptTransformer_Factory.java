/*
 * Dagger Factory for LessonAttemptTransformer. It has no dependencies, so create() returns one
 * shared factory held lazily by InstanceHolder, while get() builds a new transformer each call.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class LessonAttemptTransformer_Factory implements Factory<LessonAttemptTransformer> {
  @Override
  public LessonAttemptTransformer get() {
    return newInstance();
  }

  public static LessonAttemptTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LessonAttemptTransformer newInstance() {
    return new LessonAttemptTransformer();
  }

  private static final class InstanceHolder {
    private static final LessonAttemptTransformer_Factory INSTANCE = new LessonAttemptTransformer_Factory();
  }
}

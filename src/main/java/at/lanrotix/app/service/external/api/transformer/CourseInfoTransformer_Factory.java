/*
 * Dagger factory for CourseInfoTransformer. create returns one shared factory, created lazily
 * through the holder class, and get or newInstance constructs a new transformer every time.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class CourseInfoTransformer_Factory implements Factory<CourseInfoTransformer> {
  @Override
  public CourseInfoTransformer get() {
    return newInstance();
  }

  public static CourseInfoTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseInfoTransformer newInstance() {
    return new CourseInfoTransformer();
  }

  private static final class InstanceHolder {
    private static final CourseInfoTransformer_Factory INSTANCE = new CourseInfoTransformer_Factory();
  }
}

/*
 * Dagger factory for CourseTransformer that keeps a provider of CourseInfoTransformer. Each get
 * call asks the provider for an info transformer and builds a new CourseTransformer around it.
 * create wraps a given provider in a new factory, and newInstance builds a transformer from an
 * instance directly.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseTransformer_Factory implements Factory<CourseTransformer> {
  private final Provider<CourseInfoTransformer> courseInfoTransformerProvider;

  public CourseTransformer_Factory(Provider<CourseInfoTransformer> courseInfoTransformerProvider) {
    this.courseInfoTransformerProvider = courseInfoTransformerProvider;
  }

  @Override
  public CourseTransformer get() {
    return newInstance(courseInfoTransformerProvider.get());
  }

  public static CourseTransformer_Factory create(
      javax.inject.Provider<CourseInfoTransformer> courseInfoTransformerProvider) {
    return new CourseTransformer_Factory(courseInfoTransformerProvider);
  }

  public static CourseTransformer newInstance(CourseInfoTransformer courseInfoTransformer) {
    return new CourseTransformer(courseInfoTransformer);
  }
}

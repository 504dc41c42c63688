/*
 * Dagger factory for CourseV1Transformer that holds a provider of CourseInfoTransformer. Each get
 * call fetches an info transformer from the provider and builds a new CourseV1Transformer with it.
 * create wraps a provider in a new factory, and newInstance builds a transformer from an instance
 * directly.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseV1Transformer_Factory implements Factory<CourseV1Transformer> {
  private final Provider<CourseInfoTransformer> courseInfoTransformerProvider;

  public CourseV1Transformer_Factory(
      Provider<CourseInfoTransformer> courseInfoTransformerProvider) {
    this.courseInfoTransformerProvider = courseInfoTransformerProvider;
  }

  @Override
  public CourseV1Transformer get() {
    return newInstance(courseInfoTransformerProvider.get());
  }

  public static CourseV1Transformer_Factory create(
      javax.inject.Provider<CourseInfoTransformer> courseInfoTransformerProvider) {
    return new CourseV1Transformer_Factory(courseInfoTransformerProvider);
  }

  public static CourseV1Transformer newInstance(CourseInfoTransformer courseInfoTransformer) {
    return new CourseV1Transformer(courseInfoTransformer);
  }
}

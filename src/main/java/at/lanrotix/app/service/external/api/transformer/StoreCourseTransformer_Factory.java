/*
 * Dagger Factory that creates StoreCourseTransformer instances, each given a CourseInfoTransformer
 * from a provider. It keeps that provider as state, so create() builds a new factory rather than
 * returning a shared singleton.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreCourseTransformer_Factory implements Factory<StoreCourseTransformer> {
  private final Provider<CourseInfoTransformer> courseInfoTransformerProvider;

  public StoreCourseTransformer_Factory(
      Provider<CourseInfoTransformer> courseInfoTransformerProvider) {
    this.courseInfoTransformerProvider = courseInfoTransformerProvider;
  }

  @Override
  public StoreCourseTransformer get() {
    // The provider is consulted on every get(), so whether transformers share one
    // CourseInfoTransformer depends on how the provider is bound.
    return newInstance(courseInfoTransformerProvider.get());
  }

  public static StoreCourseTransformer_Factory create(
      Provider<CourseInfoTransformer> courseInfoTransformerProvider) {
    return new StoreCourseTransformer_Factory(courseInfoTransformerProvider);
  }

  public static StoreCourseTransformer newInstance(CourseInfoTransformer courseInfoTransformer) {
    return new StoreCourseTransformer(courseInfoTransformer);
  }
}

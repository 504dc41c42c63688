/*
 * Stores two providers. On each injectMembers call it takes one value from each and assigns it to
 * the fragment's field through the static setters.
 */
package at.lanrotix.app.ui.parts.course;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.CategoryService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets analytics and categoryService on a CourseFragment that already exists, which suits
 * fragments that Android creates itself. The providers are queried on every injectMembers call.
 */
public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  public CourseFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<CategoryService> categoryServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  public static MembersInjector<CourseFragment> create(Provider<Analytics> analyticsProvider,
      Provider<CategoryService> categoryServiceProvider) {
    return new CourseFragment_MembersInjector(analyticsProvider, categoryServiceProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    // Each call does one get() per field in this fixed order, so injecting the same fragment twice
    // replaces both references.
    injectAnalytics(instance, analyticsProvider.get());
    injectCategoryService(instance, categoryServiceProvider.get());
  }

  /**
   * Public and static so another injector can set this field without an instance of this class.
   */
  public static void injectAnalytics(CourseFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCategoryService(CourseFragment instance,
      CategoryService categoryService) {
    instance.categoryService = categoryService;
  }
}

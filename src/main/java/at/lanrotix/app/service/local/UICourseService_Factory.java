/*
 * Dagger factory for UICourseService. The constructor stores providers for the course, statistics
 * and category services and for analytics. get() resolves all four and passes them to newInstance
 * in the service constructor's order, so each call yields a new service.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.service.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UICourseService_Factory implements Factory<UICourseService> {
  /**
   * Providers are read only inside get(), so building the factory resolves nothing.
   */
  private final Provider<CourseService> courseServiceProvider;

  private final Provider<StatisticsService> statisticsServiceProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public UICourseService_Factory(
      Provider<CourseService> courseServiceProvider,
      Provider<StatisticsService> statisticsServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.courseServiceProvider = courseServiceProvider;
    this.statisticsServiceProvider = statisticsServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call builds a new UICourseService, querying the providers in the same order as the
   * constructor parameters.
   */
  @Override
  public UICourseService get() {
    return newInstance(
        courseServiceProvider.get(),
        statisticsServiceProvider.get(),
        categoryServiceProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Allocates a new factory on every call; no instance is cached.
   */
  public static UICourseService_Factory create(
      Provider<CourseService> courseServiceProvider,
      Provider<StatisticsService> statisticsServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new UICourseService_Factory(courseServiceProvider, statisticsServiceProvider, categoryServiceProvider, analyticsProvider);
  }

  /**
   * Static entry point that builds the service from dependencies already in hand, without going
   * through providers.
   */
  public static UICourseService newInstance(CourseService courseService,
      StatisticsService statisticsService, CategoryService categoryService, Analytics analytics) {
    return new UICourseService(courseService, statisticsService, categoryService, analytics);
  }
}

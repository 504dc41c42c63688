/*
 * Builds ExternalCourseService objects from five providers: an error handler, a header service,
 * the API course service, a course-info transformer and analytics. No provider is touched until
 * get() runs. get() then resolves each once, left to right in that order, and newInstance passes
 * the results positionally to the ExternalCourseService constructor. ApiErrorHandler and
 * ApiHeaderService need no import because they share this package.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.api.ApiCourseService;
import at.lanrotix.app.service.external.api.transformer.CourseInfoTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalCourseService_Factory implements Factory<ExternalCourseService> {
  private final Provider<ApiErrorHandler> apiErrorHandlerProvider;

  private final Provider<ApiHeaderService> apiHeaderServiceProvider;

  private final Provider<ApiCourseService> apiCourseServiceProvider;

  private final Provider<CourseInfoTransformer> courseInfoTransformerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ExternalCourseService_Factory(Provider<ApiErrorHandler> apiErrorHandlerProvider,
      Provider<ApiHeaderService> apiHeaderServiceProvider,
      Provider<ApiCourseService> apiCourseServiceProvider,
      Provider<CourseInfoTransformer> courseInfoTransformerProvider,
      Provider<Analytics> analyticsProvider) {
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.apiHeaderServiceProvider = apiHeaderServiceProvider;
    this.apiCourseServiceProvider = apiCourseServiceProvider;
    this.courseInfoTransformerProvider = courseInfoTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ExternalCourseService get() {
    // Each call builds a new ExternalCourseService. Whether its dependencies are shared with other
    // services depends on the providers passed in, for example the ApiCourseService provider that
    // DownsyncService_Factory also takes.
    return newInstance(apiErrorHandlerProvider.get(), apiHeaderServiceProvider.get(), apiCourseServiceProvider.get(), courseInfoTransformerProvider.get(), analyticsProvider.get());
  }

  public static ExternalCourseService_Factory create(
      Provider<ApiErrorHandler> apiErrorHandlerProvider,
      Provider<ApiHeaderService> apiHeaderServiceProvider,
      Provider<ApiCourseService> apiCourseServiceProvider,
      Provider<CourseInfoTransformer> courseInfoTransformerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ExternalCourseService_Factory(apiErrorHandlerProvider, apiHeaderServiceProvider, apiCourseServiceProvider, courseInfoTransformerProvider, analyticsProvider);
  }

  /**
   * Plain constructor call with no null checks, usable directly by code that already holds all
   * five dependencies.
   */
  public static ExternalCourseService newInstance(ApiErrorHandler apiErrorHandler,
      ApiHeaderService apiHeaderService, ApiCourseService apiCourseService,
      CourseInfoTransformer courseInfoTransformer, Analytics analytics) {
    return new ExternalCourseService(apiErrorHandler, apiHeaderService, apiCourseService, courseInfoTransformer, analytics);
  }
}

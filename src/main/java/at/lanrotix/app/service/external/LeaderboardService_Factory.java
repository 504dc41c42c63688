/*
 * Creates LeaderboardService instances for Dagger from a header-service provider and a course-API
 * provider. Every get() asks both providers again and constructs a new service, so each service
 * also builds its own LeaderboardTransformer. The static newInstance lets code that has both
 * dependencies in hand build the service without providers, and create wraps the providers.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.external.api.ApiCourseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardService_Factory implements Factory<LeaderboardService> {
  private final Provider<ApiHeaderService> apiHeaderServiceProvider;

  private final Provider<ApiCourseService> apiCourseServiceProvider;

  public LeaderboardService_Factory(Provider<ApiHeaderService> apiHeaderServiceProvider,
      Provider<ApiCourseService> apiCourseServiceProvider) {
    this.apiHeaderServiceProvider = apiHeaderServiceProvider;
    this.apiCourseServiceProvider = apiCourseServiceProvider;
  }

  @Override
  public LeaderboardService get() {
    return newInstance(apiHeaderServiceProvider.get(), apiCourseServiceProvider.get());
  }

  public static LeaderboardService_Factory create(Provider<ApiHeaderService> apiHeaderServiceProvider,
      Provider<ApiCourseService> apiCourseServiceProvider) {
    return new LeaderboardService_Factory(apiHeaderServiceProvider, apiCourseServiceProvider);
  }

  public static LeaderboardService newInstance(ApiHeaderService apiHeaderService,
      ApiCourseService apiCourseService) {
    return new LeaderboardService(apiHeaderService, apiCourseService);
  }
}

/*
 * Hands ApiCourseService to the Dagger graph. get reads a Retrofit instance from its provider and
 * lets ApiModule build the course service from it. create builds the factory, and the static
 * provide method performs the build directly.
 */
package at.lanrotix.app.service.external.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory implements Factory<ApiCourseService> {
  private final ApiModule module;

  private final Provider<Retrofit> adapterProvider;

  public ApiModule_ProvideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(
      ApiModule module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ApiCourseService get() {
    // Every get repeats the provider lookup and the module call; no service instance is cached
    // here.
    return provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32Release(module, adapterProvider.get());
  }

  public static ApiModule_ProvideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(
      ApiModule module, Provider<Retrofit> adapterProvider) {
    return new ApiModule_ProvideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, adapterProvider);
  }

  public static ApiCourseService provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32Release(
      ApiModule instance, Retrofit adapter) {
    // A null return from the module makes checkNotNullFromProvides throw instead of handing null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32Release(adapter));
  }
}

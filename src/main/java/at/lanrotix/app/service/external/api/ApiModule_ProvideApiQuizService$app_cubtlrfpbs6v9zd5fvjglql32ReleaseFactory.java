/*
 * Hands out ApiQuizService instances on request. get() resolves a Retrofit through adapterProvider
 * on every call and passes it to the static provide method, which asks ApiModule for the service.
 */
package at.lanrotix.app.service.external.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory implements Factory<ApiQuizService> {
  private final ApiModule module;

  private final Provider<Retrofit> adapterProvider;

  public ApiModule_ProvideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(
      ApiModule module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ApiQuizService get() {
    return provideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32Release(module, adapterProvider.get());
  }

  public static ApiModule_ProvideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(
      ApiModule module, Provider<Retrofit> adapterProvider) {
    return new ApiModule_ProvideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, adapterProvider);
  }

  /**
   * Static so callers that already hold a module and a Retrofit can skip the Provider. A null from
   * the module is turned into a NullPointerException right here.
   */
  public static ApiQuizService provideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32Release(ApiModule instance, Retrofit adapter) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32Release(adapter));
  }
}

/*
 * Hands ApiAuthService to the Dagger graph. get takes a Retrofit instance from its provider and
 * asks ApiModule to build the service from it. create wraps the module and provider, and the
 * static provide method runs the same step without a factory instance.
 */
package at.lanrotix.app.service.external.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory implements Factory<ApiAuthService> {
  private final ApiModule module;

  private final Provider<Retrofit> adapterProvider;

  public ApiModule_ProvideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(
      ApiModule module, Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ApiAuthService get() {
    // The Retrofit provider is read on every call, and this class stores no service of its own.
    return provideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32Release(module, adapterProvider.get());
  }

  public static ApiModule_ProvideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(
      ApiModule module, Provider<Retrofit> adapterProvider) {
    return new ApiModule_ProvideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, adapterProvider);
  }

  public static ApiAuthService provideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32Release(
      ApiModule instance, Retrofit adapter) {
    // If the module returns null, checkNotNullFromProvides throws, so callers always receive a
    // service object.
    return Preconditions.checkNotNullFromProvides(instance.provideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32Release(adapter));
  }
}

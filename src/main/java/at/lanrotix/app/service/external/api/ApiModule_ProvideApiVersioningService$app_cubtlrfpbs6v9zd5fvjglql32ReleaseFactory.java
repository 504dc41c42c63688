/*
 * Builds ApiVersioningService for the graph from a Retrofit taken from adapterProvider. The
 * constructor and create() only store the module and provider. The work happens on each get(): it
 * resolves the Retrofit, has ApiModule build the service, and refuses a null.
 */
package at.lanrotix.app.service.external.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory
    implements Factory<ApiVersioningService> {
  private final ApiModule module;

  private final Provider<Retrofit> adapterProvider;

  public ApiModule_ProvideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(ApiModule module,
      Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ApiVersioningService get() {
    // The provider is resolved at call time, not at construction, so Retrofit is only created once
    // the service is first requested.
    return provideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32Release(module, adapterProvider.get());
  }

  public static ApiModule_ProvideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(ApiModule module,
      Provider<Retrofit> adapterProvider) {
    return new ApiModule_ProvideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, adapterProvider);
  }

  public static ApiVersioningService provideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32Release(ApiModule instance, Retrofit adapter) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32Release(adapter));
  }
}

/*
 * Supplies ApiVoucherService from ApiModule and a Retrofit resolved through adapterProvider. get()
 * and the static provide method form a two-step path: resolve the dependency, then delegate and
 * null-check. This factory holds no instance between calls.
 */
package at.lanrotix.app.service.external.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory
    implements Factory<ApiVoucherService> {
  private final ApiModule module;

  private final Provider<Retrofit> adapterProvider;

  public ApiModule_ProvideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(ApiModule module,
      Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ApiVoucherService get() {
    // The Provider is read on every call, so any scoping of the Retrofit is decided by the
    // provider, not here.
    return provideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32Release(module, adapterProvider.get());
  }

  public static ApiModule_ProvideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(ApiModule module,
      Provider<Retrofit> adapterProvider) {
    return new ApiModule_ProvideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, adapterProvider);
  }

  public static ApiVoucherService provideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32Release(ApiModule instance, Retrofit adapter) {
    // A null service from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32Release(adapter));
  }
}

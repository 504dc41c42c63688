/*
 * Produces ApiUserService for injection. get() fetches a Retrofit from adapterProvider and
 * forwards it with the stored module to the static provide method, whose null check guards the
 * result. No instance is kept, so repeated get() calls may build repeated services unless the
 * graph scopes them.
 */
package at.lanrotix.app.service.external.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory
    implements Factory<ApiUserService> {
  private final ApiModule module;

  private final Provider<Retrofit> adapterProvider;

  public ApiModule_ProvideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(ApiModule module,
      Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ApiUserService get() {
    return provideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32Release(module, adapterProvider.get());
  }

  public static ApiModule_ProvideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(ApiModule module,
      Provider<Retrofit> adapterProvider) {
    return new ApiModule_ProvideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, adapterProvider);
  }

  public static ApiUserService provideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32Release(ApiModule instance, Retrofit adapter) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injected consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32Release(adapter));
  }
}

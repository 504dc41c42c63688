/*
 * Supplies a Set of OkHttp interceptors to the Dagger graph. The set is built by the ApiModule
 * method of the same name from an ApiConfiguration taken from the provider. It yields a collection
 * rather than a single object, so the module may contribute any number of interceptors, including
 * none.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.config.ApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_LocalhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory implements Factory<Set<Interceptor>> {
  private final ApiModule module;

  private final Provider<ApiConfiguration> configurationProvider;

  public ApiModule_LocalhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(
      ApiModule module, Provider<ApiConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Set<Interceptor> get() {
    // Each get looks up the configuration again and asks the module for a new set; nothing is
    // cached here.
    return localhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(module, configurationProvider.get());
  }

  /**
   * create only wraps its arguments, so the provider is not consulted until get is called.
   */
  public static ApiModule_LocalhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(
      ApiModule module, Provider<ApiConfiguration> configurationProvider) {
    return new ApiModule_LocalhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, configurationProvider);
  }

  public static Set<Interceptor> localhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(
      ApiModule instance, ApiConfiguration configuration) {
    // A null set makes checkNotNullFromProvides throw, while an empty set passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.localhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(configuration));
  }
}

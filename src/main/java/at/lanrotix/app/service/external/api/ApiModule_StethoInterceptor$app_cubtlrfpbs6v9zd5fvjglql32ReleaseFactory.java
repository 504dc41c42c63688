package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.config.FeatureConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Yields the Interceptor from the module's stethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release
 * method. get() resolves a FeatureConfiguration from configurationProvider and passes it through
 * the static method of the same name, which guards against a null return. No state is kept beyond
 * the module and provider references.
 */
public final class ApiModule_StethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory
    implements Factory<Interceptor> {
  private final ApiModule module;

  private final Provider<FeatureConfiguration> configurationProvider;

  public ApiModule_StethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(ApiModule module,
      Provider<FeatureConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Interceptor get() {
    // The configuration is read at each request, so the module's choice reflects the current
    // FeatureConfiguration provider.
    return stethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(module, configurationProvider.get());
  }

  public static ApiModule_StethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(ApiModule module,
      Provider<FeatureConfiguration> configurationProvider) {
    return new ApiModule_StethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, configurationProvider);
  }

  public static Interceptor stethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(ApiModule instance,
      FeatureConfiguration configuration) {
    // The module must return a non-null Interceptor, even when the configuration leaves nothing to
    // do, or this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.stethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(configuration));
  }
}

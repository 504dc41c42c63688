package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.config.FeatureConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Turns a FeatureConfiguration into an Interceptor by resolving the configuration from its
 * provider on each get(). It then calls the module's provideLoggingInterceptor and rejects a null
 * return. The module decides what the interceptor does with the configuration.
 */
public final class ApiModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final ApiModule module;

  private final Provider<FeatureConfiguration> configurationProvider;

  public ApiModule_ProvideLoggingInterceptorFactory(ApiModule module,
      Provider<FeatureConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor(module, configurationProvider.get());
  }

  public static ApiModule_ProvideLoggingInterceptorFactory create(ApiModule module,
      Provider<FeatureConfiguration> configurationProvider) {
    return new ApiModule_ProvideLoggingInterceptorFactory(module, configurationProvider);
  }

  public static Interceptor provideLoggingInterceptor(
      ApiModule instance, FeatureConfiguration configuration) {
    // checkNotNullFromProvides makes the module method's result mandatory. A module that returned
    // null for some configuration would throw a NullPointerException here rather than hand null
    // into the interceptor set.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor(configuration));
  }
}

/*
 * Supplies the debugging OkHttp Interceptor to the Dagger graph. Each get reads a
 * FeatureConfiguration from its provider and hands it to ApiModule.debuggingInterceptor. The
 * static debuggingInterceptor method runs the same step without a factory instance.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.config.FeatureConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_DebuggingInterceptorFactory implements Factory<Interceptor> {
  private final ApiModule module;

  private final Provider<FeatureConfiguration> configurationProvider;

  public ApiModule_DebuggingInterceptorFactory(ApiModule module,
      Provider<FeatureConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Interceptor get() {
    // A configuration is fetched and the module is called on every get; this class keeps no
    // interceptor.
    return debuggingInterceptor(module, configurationProvider.get());
  }

  public static ApiModule_DebuggingInterceptorFactory create(ApiModule module,
      Provider<FeatureConfiguration> configurationProvider) {
    return new ApiModule_DebuggingInterceptorFactory(module, configurationProvider);
  }

  public static Interceptor debuggingInterceptor(ApiModule instance,
      FeatureConfiguration configuration) {
    // checkNotNullFromProvides throws if the module method returns null, so a null interceptor
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.debuggingInterceptor(configuration));
  }
}

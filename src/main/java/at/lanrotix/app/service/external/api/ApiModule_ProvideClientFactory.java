/*
 * Builds the OkHttpClient by giving the module the interceptor set held in interceptorsProvider.
 * get() resolves that set on each call and passes it to the static provideClient, which
 * null-checks the module's result.
 */
package at.lanrotix.app.service.external.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Set<Interceptor>> interceptorsProvider;

  public ApiModule_ProvideClientFactory(ApiModule module,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor set is fetched when the client is requested, so the module sees whatever the
    // provider holds at that moment.
    return provideClient(module, interceptorsProvider.get());
  }

  public static ApiModule_ProvideClientFactory create(ApiModule module,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new ApiModule_ProvideClientFactory(module, interceptorsProvider);
  }

  public static OkHttpClient provideClient(ApiModule instance, Set<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient(interceptors));
  }
}

/*
 * Assembles the Retrofit instance from four injected dependencies: an ObjectMapper, an
 * OkHttpClient, an ApiConfiguration and a TenantService. ApiModule builds the result from these.
 * The service factories in this package take this Retrofit type through their adapterProvider, so
 * this sits upstream of every API interface shown here. get() resolves all four providers on each
 * call and does not cache.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.config.ApiConfiguration;
import at.lanrotix.app.service.tenant.TenantService;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ApiConfiguration> configurationProvider;

  private final Provider<TenantService> tenantServiceProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ApiConfiguration> configurationProvider,
      Provider<TenantService> tenantServiceProvider) {
    this.module = module;
    this.objectMapperProvider = objectMapperProvider;
    this.clientProvider = clientProvider;
    this.configurationProvider = configurationProvider;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the providers are resolved in order: mapper,
    // client, configuration, tenant service. A provider that throws stops the later ones from
    // running.
    return provideRetrofit(module, objectMapperProvider.get(), clientProvider.get(), configurationProvider.get(), tenantServiceProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ApiConfiguration> configurationProvider,
      Provider<TenantService> tenantServiceProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, objectMapperProvider, clientProvider, configurationProvider, tenantServiceProvider);
  }

  public static Retrofit provideRetrofit(ApiModule instance, ObjectMapper objectMapper,
      OkHttpClient client, ApiConfiguration configuration, TenantService tenantService) {
    // If the module returns null, a NullPointerException is thrown here before any service factory
    // receives the Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(objectMapper, client, configuration, tenantService));
  }
}

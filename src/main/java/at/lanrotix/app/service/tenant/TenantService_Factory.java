/*
 * Dagger factory that builds a TenantService from a Context and an ObjectMapper, both taken from
 * providers.
 */
package at.lanrotix.app.service.tenant;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenantService_Factory implements Factory<TenantService> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public TenantService_Factory(
      Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public TenantService get() {
    // Both providers are queried on every call, and a new TenantService is built each time.
    return newInstance(contextProvider.get(), objectMapperProvider.get());
  }

  public static TenantService_Factory create(
      Provider<Context> contextProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new TenantService_Factory(contextProvider, objectMapperProvider);
  }

  /**
   * Builds directly from dependencies already at hand, with no factory instance needed.
   */
  public static TenantService newInstance(Context context, ObjectMapper objectMapper) {
    return new TenantService(context, objectMapper);
  }
}

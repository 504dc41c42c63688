/*
 * Supplies DeepLinkService from a TenantService provider: get() resolves the provider on each call
 * and passes the result to newInstance, which runs the constructor, and create() wraps a provider
 * for use by the injector.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.service.tenant.TenantService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkService_Factory implements Factory<DeepLinkService> {
  private final Provider<TenantService> tenantServiceProvider;

  public DeepLinkService_Factory(Provider<TenantService> tenantServiceProvider) {
    this.tenantServiceProvider = tenantServiceProvider;
  }

  @Override
  public DeepLinkService get() {
    return newInstance(tenantServiceProvider.get());
  }

  public static DeepLinkService_Factory create(Provider<TenantService> tenantServiceProvider) {
    return new DeepLinkService_Factory(tenantServiceProvider);
  }

  public static DeepLinkService newInstance(TenantService tenantService) {
    return new DeepLinkService(tenantService);
  }
}

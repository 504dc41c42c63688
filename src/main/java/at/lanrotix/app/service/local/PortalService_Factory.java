/*
 * Builds PortalService objects from a TenantService provider. create() and the constructor only
 * store it, and get() resolves it and passes the result to newInstance.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.service.tenant.TenantService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the TenantService provider only; each get() builds a new PortalService.
 */
public final class PortalService_Factory implements Factory<PortalService> {
  private final Provider<TenantService> tenantServiceProvider;

  public PortalService_Factory(Provider<TenantService> tenantServiceProvider) {
    this.tenantServiceProvider = tenantServiceProvider;
  }

  @Override
  public PortalService get() {
    // Resolved per call, so the PortalService gets whatever TenantService the provider returns at
    // that moment.
    return newInstance(tenantServiceProvider.get());
  }

  public static PortalService_Factory create(Provider<TenantService> tenantServiceProvider) {
    return new PortalService_Factory(tenantServiceProvider);
  }

  public static PortalService newInstance(TenantService tenantService) {
    return new PortalService(tenantService);
  }
}

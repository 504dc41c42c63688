/*
 * Builds a TenantFacade from a TenantService: get() resolves the TenantService provider first and
 * then passes the result to ServiceModule.provideTenantFacade via the static helper. Because the
 * provider is consulted on every get(), each facade is built from whatever TenantService the
 * provider returns at that moment.
 */
package at.lanrotix.app.service;

import at.lanrotix.app.service.tenant.TenantFacade;
import at.lanrotix.app.service.tenant.TenantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideTenantFacadeFactory implements Factory<TenantFacade> {
  private final ServiceModule module;

  private final Provider<TenantService> tenantServiceProvider;

  public ServiceModule_ProvideTenantFacadeFactory(ServiceModule module,
      Provider<TenantService> tenantServiceProvider) {
    this.module = module;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  @Override
  public TenantFacade get() {
    return provideTenantFacade(module, tenantServiceProvider.get());
  }

  public static ServiceModule_ProvideTenantFacadeFactory create(ServiceModule module,
      Provider<TenantService> tenantServiceProvider) {
    return new ServiceModule_ProvideTenantFacadeFactory(module, tenantServiceProvider);
  }

  public static TenantFacade provideTenantFacade(ServiceModule instance,
      TenantService tenantService) {
    // Fails with NullPointerException when the module yields no facade.
    return Preconditions.checkNotNullFromProvides(instance.provideTenantFacade(tenantService));
  }
}

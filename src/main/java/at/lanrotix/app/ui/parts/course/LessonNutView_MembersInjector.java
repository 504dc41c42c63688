/*
 * Sets the tenantFacade field of an existing LessonNutView from a Dagger provider. injectMembers
 * resolves the provider once per call. injectTenantFacade makes the same assignment with a value
 * the caller passes in, and the field must be non-private for this direct write.
 */
package at.lanrotix.app.ui.parts.course;

import at.lanrotix.app.service.tenant.TenantFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonNutView_MembersInjector implements MembersInjector<LessonNutView> {
  private final Provider<TenantFacade> tenantFacadeProvider;

  public LessonNutView_MembersInjector(Provider<TenantFacade> tenantFacadeProvider) {
    this.tenantFacadeProvider = tenantFacadeProvider;
  }

  public static MembersInjector<LessonNutView> create(Provider<TenantFacade> tenantFacadeProvider) {
    return new LessonNutView_MembersInjector(tenantFacadeProvider);
  }

  @Override
  public void injectMembers(LessonNutView instance) {
    injectTenantFacade(instance, tenantFacadeProvider.get());
  }

  public static void injectTenantFacade(LessonNutView instance, TenantFacade tenantFacade) {
    instance.tenantFacade = tenantFacade;
  }
}

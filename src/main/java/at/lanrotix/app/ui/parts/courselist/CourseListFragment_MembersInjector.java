/*
 * Fills a CourseListFragment's tenantService field when Dagger injects the fragment's members.
 * injectMembers asks the provider for a TenantService on every call, while the static
 * injectTenantService only does the assignment, so it can also be called directly with a chosen
 * instance.
 */
package at.lanrotix.app.ui.parts.courselist;

import at.lanrotix.app.service.tenant.TenantService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseListFragment_MembersInjector implements MembersInjector<CourseListFragment> {
  private final Provider<TenantService> tenantServiceProvider;

  public CourseListFragment_MembersInjector(Provider<TenantService> tenantServiceProvider) {
    this.tenantServiceProvider = tenantServiceProvider;
  }

  public static MembersInjector<CourseListFragment> create(
      Provider<TenantService> tenantServiceProvider) {
    return new CourseListFragment_MembersInjector(tenantServiceProvider);
  }

  @Override
  public void injectMembers(CourseListFragment instance) {
    injectTenantService(instance, tenantServiceProvider.get());
  }

  public static void injectTenantService(CourseListFragment instance,
      TenantService tenantService) {
    instance.tenantService = tenantService;
  }
}

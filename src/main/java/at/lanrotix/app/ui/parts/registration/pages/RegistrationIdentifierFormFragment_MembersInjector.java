/*
 * Sets the one portalService field of a RegistrationIdentifierFormFragment. The provider is kept
 * at construction. Each injectMembers call takes one value from it and assigns that value through
 * the static setter.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import at.lanrotix.app.service.local.PortalService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationIdentifierFormFragment_MembersInjector implements MembersInjector<RegistrationIdentifierFormFragment> {
  private final Provider<PortalService> portalServiceProvider;

  public RegistrationIdentifierFormFragment_MembersInjector(
      Provider<PortalService> portalServiceProvider) {
    this.portalServiceProvider = portalServiceProvider;
  }

  public static MembersInjector<RegistrationIdentifierFormFragment> create(
      Provider<PortalService> portalServiceProvider) {
    return new RegistrationIdentifierFormFragment_MembersInjector(portalServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationIdentifierFormFragment instance) {
    // get is called on every injection, so each fragment receives whatever the provider yields at
    // that moment.
    injectPortalService(instance, portalServiceProvider.get());
  }

  public static void injectPortalService(RegistrationIdentifierFormFragment instance,
      PortalService portalService) {
    instance.portalService = portalService;
  }
}

/*
 * Sets the portalService field of a RegistrationNicknameFormFragment. One provider is stored at
 * construction. Each injectMembers call asks it for a value and passes that value to the static
 * setter, which assigns the field directly.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import at.lanrotix.app.service.local.PortalService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationNicknameFormFragment_MembersInjector implements MembersInjector<RegistrationNicknameFormFragment> {
  private final Provider<PortalService> portalServiceProvider;

  public RegistrationNicknameFormFragment_MembersInjector(
      Provider<PortalService> portalServiceProvider) {
    this.portalServiceProvider = portalServiceProvider;
  }

  public static MembersInjector<RegistrationNicknameFormFragment> create(
      Provider<PortalService> portalServiceProvider) {
    return new RegistrationNicknameFormFragment_MembersInjector(portalServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationNicknameFormFragment instance) {
    // The provider is queried here on every call, not once at construction.
    injectPortalService(instance, portalServiceProvider.get());
  }

  public static void injectPortalService(RegistrationNicknameFormFragment instance,
      PortalService portalService) {
    instance.portalService = portalService;
  }
}

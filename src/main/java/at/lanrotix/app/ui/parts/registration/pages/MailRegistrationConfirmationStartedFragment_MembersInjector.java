/*
 * Sets the single portalService field of a MailRegistrationConfirmationStartedFragment. The
 * provider is stored at construction. Each injectMembers call asks it for one value and passes
 * that value to the static setter, which assigns the field directly.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import at.lanrotix.app.service.local.PortalService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailRegistrationConfirmationStartedFragment_MembersInjector implements MembersInjector<MailRegistrationConfirmationStartedFragment> {
  private final Provider<PortalService> portalServiceProvider;

  public MailRegistrationConfirmationStartedFragment_MembersInjector(
      Provider<PortalService> portalServiceProvider) {
    this.portalServiceProvider = portalServiceProvider;
  }

  public static MembersInjector<MailRegistrationConfirmationStartedFragment> create(
      Provider<PortalService> portalServiceProvider) {
    return new MailRegistrationConfirmationStartedFragment_MembersInjector(portalServiceProvider);
  }

  @Override
  public void injectMembers(MailRegistrationConfirmationStartedFragment instance) {
    // The value is fetched at injection time, not at construction. A later injectMembers call
    // therefore gets a fresh provider result for the field.
    injectPortalService(instance, portalServiceProvider.get());
  }

  public static void injectPortalService(MailRegistrationConfirmationStartedFragment instance,
      PortalService portalService) {
    instance.portalService = portalService;
  }
}

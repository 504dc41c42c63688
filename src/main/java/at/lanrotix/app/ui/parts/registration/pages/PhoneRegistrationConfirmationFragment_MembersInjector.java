/*
 * Fills five dependency fields of a PhoneRegistrationConfirmationFragment. The constructor, or
 * create, stores one provider per dependency. injectMembers takes a value from each provider in
 * the fixed order portalService, authService, accountService, analytics, schedulers. Each value is
 * handed to a static setter that assigns the fragment field directly, so those fields must be
 * reachable from this package. The setters can also be called one at a time to set a single field
 * without touching the others.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneRegistrationConfirmationFragment_MembersInjector implements MembersInjector<PhoneRegistrationConfirmationFragment> {
  /**
   * Each provider field is final and set once in the constructor. The same providers serve every
   * fragment this injector fills.
   */
  private final Provider<PortalService> portalServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Parameter order matches the order the fields are declared. Anything calling this constructor
   * or create must pass the providers in exactly that order, because all five are different types
   * and a mix-up would not compile only where types differ.
   */
  public PhoneRegistrationConfirmationFragment_MembersInjector(
      Provider<PortalService> portalServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<AccountService> accountServiceProvider, Provider<Analytics> analyticsProvider,
      Provider<Schedulers> schedulersProvider) {
    this.portalServiceProvider = portalServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static factory that calls the constructor with the same five providers in the same order.
   */
  public static MembersInjector<PhoneRegistrationConfirmationFragment> create(
      Provider<PortalService> portalServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<AccountService> accountServiceProvider, Provider<Analytics> analyticsProvider,
      Provider<Schedulers> schedulersProvider) {
    return new PhoneRegistrationConfirmationFragment_MembersInjector(portalServiceProvider, authServiceProvider, accountServiceProvider, analyticsProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(PhoneRegistrationConfirmationFragment instance) {
    // Values are fetched one at a time. If a get call throws, the fields later in this sequence
    // keep whatever they held before.
    injectPortalService(instance, portalServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value ends up in the fragment
   * unchanged.
   */
  public static void injectPortalService(PhoneRegistrationConfirmationFragment instance,
      PortalService portalService) {
    instance.portalService = portalService;
  }

  public static void injectAuthService(PhoneRegistrationConfirmationFragment instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static void injectAccountService(PhoneRegistrationConfirmationFragment instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectAnalytics(PhoneRegistrationConfirmationFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSchedulers(PhoneRegistrationConfirmationFragment instance,
      Schedulers schedulers) {
    instance.schedulers = schedulers;
  }
}

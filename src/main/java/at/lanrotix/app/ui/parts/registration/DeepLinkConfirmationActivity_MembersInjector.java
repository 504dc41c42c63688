/*
 * Fills the dependencies of a DeepLinkConfirmationActivity from providers given at construction.
 * injectMembers asks each provider for a value and writes it straight into the activity's fields.
 * The base activity's analytics are set first through its own injector, then this class's portal,
 * auth, account, analytics and scheduler fields. The static setters can also be called on their
 * own to set a single field.
 */
package at.lanrotix.app.ui.parts.registration;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkConfirmationActivity_MembersInjector implements MembersInjector<DeepLinkConfirmationActivity> {
  /**
   * Supplies the base activity's analytics through BaseActivity_MembersInjector.
   * analyticsProvider2 is kept separate because it feeds this class's own analytics setter.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PortalService> portalServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Analytics> analyticsProvider2;

  private final Provider<Schedulers> schedulersProvider;

  public DeepLinkConfirmationActivity_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<PortalService> portalServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<Analytics> analyticsProvider2,
      Provider<Schedulers> schedulersProvider) {
    this.analyticsProvider = analyticsProvider;
    this.portalServiceProvider = portalServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.analyticsProvider2 = analyticsProvider2;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Does the same as the constructor. Arguments are positional, and both Analytics providers share
   * one type, so swapping them still compiles without error.
   */
  public static MembersInjector<DeepLinkConfirmationActivity> create(
      Provider<Analytics> analyticsProvider,
      Provider<PortalService> portalServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<Analytics> analyticsProvider2,
      Provider<Schedulers> schedulersProvider) {
    return new DeepLinkConfirmationActivity_MembersInjector(analyticsProvider, portalServiceProvider, authServiceProvider, accountServiceProvider, analyticsProvider2, schedulersProvider);
  }

  @Override
  public void injectMembers(DeepLinkConfirmationActivity instance) {
    // The base-class analytics go first, so the value from the second provider is written
    // afterwards. get() runs on every call, and whether values are shared depends on each
    // provider.
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPortalService(instance, portalServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectAnalytics(instance, analyticsProvider2.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. A null instance
   * throws a NullPointerException, while a null service simply leaves the field null.
   */
  public static void injectPortalService(
      DeepLinkConfirmationActivity instance, PortalService portalService) {
    instance.portalService = portalService;
  }

  public static void injectAuthService(
      DeepLinkConfirmationActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectAccountService(
      DeepLinkConfirmationActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  /**
   * This writes the analytics field through this class, apart from the base-class write in
   * injectMembers.
   */
  public static void injectAnalytics(DeepLinkConfirmationActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSchedulers(DeepLinkConfirmationActivity instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }
}

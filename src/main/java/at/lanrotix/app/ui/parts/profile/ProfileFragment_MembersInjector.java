/*
 * Fills a ProfileFragment's injectable fields with account, auth, scheduler, analytics and portal
 * services. Each Provider is stored once and queried on every injectMembers call, so object reuse
 * across fragments depends on how the provider is bound. The static inject methods each assign one
 * field directly and can be used on their own to set a single dependency.
 */
package at.lanrotix.app.ui.parts.profile;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PortalService> portalServiceProvider;

  public ProfileFragment_MembersInjector(
      Provider<AccountService> accountServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PortalService> portalServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.portalServiceProvider = portalServiceProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<AccountService> accountServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PortalService> portalServiceProvider) {
    // Static factory equivalent to the constructor, taking the providers in the same order.
    return new ProfileFragment_MembersInjector(
        accountServiceProvider,
        authServiceProvider,
        schedulersProvider,
        analyticsProvider,
        portalServiceProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Fields are assigned in the order account, auth, schedulers, analytics, portal; a provider
    // that throws leaves the later fields unset.
    injectAccountService(instance, accountServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPortalService(instance, portalServiceProvider.get());
  }

  public static void injectAccountService(ProfileFragment instance,
      AccountService accountService) {
    // The field is assigned directly, so it must be visible to this class within the package.
    instance.accountService = accountService;
  }

  public static void injectAuthService(ProfileFragment instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectSchedulers(ProfileFragment instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(ProfileFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPortalService(ProfileFragment instance,
      PortalService portalService) {
    instance.portalService = portalService;
  }
}

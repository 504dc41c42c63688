/*
 * Fills four dependency fields of an AuthenticationCodeLoginFragment from javax.inject providers.
 * The constructor, or the static create that calls it, keeps the providers. injectMembers then
 * takes one value from each provider in this order: schedulers, analytics, authService,
 * loginCommon. Each value goes to the matching static setter, which writes the fragment field
 * directly. Because the setters assign the fields without accessors, those fields must be visible
 * within this package.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.ui.parts.registration.tools.LoginCommon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationCodeLoginFragment_MembersInjector implements MembersInjector<AuthenticationCodeLoginFragment> {
  /**
   * A provider is asked once per injectMembers call. Whether each call yields a shared or a new
   * object depends on how the provider was bound.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<LoginCommon> loginCommonProvider;

  public AuthenticationCodeLoginFragment_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<Analytics> analyticsProvider, Provider<AuthService> authServiceProvider,
      Provider<LoginCommon> loginCommonProvider) {
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.authServiceProvider = authServiceProvider;
    this.loginCommonProvider = loginCommonProvider;
  }

  /**
   * Static factory with the same effect as the constructor. It returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AuthenticationCodeLoginFragment> create(
      Provider<Schedulers> schedulersProvider, Provider<Analytics> analyticsProvider,
      Provider<AuthService> authServiceProvider, Provider<LoginCommon> loginCommonProvider) {
    return new AuthenticationCodeLoginFragment_MembersInjector(schedulersProvider, analyticsProvider, authServiceProvider, loginCommonProvider);
  }

  @Override
  public void injectMembers(AuthenticationCodeLoginFragment instance) {
    // The get calls run one after another. If a provider throws, the fields that come after it
    // stay unset, and those already set keep their values.
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectLoginCommon(instance, loginCommonProvider.get());
  }

  public static void injectSchedulers(AuthenticationCodeLoginFragment instance,
      Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(AuthenticationCodeLoginFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthService(AuthenticationCodeLoginFragment instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static void injectLoginCommon(AuthenticationCodeLoginFragment instance,
      LoginCommon loginCommon) {
    instance.loginCommon = loginCommon;
  }
}

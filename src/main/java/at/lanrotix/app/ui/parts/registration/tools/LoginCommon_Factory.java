/*
 * Builds LoginCommon objects from an Analytics and an AuthService, following Dagger's Factory
 * contract. get takes one instance from each stored provider and passes them to newInstance, which
 * calls the constructor. Nothing is cached, so each get call makes a new LoginCommon.
 */
package at.lanrotix.app.ui.parts.registration.tools;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCommon_Factory implements Factory<LoginCommon> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthService> authServiceProvider;

  public LoginCommon_Factory(Provider<Analytics> analyticsProvider, Provider<AuthService> authServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public LoginCommon get() {
    // The Analytics provider is queried before the AuthService provider, matching the
    // constructor's argument order.
    return newInstance(analyticsProvider.get(), authServiceProvider.get());
  }

  public static LoginCommon_Factory create(Provider<Analytics> analyticsProvider, Provider<AuthService> authServiceProvider) {
    return new LoginCommon_Factory(analyticsProvider, authServiceProvider);
  }

  /** Proxies {@link LoginCommon(Analytics, AuthService)}. */
  public static LoginCommon newInstance(Analytics analytics, AuthService authService) {
    return new LoginCommon(analytics, authService);
  }
}

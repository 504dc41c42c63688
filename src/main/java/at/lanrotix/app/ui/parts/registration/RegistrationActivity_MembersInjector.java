/*
 * Fills the dependencies of a RegistrationActivity from nine providers given at construction.
 * injectMembers first sets the base activity's analytics through its own injector. It then sets
 * this class's auth, account, analytics, scheduler, phone-number, telephony, login-helper and
 * tenant fields in that order, each with a fresh get() from its provider. The static setters do
 * one plain field assignment each, so other code can set a single dependency without running the
 * whole injection.
 */
package at.lanrotix.app.ui.parts.registration;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.android.TelephonyInformationService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;
import at.lanrotix.app.ui.parts.registration.tools.LoginCommon;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  /**
   * Feeds the base activity's analytics. analyticsProvider2 feeds this class's own analytics
   * setter.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Analytics> analyticsProvider2;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<TelephonyInformationService> telephonyInformationServiceProvider;

  /**
   * The shared login helper is requested from its provider on every injection, like every other
   * field here.
   */
  private final Provider<LoginCommon> loginCommonProvider;

  private final Provider<TenantService> tenantServiceProvider;

  public RegistrationActivity_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<Analytics> analyticsProvider2,
      Provider<Schedulers> schedulersProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<TelephonyInformationService> telephonyInformationServiceProvider,
      Provider<LoginCommon> loginCommonProvider,
      Provider<TenantService> tenantServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authServiceProvider = authServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.analyticsProvider2 = analyticsProvider2;
    this.schedulersProvider = schedulersProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.telephonyInformationServiceProvider = telephonyInformationServiceProvider;
    this.loginCommonProvider = loginCommonProvider;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  /**
   * Does the same as the constructor. The nine arguments are positional, and the two Analytics
   * providers share a type, so a swap would compile silently.
   */
  public static MembersInjector<RegistrationActivity> create(
      Provider<Analytics> analyticsProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<Analytics> analyticsProvider2,
      Provider<Schedulers> schedulersProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<TelephonyInformationService> telephonyInformationServiceProvider,
      Provider<LoginCommon> loginCommonProvider,
      Provider<TenantService> tenantServiceProvider) {
    return new RegistrationActivity_MembersInjector(analyticsProvider, authServiceProvider, accountServiceProvider, analyticsProvider2, schedulersProvider, phoneNumberUtilProvider, telephonyInformationServiceProvider, loginCommonProvider, tenantServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Base-class injection runs first, and this class's fields follow in constructor order. No
    // field depends on another during injection, so the order only matters for the two analytics
    // writes.
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    // The second analytics provider is read after the base-class value has already been written.
    injectAnalytics(instance, analyticsProvider2.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectTelephonyInformationService(instance, telephonyInformationServiceProvider.get());
    injectLoginCommon(instance, loginCommonProvider.get());
    injectTenantService(instance, tenantServiceProvider.get());
  }

  /**
   * Each setter assigns directly, so its field must be visible from this package. A null instance
   * throws a NullPointerException, while a null value simply leaves the field null.
   */
  public static void injectAuthService(RegistrationActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectAccountService(
      RegistrationActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectAnalytics(RegistrationActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSchedulers(RegistrationActivity instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * The phone-number helper comes from its own provider, so tests or other code can supply a
   * separate instance here.
   */
  public static void injectPhoneNumberUtil(
      RegistrationActivity instance, PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectTelephonyInformationService(
      RegistrationActivity instance, TelephonyInformationService telephonyInformationService) {
    instance.telephonyInformationService = telephonyInformationService;
  }

  public static void injectLoginCommon(RegistrationActivity instance, LoginCommon loginCommon) {
    instance.loginCommon = loginCommon;
  }

  /**
   * The last field set by injectMembers, so by this point every other dependency is already in
   * place.
   */
  public static void injectTenantService(
      RegistrationActivity instance, TenantService tenantService) {
    instance.tenantService = tenantService;
  }
}

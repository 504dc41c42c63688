/*
 * Fills seven service fields of a RegularLoginFragment after it has been constructed, following
 * Dagger's MembersInjector contract. create or the constructor stores one provider per service.
 * injectMembers fetches an instance from each provider and passes it to a static helper that
 * writes the matching package-visible field. Nothing is cached here, so every injectMembers call
 * fetches again.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.local.android.TelephonyInformationService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.ui.parts.registration.tools.LoginCommon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegularLoginFragment_MembersInjector implements MembersInjector<RegularLoginFragment> {
  private final Provider<PortalService> portalServiceProvider;

  private final Provider<TelephonyInformationService> telephonyInformationServiceProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * LoginCommon is itself built from Analytics and AuthService (see LoginCommon_Factory), so the
   * fragment can hold those services both directly and inside loginCommon. Whether they are the
   * same objects depends on how the providers are scoped.
   */
  private final Provider<LoginCommon> loginCommonProvider;

  private final Provider<TenantService> tenantServiceProvider;

  /**
   * Providers are kept as given, with no null checks. A null provider only fails once
   * injectMembers calls get on it.
   */
  public RegularLoginFragment_MembersInjector(Provider<PortalService> portalServiceProvider, Provider<TelephonyInformationService> telephonyInformationServiceProvider, Provider<Schedulers> schedulersProvider, Provider<Analytics> analyticsProvider, Provider<AuthService> authServiceProvider, Provider<LoginCommon> loginCommonProvider, Provider<TenantService> tenantServiceProvider) {
    this.portalServiceProvider = portalServiceProvider;
    this.telephonyInformationServiceProvider = telephonyInformationServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.authServiceProvider = authServiceProvider;
    this.loginCommonProvider = loginCommonProvider;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  public static MembersInjector<RegularLoginFragment> create(Provider<PortalService> portalServiceProvider, Provider<TelephonyInformationService> telephonyInformationServiceProvider, Provider<Schedulers> schedulersProvider, Provider<Analytics> analyticsProvider, Provider<AuthService> authServiceProvider, Provider<LoginCommon> loginCommonProvider, Provider<TenantService> tenantServiceProvider) {
    return new RegularLoginFragment_MembersInjector(portalServiceProvider, telephonyInformationServiceProvider, schedulersProvider, analyticsProvider, authServiceProvider, loginCommonProvider, tenantServiceProvider);
  }

  /**
   * Fields are set in a fixed order, portal service first and tenant service last. If a provider's
   * get throws, the fields before it stay set and the rest keep their old values.
   */
  @Override
  public void injectMembers(RegularLoginFragment instance) {
    injectPortalService(instance, portalServiceProvider.get());
    injectTelephonyInformationService(instance, telephonyInformationServiceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectLoginCommon(instance, loginCommonProvider.get());
    injectTenantService(instance, tenantServiceProvider.get());
  }

  /**
   * Each helper is a bare assignment that overwrites the field and accepts null. One dependency
   * can therefore be set or replaced on its own without running the other providers.
   */
  public static void injectPortalService(RegularLoginFragment instance, PortalService portalService) {
    instance.portalService = portalService;
  }

  public static void injectTelephonyInformationService(RegularLoginFragment instance, TelephonyInformationService telephonyInformationService) {
    instance.telephonyInformationService = telephonyInformationService;
  }

  public static void injectSchedulers(RegularLoginFragment instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(RegularLoginFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthService(RegularLoginFragment instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectLoginCommon(RegularLoginFragment instance, LoginCommon loginCommon) {
    instance.loginCommon = loginCommon;
  }

  public static void injectTenantService(RegularLoginFragment instance, TenantService tenantService) {
    instance.tenantService = tenantService;
  }
}

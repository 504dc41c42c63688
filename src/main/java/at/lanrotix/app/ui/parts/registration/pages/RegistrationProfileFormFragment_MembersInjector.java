/*
 * Fills two fields of a RegistrationProfileFormFragment, telephonyInformationService and
 * tenantService, from providers stored at construction. injectMembers fetches a value from each
 * provider, the telephony one first, and passes it to a static setter that assigns the field
 * directly. Either setter can also be called by itself to set just that one field.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import at.lanrotix.app.service.local.android.TelephonyInformationService;
import at.lanrotix.app.service.tenant.TenantService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationProfileFormFragment_MembersInjector implements MembersInjector<RegistrationProfileFormFragment> {
  private final Provider<TelephonyInformationService> telephonyInformationServiceProvider;

  private final Provider<TenantService> tenantServiceProvider;

  /**
   * The parameter order, telephony then tenant, is the same order create uses.
   */
  public RegistrationProfileFormFragment_MembersInjector(
      Provider<TelephonyInformationService> telephonyInformationServiceProvider,
      Provider<TenantService> tenantServiceProvider) {
    this.telephonyInformationServiceProvider = telephonyInformationServiceProvider;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  public static MembersInjector<RegistrationProfileFormFragment> create(
      Provider<TelephonyInformationService> telephonyInformationServiceProvider,
      Provider<TenantService> tenantServiceProvider) {
    return new RegistrationProfileFormFragment_MembersInjector(telephonyInformationServiceProvider, tenantServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationProfileFormFragment instance) {
    // If the telephony provider throws, tenantService is never fetched or assigned.
    injectTelephonyInformationService(instance, telephonyInformationServiceProvider.get());
    injectTenantService(instance, tenantServiceProvider.get());
  }

  public static void injectTelephonyInformationService(RegistrationProfileFormFragment instance,
      TelephonyInformationService telephonyInformationService) {
    instance.telephonyInformationService = telephonyInformationService;
  }

  /**
   * Assigns the value as given, with no null check.
   */
  public static void injectTenantService(RegistrationProfileFormFragment instance,
      TenantService tenantService) {
    instance.tenantService = tenantService;
  }
}

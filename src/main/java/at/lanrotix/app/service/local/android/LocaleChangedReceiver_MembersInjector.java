/*
 * Fills the billing and demo-course fields of an existing LocaleChangedReceiver instead of
 * constructing it. injectMembers pulls one value from each provider and writes it directly into
 * the receiver's fields, billing first. Because the assignments touch the fields directly, those
 * fields must stay visible to this package. The static setters let a component inject each field
 * on its own, without an injector object.
 */
package at.lanrotix.app.service.local.android;

import at.lanrotix.app.service.external.BillingService;
import at.lanrotix.app.service.local.DemoCourseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleChangedReceiver_MembersInjector implements MembersInjector<LocaleChangedReceiver> {
  private final Provider<BillingService> billingServiceProvider;

  private final Provider<DemoCourseManager> demoCourseManagerProvider;

  public LocaleChangedReceiver_MembersInjector(Provider<BillingService> billingServiceProvider,
      Provider<DemoCourseManager> demoCourseManagerProvider) {
    this.billingServiceProvider = billingServiceProvider;
    this.demoCourseManagerProvider = demoCourseManagerProvider;
  }

  public static MembersInjector<LocaleChangedReceiver> create(
      Provider<BillingService> billingServiceProvider,
      Provider<DemoCourseManager> demoCourseManagerProvider) {
    return new LocaleChangedReceiver_MembersInjector(billingServiceProvider, demoCourseManagerProvider);
  }

  @Override
  public void injectMembers(LocaleChangedReceiver instance) {
    // Must run before the receiver reads either field, since this class sets neither field before
    // this point.
    injectBillingService(instance, billingServiceProvider.get());
    injectDemoCourseManager(instance, demoCourseManagerProvider.get());
  }

  public static void injectBillingService(LocaleChangedReceiver instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectDemoCourseManager(LocaleChangedReceiver instance,
      DemoCourseManager demoCourseManager) {
    instance.demoCourseManager = demoCourseManager;
  }
}

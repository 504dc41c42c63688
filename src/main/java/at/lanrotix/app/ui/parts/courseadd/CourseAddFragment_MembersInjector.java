/*
 * Fills the injectable fields of a CourseAddFragment from eleven providers. create or the
 * constructor stores the providers, and injectMembers then asks each provider once for a value and
 * hands it to the matching static setter. Each static setter writes straight into a field of the
 * fragment. So those fields cannot be private and must stay visible inside this package. The
 * setters are public and static, so other injectors can set a single field without building this
 * class.
 */
package at.lanrotix.app.ui.parts.courseadd;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.ExternalCourseService;
import at.lanrotix.app.service.external.SyncService;
import at.lanrotix.app.service.external.VoucherService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.DeepLinkService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherLogic;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the detail activity's injector, injectMembers calls no base-class injector, so only the
 * fields listed here are set.
 */
public final class CourseAddFragment_MembersInjector implements MembersInjector<CourseAddFragment> {
  /**
   * Each provider is held for the life of this injector and is asked for a value on every
   * injectMembers call. Whether repeated calls yield one shared instance or fresh ones depends on
   * the provider, not on this class.
   */
  private final Provider<SyncService> syncServiceProvider;

  private final Provider<ExternalCourseService> externalCourseServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<CourseService> courseServiceProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<VoucherService> voucherServiceProvider;

  private final Provider<RedeemVoucherLogic> redeemVoucherLogicProvider;

  private final Provider<TenantService> tenantServiceProvider;

  /**
   * The parameter order must match the field meanings one to one, because every argument has a
   * distinct Provider type and is stored as is.
   */
  public CourseAddFragment_MembersInjector(
      Provider<SyncService> syncServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<EventFacade> eventFacadeProvider,
      Provider<CourseService> courseServiceProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<VoucherService> voucherServiceProvider,
      Provider<RedeemVoucherLogic> redeemVoucherLogicProvider,
      Provider<TenantService> tenantServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
    this.externalCourseServiceProvider = externalCourseServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.deepLinkServiceProvider = deepLinkServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.voucherServiceProvider = voucherServiceProvider;
    this.redeemVoucherLogicProvider = redeemVoucherLogicProvider;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  /**
   * This factory only forwards to the constructor. It returns the MembersInjector interface, so
   * callers do not depend on this concrete class.
   */
  public static MembersInjector<CourseAddFragment> create(
      Provider<SyncService> syncServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<EventFacade> eventFacadeProvider,
      Provider<CourseService> courseServiceProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<VoucherService> voucherServiceProvider,
      Provider<RedeemVoucherLogic> redeemVoucherLogicProvider,
      Provider<TenantService> tenantServiceProvider) {
    // The arguments are passed in the same order as the constructor declares them. No argument is
    // checked for null here.
    return new CourseAddFragment_MembersInjector(syncServiceProvider, externalCourseServiceProvider, accountServiceProvider, eventFacadeProvider, courseServiceProvider, schedulersProvider, deepLinkServiceProvider, analyticsProvider, voucherServiceProvider, redeemVoucherLogicProvider, tenantServiceProvider);
  }

  /**
   * Sets all eleven fields in a fixed order, one get() per provider. A provider that throws leaves
   * the fields before it already set and the ones after it untouched.
   */
  @Override
  public void injectMembers(CourseAddFragment instance) {
    // get() runs right before each assignment, so any work a provider does to build its value
    // happens here, during injection.
    injectSyncService(instance, syncServiceProvider.get());
    injectExternalCourseService(instance, externalCourseServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectEventFacade(instance, eventFacadeProvider.get());
    injectCourseService(instance, courseServiceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectDeepLinkService(instance, deepLinkServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectVoucherService(instance, voucherServiceProvider.get());
    injectRedeemVoucherLogic(instance, redeemVoucherLogicProvider.get());
    injectTenantService(instance, tenantServiceProvider.get());
  }

  /**
   * Overwrites the field without checking it. Calling this after injectMembers replaces the value
   * that injectMembers set.
   */
  public static void injectSyncService(CourseAddFragment instance, SyncService syncService) {
    instance.syncService = syncService;
  }

  public static void injectExternalCourseService(CourseAddFragment instance,
      ExternalCourseService externalCourseService) {
    instance.externalCourseService = externalCourseService;
  }

  public static void injectAccountService(CourseAddFragment instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectEventFacade(CourseAddFragment instance, EventFacade eventFacade) {
    instance.eventFacade = eventFacade;
  }

  public static void injectCourseService(CourseAddFragment instance,
      CourseService courseService) {
    instance.courseService = courseService;
  }

  /**
   * The fragment receives the app's own Schedulers type here, not a scheduler instance.
   */
  public static void injectSchedulers(CourseAddFragment instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectDeepLinkService(CourseAddFragment instance,
      DeepLinkService deepLinkService) {
    instance.deepLinkService = deepLinkService;
  }

  public static void injectAnalytics(CourseAddFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVoucherService(CourseAddFragment instance,
      VoucherService voucherService) {
    instance.voucherService = voucherService;
  }

  /**
   * RedeemVoucherLogic comes from the voucher package, but it is injected here the same way as the
   * services.
   */
  public static void injectRedeemVoucherLogic(CourseAddFragment instance,
      RedeemVoucherLogic redeemVoucherLogic) {
    instance.redeemVoucherLogic = redeemVoucherLogic;
  }

  /**
   * This is the last setter that injectMembers calls, so the tenant service is the final field
   * assigned.
   */
  public static void injectTenantService(CourseAddFragment instance, TenantService tenantService) {
    instance.tenantService = tenantService;
  }
}

/*
 * Dagger Factory that builds a StorePagePresenter from nine providers, one per constructor
 * argument. get() pulls a value from every provider on each call and passes them through
 * newInstance in the constructor's order, so each call yields a new presenter. create wraps the
 * providers in a new factory, and newInstance lets callers that already hold the dependencies
 * build a presenter directly.
 */
package at.lanrotix.app.ui.parts.store;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.ExternalCourseService;
import at.lanrotix.app.service.external.StoreService;
import at.lanrotix.app.service.external.VoucherService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePagePresenter_Factory implements Factory<StorePagePresenter> {
  /**
   * One provider per presenter dependency, stored in the constructor's parameter order. None is
   * read until get() runs.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<StoreService> storeServiceProvider;

  private final Provider<ExternalCourseService> externalCourseServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<CourseService> courseServiceProvider;

  private final Provider<PortalService> portalServiceProvider;

  private final Provider<VoucherService> voucherServiceProvider;

  /**
   * Only stores the providers. No dependency is resolved here, so building the factory creates no
   * service.
   */
  public StorePagePresenter_Factory(Provider<Schedulers> schedulersProvider,
      Provider<StoreService> storeServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CourseService> courseServiceProvider, Provider<PortalService> portalServiceProvider,
      Provider<VoucherService> voucherServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storeServiceProvider = storeServiceProvider;
    this.externalCourseServiceProvider = externalCourseServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.portalServiceProvider = portalServiceProvider;
    this.voucherServiceProvider = voucherServiceProvider;
  }

  @Override
  public StorePagePresenter get() {
    // Each provider's get() is called anew for every presenter, so whether services are shared
    // depends on how the providers are scoped, not on this factory.
    return newInstance(schedulersProvider.get(), storeServiceProvider.get(),
        externalCourseServiceProvider.get(), eventFacadeProvider.get(), analyticsProvider.get(),
        accountServiceProvider.get(), courseServiceProvider.get(), portalServiceProvider.get(),
        voucherServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory on each call.
   */
  public static StorePagePresenter_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<StoreService> storeServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CourseService> courseServiceProvider, Provider<PortalService> portalServiceProvider,
      Provider<VoucherService> voucherServiceProvider) {
    return new StorePagePresenter_Factory(schedulersProvider, storeServiceProvider, externalCourseServiceProvider, eventFacadeProvider, analyticsProvider, accountServiceProvider, courseServiceProvider, portalServiceProvider, voucherServiceProvider);
  }

  /**
   * Argument order must match the StorePagePresenter constructor exactly. The
   * ExternalCourseService passed here is used by the presenter only to build its CheckoutManager.
   */
  public static StorePagePresenter newInstance(Schedulers schedulers, StoreService storeService,
      ExternalCourseService externalCourseService, EventFacade eventFacade, Analytics analytics,
      AccountService accountService, CourseService courseService, PortalService portalService,
      VoucherService voucherService) {
    return new StorePagePresenter(schedulers, storeService, externalCourseService, eventFacade, analytics, accountService, courseService, portalService, voucherService);
  }
}

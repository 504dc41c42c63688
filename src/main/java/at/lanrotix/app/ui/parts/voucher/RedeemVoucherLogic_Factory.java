/*
 * Dagger factory that builds RedeemVoucherLogic from eight providers: the hosting activity, the
 * fragment's lifecycle provider, account, voucher, course and portal services, the event facade
 * and the schedulers. The component makes one factory with create and calls get whenever a
 * RedeemVoucherLogic is needed. get pulls one value from each provider and hands them to
 * newInstance, which calls the constructor. newInstance can also be called directly with
 * ready-made dependencies.
 */
package at.lanrotix.app.ui.parts.voucher;

import android.app.Activity;

import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.VoucherService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.rx.Schedulers;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemVoucherLogic_Factory implements Factory<RedeemVoucherLogic> {
  /**
   * Fields hold providers rather than values, so each get asks them anew; any caching is up to the
   * individual provider.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<VoucherService> voucherServiceProvider;

  private final Provider<CourseService> courseServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<PortalService> portalServiceProvider;

  private final Provider<Schedulers> schedulersProvider;

  public RedeemVoucherLogic_Factory(Provider<Activity> activityProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<VoucherService> voucherServiceProvider,
      Provider<CourseService> courseServiceProvider, Provider<EventFacade> eventFacadeProvider,
      Provider<PortalService> portalServiceProvider, Provider<Schedulers> schedulersProvider) {
    this.activityProvider = activityProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.voucherServiceProvider = voucherServiceProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.portalServiceProvider = portalServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public RedeemVoucherLogic get() {
    // Values are passed in the constructor's parameter order; changing that constructor means
    // changing this call, create and newInstance together.
    return newInstance(activityProvider.get(), lifecycleProvider.get(), accountServiceProvider.get(), voucherServiceProvider.get(), courseServiceProvider.get(), eventFacadeProvider.get(), portalServiceProvider.get(), schedulersProvider.get());
  }

  public static RedeemVoucherLogic_Factory create(Provider<Activity> activityProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<VoucherService> voucherServiceProvider,
      Provider<CourseService> courseServiceProvider, Provider<EventFacade> eventFacadeProvider,
      Provider<PortalService> portalServiceProvider, Provider<Schedulers> schedulersProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new RedeemVoucherLogic_Factory(activityProvider, lifecycleProvider, accountServiceProvider, voucherServiceProvider, courseServiceProvider, eventFacadeProvider, portalServiceProvider, schedulersProvider);
  }

  public static RedeemVoucherLogic newInstance(Activity activity,
      LifecycleProvider<FragmentEvent> lifecycleProvider, AccountService accountService,
      VoucherService voucherService, CourseService courseService, EventFacade eventFacade,
      PortalService portalService, Schedulers schedulers) {
    return new RedeemVoucherLogic(activity, lifecycleProvider, accountService, voucherService, courseService, eventFacade, portalService, schedulers);
  }
}

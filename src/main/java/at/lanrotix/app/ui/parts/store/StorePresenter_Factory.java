/*
 * Dagger Factory that builds a StorePresenter from ten providers, among them a StoreFilterDAO, a
 * TenantService and a VersionManager. On each get() it reads every provider once and passes the
 * values to newInstance, which calls the StorePresenter constructor in a fixed parameter order.
 * create is a static shorthand for the constructor.
 */
package at.lanrotix.app.ui.parts.store;

import at.lanrotix.app.persistence.StoreFilterDAO;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.ExternalCourseService;
import at.lanrotix.app.service.external.StoreService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
  /**
   * Providers are stored in the order of the StorePresenter constructor's parameters. That order
   * differs from the one in StorePagePresenter_Factory, so each factory must be kept in step with
   * its own presenter.
   */
  private final Provider<StoreService> storeServiceProvider;

  private final Provider<ExternalCourseService> externalCourseServiceProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<CourseService> courseServiceProvider;

  private final Provider<StoreFilterDAO> storeFilterDAOProvider;

  private final Provider<TenantService> tenantServiceProvider;

  /**
   * No provider is called here; resolution waits until get().
   */
  public StorePresenter_Factory(Provider<StoreService> storeServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<AccountService> accountServiceProvider, Provider<EventFacade> eventFacadeProvider,
      Provider<Analytics> analyticsProvider, Provider<Schedulers> schedulersProvider,
      Provider<CourseService> courseServiceProvider, Provider<StoreFilterDAO> storeFilterDAOProvider,
      Provider<TenantService> tenantServiceProvider) {
    this.storeServiceProvider = storeServiceProvider;
    this.externalCourseServiceProvider = externalCourseServiceProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.storeFilterDAOProvider = storeFilterDAOProvider;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  @Override
  public StorePresenter get() {
    // Creates a new StorePresenter on each call and fetches each dependency on each call, so any
    // sharing is decided by the providers' scopes.
    return newInstance(storeServiceProvider.get(), externalCourseServiceProvider.get(),
        versionManagerProvider.get(), accountServiceProvider.get(), eventFacadeProvider.get(),
        analyticsProvider.get(), schedulersProvider.get(), courseServiceProvider.get(),
        storeFilterDAOProvider.get(), tenantServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory each time.
   */
  public static StorePresenter_Factory create(Provider<StoreService> storeServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<AccountService> accountServiceProvider, Provider<EventFacade> eventFacadeProvider,
      Provider<Analytics> analyticsProvider, Provider<Schedulers> schedulersProvider,
      Provider<CourseService> courseServiceProvider, Provider<StoreFilterDAO> storeFilterDAOProvider,
      Provider<TenantService> tenantServiceProvider) {
    return new StorePresenter_Factory(storeServiceProvider, externalCourseServiceProvider, versionManagerProvider, accountServiceProvider, eventFacadeProvider, analyticsProvider, schedulersProvider, courseServiceProvider, storeFilterDAOProvider, tenantServiceProvider);
  }

  /**
   * Builds a StorePresenter directly from dependencies that are already resolved, bypassing the
   * providers. Arguments go to the constructor in exactly this order, so any reordering of
   * StorePresenter's constructor parameters must be mirrored here.
   */
  public static StorePresenter newInstance(StoreService storeService,
      ExternalCourseService externalCourseService, VersionManager versionManager,
      AccountService accountService, EventFacade eventFacade, Analytics analytics,
      Schedulers schedulers, CourseService courseService, StoreFilterDAO storeFilterDAO,
      TenantService tenantService) {
    return new StorePresenter(storeService, externalCourseService, versionManager, accountService, eventFacade, analytics, schedulers, courseService, storeFilterDAO, tenantService);
  }
}

/*
 * Holds one provider per AccountService constructor argument and, on each get(), pulls a value
 * from every provider and passes them to newInstance, which calls the constructor in the same
 * order. create() is the static entry point that wraps a set of providers, and newInstance() lets
 * callers build the service from ready values without providers. Whether get() hands the service
 * shared or fresh dependencies depends on what each provider returns.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.AccountDAO;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.FcmTokenUpdateService;
import at.lanrotix.app.service.local.android.FcmTokenService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountService_Factory implements Factory<AccountService> {
  /**
   * Providers are stored, not resolved, so no dependency is built until get() runs.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AccountDAO> accountDAOProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FcmTokenService> fcmTokenServiceProvider;

  private final Provider<FcmTokenUpdateService> fcmTokenUpdateServiceProvider;

  public AccountService_Factory(Provider<Schedulers> schedulersProvider,
      Provider<AccountDAO> accountDAOProvider, Provider<EventFacade> eventFacadeProvider,
      Provider<Analytics> analyticsProvider, Provider<FcmTokenService> fcmTokenServiceProvider,
      Provider<FcmTokenUpdateService> fcmTokenUpdateServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.accountDAOProvider = accountDAOProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.analyticsProvider = analyticsProvider;
    this.fcmTokenServiceProvider = fcmTokenServiceProvider;
    this.fcmTokenUpdateServiceProvider = fcmTokenUpdateServiceProvider;
  }

  @Override
  public AccountService get() {
    // Calls every provider each time, in constructor order; a provider that throws aborts the
    // build before the constructor runs.
    return newInstance(schedulersProvider.get(), accountDAOProvider.get(), eventFacadeProvider.get(), analyticsProvider.get(), fcmTokenServiceProvider.get(), fcmTokenUpdateServiceProvider.get());
  }

  public static AccountService_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<AccountDAO> accountDAOProvider, Provider<EventFacade> eventFacadeProvider,
      Provider<Analytics> analyticsProvider, Provider<FcmTokenService> fcmTokenServiceProvider,
      Provider<FcmTokenUpdateService> fcmTokenUpdateServiceProvider) {
    return new AccountService_Factory(schedulersProvider, accountDAOProvider, eventFacadeProvider, analyticsProvider, fcmTokenServiceProvider, fcmTokenUpdateServiceProvider);
  }

  /**
   * Builds the service directly from resolved values, bypassing the providers.
   */
  public static AccountService newInstance(Schedulers schedulers, AccountDAO accountDAO,
      EventFacade eventFacade, Analytics analytics, FcmTokenService fcmTokenService,
      FcmTokenUpdateService fcmTokenUpdateService) {
    return new AccountService(schedulers, accountDAO, eventFacade, analytics, fcmTokenService, fcmTokenUpdateService);
  }
}

/*
 * Builds FcmTokenUpdateService instances from an ApiFcmTokenService, an FcmTokenService and
 * Schedulers, each drawn from its provider on every get(). Unlike the module factories, it calls
 * the service constructor directly through newInstance and applies no null check, since a
 * constructor cannot return null. create wraps the three providers.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.external.api.ApiFcmTokenService;
import at.lanrotix.app.service.local.android.FcmTokenService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmTokenUpdateService_Factory implements Factory<FcmTokenUpdateService> {
  private final Provider<ApiFcmTokenService> apiFcmTokenServiceProvider;

  private final Provider<FcmTokenService> fcmTokenServiceProvider;

  private final Provider<Schedulers> schedulersProvider;

  public FcmTokenUpdateService_Factory(Provider<ApiFcmTokenService> apiFcmTokenServiceProvider,
      Provider<FcmTokenService> fcmTokenServiceProvider, Provider<Schedulers> schedulersProvider) {
    this.apiFcmTokenServiceProvider = apiFcmTokenServiceProvider;
    this.fcmTokenServiceProvider = fcmTokenServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FcmTokenUpdateService get() {
    // Arguments follow the constructor order of FcmTokenUpdateService. Because newInstance uses
    // new, each get() yields a separate service unless scoping elsewhere caches it.
    return newInstance(apiFcmTokenServiceProvider.get(), fcmTokenServiceProvider.get(), schedulersProvider.get());
  }

  public static FcmTokenUpdateService_Factory create(Provider<ApiFcmTokenService> apiFcmTokenServiceProvider,
      Provider<FcmTokenService> fcmTokenServiceProvider, Provider<Schedulers> schedulersProvider) {
    return new FcmTokenUpdateService_Factory(apiFcmTokenServiceProvider, fcmTokenServiceProvider, schedulersProvider);
  }

  public static FcmTokenUpdateService newInstance(ApiFcmTokenService apiFcmTokenService,
      FcmTokenService fcmTokenService, Schedulers schedulers) {
    return new FcmTokenUpdateService(apiFcmTokenService, fcmTokenService, schedulers);
  }
}

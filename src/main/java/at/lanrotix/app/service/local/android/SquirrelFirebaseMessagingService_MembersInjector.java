/*
 * Populates the four dependency fields of an existing SquirrelFirebaseMessagingService: the sync
 * scheduler, the FCM token service, the token update service and the account service.
 * injectMembers resolves each provider once per call, always in that fixed order, and assigns the
 * result directly to the matching field. For that to work, those fields must be accessible from
 * this package. The static inject methods each perform a single assignment and can be called
 * individually, without creating an injector.
 */
package at.lanrotix.app.service.local.android;

import at.lanrotix.app.service.external.FcmTokenUpdateService;
import at.lanrotix.app.service.external.android.SyncScheduler;
import at.lanrotix.app.service.local.AccountService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquirrelFirebaseMessagingService_MembersInjector implements MembersInjector<SquirrelFirebaseMessagingService> {
  private final Provider<SyncScheduler> syncSchedulerProvider;

  private final Provider<FcmTokenService> fcmTokenServiceProvider;

  private final Provider<FcmTokenUpdateService> fcmTokenUpdateServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  /**
   * Only the provider references are stored here, and nothing is resolved until injectMembers
   * runs.
   */
  public SquirrelFirebaseMessagingService_MembersInjector(
      Provider<SyncScheduler> syncSchedulerProvider,
      Provider<FcmTokenService> fcmTokenServiceProvider,
      Provider<FcmTokenUpdateService> fcmTokenUpdateServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.fcmTokenServiceProvider = fcmTokenServiceProvider;
    this.fcmTokenUpdateServiceProvider = fcmTokenUpdateServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  public static MembersInjector<SquirrelFirebaseMessagingService> create(
      Provider<SyncScheduler> syncSchedulerProvider,
      Provider<FcmTokenService> fcmTokenServiceProvider,
      Provider<FcmTokenUpdateService> fcmTokenUpdateServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    return new SquirrelFirebaseMessagingService_MembersInjector(syncSchedulerProvider, fcmTokenServiceProvider, fcmTokenUpdateServiceProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(SquirrelFirebaseMessagingService instance) {
    // All four fields are written on every call, so calling injectMembers twice replaces each
    // field with whatever its provider returns then.
    injectSyncScheduler(instance, syncSchedulerProvider.get());
    injectFcmTokenService(instance, fcmTokenServiceProvider.get());
    injectFcmTokenUpdateService(instance, fcmTokenUpdateServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  public static void injectSyncScheduler(SquirrelFirebaseMessagingService instance,
      SyncScheduler syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }

  public static void injectFcmTokenService(SquirrelFirebaseMessagingService instance,
      FcmTokenService fcmTokenService) {
    instance.fcmTokenService = fcmTokenService;
  }

  public static void injectFcmTokenUpdateService(SquirrelFirebaseMessagingService instance,
      FcmTokenUpdateService fcmTokenUpdateService) {
    instance.fcmTokenUpdateService = fcmTokenUpdateService;
  }

  public static void injectAccountService(SquirrelFirebaseMessagingService instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}

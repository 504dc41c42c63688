/*
 * Fills StoreFragment's versionManager, accountService and authService fields for Dagger. The
 * injector is built once from three providers through create or the constructor. injectMembers
 * then pulls one value from each provider and assigns it in a fixed order. The static inject
 * methods write a single field directly, which requires those fields to be reachable from this
 * package.
 */
package at.lanrotix.app.ui.parts.store;

import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  public StoreFragment_MembersInjector(
      Provider<VersionManager> versionManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<AuthService> authServiceProvider) {
    this.versionManagerProvider = versionManagerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<VersionManager> versionManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<AuthService> authServiceProvider) {
    return new StoreFragment_MembersInjector(
        versionManagerProvider, accountServiceProvider, authServiceProvider);
  }

  /**
   * Each call asks every provider again via get(). Whether the values are shared or new depends on
   * how the providers are scoped.
   */
  @Override
  public void injectMembers(StoreFragment instance) {
    injectVersionManager(instance, versionManagerProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  public static void injectVersionManager(StoreFragment instance, VersionManager versionManager) {
    instance.versionManager = versionManager;
  }

  public static void injectAccountService(StoreFragment instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectAuthService(StoreFragment instance, AuthService authService) {
    instance.authService = authService;
  }
}

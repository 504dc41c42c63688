/*
 * Dagger factory that gets a VersionManager by calling the provides method on a VersioningModule
 * instance with an ActionStorage, AppInfoService and Clock. get resolves the three providers on
 * each call and hands them to the static method, which checks the module's result for null before
 * returning it.
 */
package at.lanrotix.app.service.versioning;

import at.lanrotix.app.persistence.ActionStorage;
import at.lanrotix.app.service.local.android.AppInfoService;
import at.lanrotix.app.service.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VersioningModule_ProvideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory
    implements Factory<VersionManager> {
  /**
   * Module instance whose method produces the VersionManager, kept so that every get call can
   * invoke it.
   */
  private final VersioningModule module;

  private final Provider<ActionStorage> storageProvider;

  private final Provider<AppInfoService> appInfoServiceProvider;

  private final Provider<Clock> clockProvider;

  public VersioningModule_ProvideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(
      VersioningModule module,
      Provider<ActionStorage> storageProvider,
      Provider<AppInfoService> appInfoServiceProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.appInfoServiceProvider = appInfoServiceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public VersionManager get() {
    // Providers are resolved in storage, app info, clock order on each call. Whether the same
    // VersionManager comes back depends on the module method.
    return provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32Release(
        module, storageProvider.get(), appInfoServiceProvider.get(), clockProvider.get());
  }

  public static VersioningModule_ProvideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory
      create(
          VersioningModule module,
          Provider<ActionStorage> storageProvider,
          Provider<AppInfoService> appInfoServiceProvider,
          Provider<Clock> clockProvider) {
    return new VersioningModule_ProvideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(
        module, storageProvider, appInfoServiceProvider, clockProvider);
  }

  public static VersionManager provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32Release(
      VersioningModule module,
      ActionStorage storage,
      AppInfoService appInfoService,
      Clock clock) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null VersionManager.
    return Preconditions.checkNotNullFromProvides(
        module.provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32Release(
            storage, appInfoService, clock));
  }
}

/*
 * Sets the four dependency fields of a MainDispatchActivity from Dagger providers. The constructor
 * or create keeps one provider per dependency. injectMembers then asks each provider for a value
 * and passes it to the matching static setter, which writes the activity's field directly. Each
 * static setter can also be called on its own to set a single field without going through the
 * providers.
 */
package at.lanrotix.app.ui.parts.dispatch;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDispatchActivity_MembersInjector implements MembersInjector<MainDispatchActivity> {
  /**
   * Providers are held instead of values, so a dependency is only fetched when injectMembers runs,
   * not when this injector is built.
   */
  private final Provider<StartupDispatcher> startupDispatcherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<TenantService> tenantServiceProvider;

  public MainDispatchActivity_MembersInjector(Provider<StartupDispatcher> startupDispatcherProvider,
      Provider<Analytics> analyticsProvider, Provider<VersionManager> versionManagerProvider,
      Provider<TenantService> tenantServiceProvider) {
    this.startupDispatcherProvider = startupDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  /**
   * Has the same effect as the constructor. Neither checks for null, so a null provider only fails
   * with a NullPointerException once injectMembers calls get on it.
   */
  public static MembersInjector<MainDispatchActivity> create(
      Provider<StartupDispatcher> startupDispatcherProvider, Provider<Analytics> analyticsProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<TenantService> tenantServiceProvider) {
    return new MainDispatchActivity_MembersInjector(startupDispatcherProvider, analyticsProvider, versionManagerProvider, tenantServiceProvider);
  }

  @Override
  public void injectMembers(MainDispatchActivity instance) {
    // Fields are filled in a fixed order: dispatcher, analytics, version manager, tenant service.
    // Each get happens right before its assignment, so if one provider throws, the earlier fields
    // are already set and the later ones stay unset.
    injectStartupDispatcher(instance, startupDispatcherProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectVersionManager(instance, versionManagerProvider.get());
    injectTenantService(instance, tenantServiceProvider.get());
  }

  public static void injectStartupDispatcher(MainDispatchActivity instance,
      StartupDispatcher startupDispatcher) {
    // Assigns the field directly, so MainDispatchActivity must keep startupDispatcher visible to
    // this package; making it private breaks this setter.
    instance.startupDispatcher = startupDispatcher;
  }

  public static void injectAnalytics(MainDispatchActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVersionManager(MainDispatchActivity instance,
      VersionManager versionManager) {
    instance.versionManager = versionManager;
  }

  public static void injectTenantService(MainDispatchActivity instance,
      TenantService tenantService) {
    instance.tenantService = tenantService;
  }
}

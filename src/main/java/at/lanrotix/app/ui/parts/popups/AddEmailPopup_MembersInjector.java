/*
 * Fills an AddEmailPopup's injectable fields with an auth service, a version manager, schedulers
 * and analytics. Each Provider is stored at construction and queried once on each injectMembers
 * call. Whether popups share the same objects therefore depends on how each provider is bound. The
 * static inject methods are plain field assignments, and calling one on its own sets only that
 * field.
 */
package at.lanrotix.app.ui.parts.popups;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmailPopup_MembersInjector implements MembersInjector<AddEmailPopup> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddEmailPopup_MembersInjector(
      Provider<AuthService> authServiceProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Analytics> analyticsProvider) {
    this.authServiceProvider = authServiceProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AddEmailPopup> create(
      Provider<AuthService> authServiceProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Analytics> analyticsProvider) {
    // Static factory that builds the same injector as the constructor.
    return new AddEmailPopup_MembersInjector(
        authServiceProvider, versionManagerProvider, schedulersProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AddEmailPopup instance) {
    // Fields are set in this order; if a provider's get() throws, the fields after it stay unset.
    injectAuthService(instance, authServiceProvider.get());
    injectVersionManager(instance, versionManagerProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAuthService(AddEmailPopup instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectVersionManager(AddEmailPopup instance, VersionManager versionManager) {
    instance.versionManager = versionManager;
  }

  public static void injectSchedulers(AddEmailPopup instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(AddEmailPopup instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

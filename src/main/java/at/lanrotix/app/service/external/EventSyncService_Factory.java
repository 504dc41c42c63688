/*
 * Builds EventSyncService objects from four providers: a SyncService, a SyncManager, a
 * SyncProgressReporting and an Analytics. The constructor and create only store the providers.
 * get() resolves them one call each, in that order, and newInstance passes the four results
 * straight to the EventSyncService constructor.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.SyncProgressReporting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSyncService_Factory implements Factory<EventSyncService> {
  private final Provider<SyncService> syncServiceProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<SyncProgressReporting> syncProgressReportingProvider;

  private final Provider<Analytics> analyticsProvider;

  public EventSyncService_Factory(Provider<SyncService> syncServiceProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<SyncProgressReporting> syncProgressReportingProvider,
      Provider<Analytics> analyticsProvider) {
    this.syncServiceProvider = syncServiceProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.syncProgressReportingProvider = syncProgressReportingProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventSyncService get() {
    // The providers are called left to right. If one throws, the later ones are not called and no
    // EventSyncService is made.
    return newInstance(syncServiceProvider.get(), syncManagerProvider.get(), syncProgressReportingProvider.get(), analyticsProvider.get());
  }

  public static EventSyncService_Factory create(Provider<SyncService> syncServiceProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<SyncProgressReporting> syncProgressReportingProvider,
      Provider<Analytics> analyticsProvider) {
    return new EventSyncService_Factory(syncServiceProvider, syncManagerProvider, syncProgressReportingProvider, analyticsProvider);
  }

  /**
   * Direct route for code holding ready objects; it does no null checks, and each call creates a
   * new EventSyncService.
   */
  public static EventSyncService newInstance(SyncService syncService, SyncManager syncManager,
      SyncProgressReporting syncProgressReporting, Analytics analytics) {
    return new EventSyncService(syncService, syncManager, syncProgressReporting, analytics);
  }
}

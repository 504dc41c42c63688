/*
 * Supplies SyncWorker objects to Dagger: three stored providers are resolved on each get call and
 * passed through newInstance to the SyncWorker constructor, while create builds the factory from
 * providers without resolving any of them.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncWorker_Factory implements Factory<SyncWorker> {
  private final Provider<EventSyncService> eventSyncServiceProvider;

  private final Provider<SyncRequestDispatcher> syncRequestDispatcherProvider;

  private final Provider<Analytics> analyticsProvider;

  public SyncWorker_Factory(Provider<EventSyncService> eventSyncServiceProvider,
      Provider<SyncRequestDispatcher> syncRequestDispatcherProvider,
      Provider<Analytics> analyticsProvider) {
    this.eventSyncServiceProvider = eventSyncServiceProvider;
    this.syncRequestDispatcherProvider = syncRequestDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SyncWorker get() {
    // A fresh SyncWorker is constructed per call, with the event sync service, dispatcher and
    // analytics taken from their providers in that order.
    return newInstance(eventSyncServiceProvider.get(), syncRequestDispatcherProvider.get(), analyticsProvider.get());
  }

  public static SyncWorker_Factory create(Provider<EventSyncService> eventSyncServiceProvider,
      Provider<SyncRequestDispatcher> syncRequestDispatcherProvider,
      Provider<Analytics> analyticsProvider) {
    return new SyncWorker_Factory(eventSyncServiceProvider, syncRequestDispatcherProvider, analyticsProvider);
  }

  public static SyncWorker newInstance(EventSyncService eventSyncService,
      SyncRequestDispatcher syncRequestDispatcher, Analytics analytics) {
    // Parameter order must stay aligned with the SyncWorker constructor and with the call in get.
    return new SyncWorker(eventSyncService, syncRequestDispatcher, analytics);
  }
}

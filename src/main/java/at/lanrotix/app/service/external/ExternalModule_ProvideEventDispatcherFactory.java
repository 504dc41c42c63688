/*
 * Supplies an EventDispatcher to Dagger by resolving five dependencies from their providers and
 * passing them to ExternalModule.provideEventDispatcher. get() asks every provider again on each
 * request, so whether the result is shared depends on the providers and the component, not on this
 * class. create builds the factory from providers, while the static provideEventDispatcher lets
 * callers that already hold the instances skip the providers.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.event.EventDispatcher;
import at.lanrotix.app.service.local.android.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExternalModule_ProvideEventDispatcherFactory implements Factory<EventDispatcher> {
  private final ExternalModule module;

  private final Provider<EventSyncService> eventSyncServiceProvider;

  /**
   * Two providers here have type EventBus: this one feeds the syncBus argument and
   * updateBusProvider feeds updateBus. Swapping them still compiles, so their order in the
   * constructor and in create must match the module method.
   */
  private final Provider<EventBus> syncBusProvider;

  private final Provider<VersioningService> versioningServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<EventBus> updateBusProvider;

  public ExternalModule_ProvideEventDispatcherFactory(
      ExternalModule module,
      Provider<EventSyncService> eventSyncServiceProvider,
      Provider<EventBus> syncBusProvider,
      Provider<VersioningService> versioningServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<EventBus> updateBusProvider) {
    this.module = module;
    this.eventSyncServiceProvider = eventSyncServiceProvider;
    this.syncBusProvider = syncBusProvider;
    this.versioningServiceProvider = versioningServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.updateBusProvider = updateBusProvider;
  }

  @Override
  public EventDispatcher get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later providers
    // from running.
    return provideEventDispatcher(module, eventSyncServiceProvider.get(), syncBusProvider.get(), versioningServiceProvider.get(), notificationServiceProvider.get(), updateBusProvider.get());
  }

  public static ExternalModule_ProvideEventDispatcherFactory create(
      ExternalModule module,
      Provider<EventSyncService> eventSyncServiceProvider,
      Provider<EventBus> syncBusProvider,
      Provider<VersioningService> versioningServiceProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<EventBus> updateBusProvider) {
    return new ExternalModule_ProvideEventDispatcherFactory(module, eventSyncServiceProvider, syncBusProvider, versioningServiceProvider, notificationServiceProvider, updateBusProvider);
  }

  public static EventDispatcher provideEventDispatcher(ExternalModule instance,
      EventSyncService eventSyncService, EventBus syncBus, VersioningService versioningService,
      NotificationService notificationService, EventBus updateBus) {
    // checkNotNullFromProvides throws if the module method returns null, so a null dispatcher
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDispatcher(eventSyncService, syncBus, versioningService, notificationService, updateBus));
  }
}

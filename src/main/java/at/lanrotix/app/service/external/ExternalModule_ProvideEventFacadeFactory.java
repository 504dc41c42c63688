/*
 * Supplies an EventFacade by passing the update bus and a SyncRequestDispatcher, each taken from
 * its provider, to ExternalModule.provideEventFacade. A null result throws instead of being
 * returned. create wraps the providers, and the static provideEventFacade serves callers that hold
 * the instances directly.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.event.EventFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExternalModule_ProvideEventFacadeFactory implements Factory<EventFacade> {
  private final ExternalModule module;

  /**
   * This EventBus must be the update bus, since the module method receives it as updateBus.
   * Another EventBus provider has the same type and would be accepted without complaint.
   */
  private final Provider<EventBus> updateBusProvider;

  private final Provider<SyncRequestDispatcher> syncRequestDispatcherProvider;

  public ExternalModule_ProvideEventFacadeFactory(ExternalModule module,
      Provider<EventBus> updateBusProvider,
      Provider<SyncRequestDispatcher> syncRequestDispatcherProvider) {
    this.module = module;
    this.updateBusProvider = updateBusProvider;
    this.syncRequestDispatcherProvider = syncRequestDispatcherProvider;
  }

  @Override
  public EventFacade get() {
    return provideEventFacade(module, updateBusProvider.get(), syncRequestDispatcherProvider.get());
  }

  public static ExternalModule_ProvideEventFacadeFactory create(ExternalModule module,
      Provider<EventBus> updateBusProvider,
      Provider<SyncRequestDispatcher> syncRequestDispatcherProvider) {
    return new ExternalModule_ProvideEventFacadeFactory(module, updateBusProvider, syncRequestDispatcherProvider);
  }

  public static EventFacade provideEventFacade(ExternalModule instance, EventBus updateBus,
      SyncRequestDispatcher syncRequestDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventFacade(updateBus, syncRequestDispatcher));
  }
}

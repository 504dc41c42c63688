/*
 * Supplies SyncProgressReporting by handing the sync EventBus, obtained from its provider, to
 * ExternalModule.provideSyncProgressReporting, and throws on a null result. create wraps the
 * provider, and the static method takes a ready bus.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.event.SyncProgressReporting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExternalModule_ProvideSyncProgressReportingFactory implements Factory<SyncProgressReporting> {
  private final ExternalModule module;

  /**
   * This must resolve to the sync bus. The update bus is also an EventBus, so a wrong binding
   * would compile and the reporter would silently be handed the other bus.
   */
  private final Provider<EventBus> syncBusProvider;

  public ExternalModule_ProvideSyncProgressReportingFactory(ExternalModule module,
      Provider<EventBus> syncBusProvider) {
    this.module = module;
    this.syncBusProvider = syncBusProvider;
  }

  @Override
  public SyncProgressReporting get() {
    return provideSyncProgressReporting(module, syncBusProvider.get());
  }

  public static ExternalModule_ProvideSyncProgressReportingFactory create(ExternalModule module,
      Provider<EventBus> syncBusProvider) {
    return new ExternalModule_ProvideSyncProgressReportingFactory(module, syncBusProvider);
  }

  public static SyncProgressReporting provideSyncProgressReporting(ExternalModule instance,
      EventBus syncBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncProgressReporting(syncBus));
  }
}

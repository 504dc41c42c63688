/*
 * Supplies the sync EventBus by calling ExternalModule.provideSyncBus on every get(). Whether one
 * bus is shared depends on the module or on scoping around this factory, and a null result raises
 * an exception.
 */
package at.lanrotix.app.service.external;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ExternalModule_ProvideSyncBusFactory implements Factory<EventBus> {
  private final ExternalModule module;

  public ExternalModule_ProvideSyncBusFactory(ExternalModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideSyncBus(module);
  }

  public static ExternalModule_ProvideSyncBusFactory create(ExternalModule module) {
    return new ExternalModule_ProvideSyncBusFactory(module);
  }

  public static EventBus provideSyncBus(ExternalModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncBus());
  }
}

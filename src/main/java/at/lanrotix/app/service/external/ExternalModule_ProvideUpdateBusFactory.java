/*
 * Supplies the update EventBus by calling ExternalModule.provideUpdateBus on each get(), with no
 * other inputs. The module method decides whether one bus is reused, and a null result throws from
 * checkNotNullFromProvides.
 */
package at.lanrotix.app.service.external;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ExternalModule_ProvideUpdateBusFactory implements Factory<EventBus> {
  private final ExternalModule module;

  public ExternalModule_ProvideUpdateBusFactory(ExternalModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideUpdateBus(module);
  }

  public static ExternalModule_ProvideUpdateBusFactory create(ExternalModule module) {
    return new ExternalModule_ProvideUpdateBusFactory(module);
  }

  public static EventBus provideUpdateBus(ExternalModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateBus());
  }
}

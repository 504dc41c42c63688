/*
 * Wraps ServiceModule.provideClock as a Dagger Factory for Clock; get() passes the held module to
 * the static provideClock, which invokes the module and applies Dagger's null check to the result.
 */
package at.lanrotix.app.service;

import at.lanrotix.app.service.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideClockFactory implements Factory<Clock> {
  private final ServiceModule module;

  public ServiceModule_ProvideClockFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static ServiceModule_ProvideClockFactory create(ServiceModule module) {
    return new ServiceModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(ServiceModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}

/*
 * Supplies the SyncRequestDispatcher through ExternalModule.provideSyncRequestDispatcher, which
 * takes no arguments here. Each get() calls the module again, and a null result throws instead of
 * entering the graph. create and the constructor are two equivalent ways to build the factory.
 */
package at.lanrotix.app.service.external;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalModule_ProvideSyncRequestDispatcherFactory implements Factory<SyncRequestDispatcher> {
  private final ExternalModule module;

  public ExternalModule_ProvideSyncRequestDispatcherFactory(ExternalModule module) {
    this.module = module;
  }

  @Override
  public SyncRequestDispatcher get() {
    return provideSyncRequestDispatcher(module);
  }

  public static ExternalModule_ProvideSyncRequestDispatcherFactory create(ExternalModule module) {
    return new ExternalModule_ProvideSyncRequestDispatcherFactory(module);
  }

  public static SyncRequestDispatcher provideSyncRequestDispatcher(ExternalModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncRequestDispatcher());
  }
}

/*
 * Supplies the SyncManager by calling ExternalModule.provideSyncManager on every get(), with no
 * dependencies of its own. Its lock only coordinates callers that hold the same instance, so reuse
 * has to come from the module or component scope; a null result throws.
 */
package at.lanrotix.app.service.external;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalModule_ProvideSyncManagerFactory implements Factory<SyncManager> {
  private final ExternalModule module;

  public ExternalModule_ProvideSyncManagerFactory(ExternalModule module) {
    this.module = module;
  }

  @Override
  public SyncManager get() {
    return provideSyncManager(module);
  }

  public static ExternalModule_ProvideSyncManagerFactory create(ExternalModule module) {
    return new ExternalModule_ProvideSyncManagerFactory(module);
  }

  public static SyncManager provideSyncManager(ExternalModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncManager());
  }
}

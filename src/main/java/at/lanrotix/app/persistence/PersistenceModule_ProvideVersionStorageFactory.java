/*
 * Supplies an ActionStorage, built by PersistenceModule.provideVersionStorage from a Context,
 * through get or the static helpers; it needs no DaoSession, only the Context.
 */
package at.lanrotix.app.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideVersionStorageFactory implements Factory<ActionStorage> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideVersionStorageFactory(
      PersistenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionStorage get() {
    // The Context is pulled from the provider each time an ActionStorage is requested.
    return provideVersionStorage(module, contextProvider.get());
  }

  public static PersistenceModule_ProvideVersionStorageFactory create(
      PersistenceModule module, Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideVersionStorageFactory(module, contextProvider);
  }

  public static ActionStorage provideVersionStorage(PersistenceModule instance, Context context) {
    // A null ActionStorage from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionStorage(context));
  }
}

/*
 * Creates the DaoMaster.DevOpenHelper from an Android Context, the first step of the chain that
 * goes on to the SQLiteDatabase, the DaoMaster and the DaoSession. get resolves the context
 * provider and passes the context to the module's provideDevOpenHelper.
 */
package at.lanrotix.app.persistence;

import android.content.Context;

import at.lanrotix.app.persistence.impl.greendao.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDevOpenHelperFactory
    implements Factory<DaoMaster.DevOpenHelper> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDevOpenHelperFactory(
      PersistenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoMaster.DevOpenHelper get() {
    return provideDevOpenHelper(module, contextProvider.get());
  }

  public static PersistenceModule_ProvideDevOpenHelperFactory create(
      PersistenceModule module, Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideDevOpenHelperFactory(module, contextProvider);
  }

  /**
   * Static form for callers holding a module and a context directly; a null from the module
   * becomes a NullPointerException.
   */
  public static DaoMaster.DevOpenHelper provideDevOpenHelper(
      PersistenceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevOpenHelper(context));
  }
}

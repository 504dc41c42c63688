/*
 * Obtains the SQLiteDatabase from a DaoMaster.DevOpenHelper: get resolves the helper provider and
 * passes the helper to the module's provideDatabase. Its output feeds the DaoMaster factory, and
 * since nothing is cached, each get call goes through the module's database method again.
 */
package at.lanrotix.app.persistence;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.greendao.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDatabaseFactory implements Factory<SQLiteDatabase> {
  private final PersistenceModule module;

  private final Provider<DaoMaster.DevOpenHelper> helperProvider;

  public PersistenceModule_ProvideDatabaseFactory(
      PersistenceModule module, Provider<DaoMaster.DevOpenHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return provideDatabase(module, helperProvider.get());
  }

  public static PersistenceModule_ProvideDatabaseFactory create(
      PersistenceModule module, Provider<DaoMaster.DevOpenHelper> helperProvider) {
    return new PersistenceModule_ProvideDatabaseFactory(module, helperProvider);
  }

  /**
   * Static form used without a factory instance; a null database from the module is rejected with
   * a NullPointerException.
   */
  public static SQLiteDatabase provideDatabase(PersistenceModule instance, DaoMaster.DevOpenHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(helper));
  }
}

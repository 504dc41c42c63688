/*
 * Turns an open SQLiteDatabase into a greenDAO DaoMaster by passing the database provider's result
 * to the module's provideDaoMaster. It sits between the database factory, which gets the database
 * from a DevOpenHelper, and the DaoSession factory, which consumes the DaoMaster.
 */
package at.lanrotix.app.persistence;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.greendao.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {
  private final PersistenceModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public PersistenceModule_ProvideDaoMasterFactory(
      PersistenceModule module, Provider<SQLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DaoMaster get() {
    return provideDaoMaster(module, databaseProvider.get());
  }

  public static PersistenceModule_ProvideDaoMasterFactory create(
      PersistenceModule module, Provider<SQLiteDatabase> databaseProvider) {
    return new PersistenceModule_ProvideDaoMasterFactory(module, databaseProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module yields no
   * DaoMaster, so a null never reaches the session factory.
   */
  public static DaoMaster provideDaoMaster(PersistenceModule instance, SQLiteDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoMaster(database));
  }
}

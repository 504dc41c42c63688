/*
 * Opens a DaoSession from a DaoMaster: get resolves the master provider and passes the master to
 * the module's provideDaoSession. The session is the shared input of the deletion helper and the
 * DAO factories, so how often a new session is made depends on how this factory is wrapped.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoMaster;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final PersistenceModule module;

  private final Provider<DaoMaster> masterProvider;

  public PersistenceModule_ProvideDaoSessionFactory(
      PersistenceModule module, Provider<DaoMaster> masterProvider) {
    this.module = module;
    this.masterProvider = masterProvider;
  }

  @Override
  public DaoSession get() {
    return provideDaoSession(module, masterProvider.get());
  }

  public static PersistenceModule_ProvideDaoSessionFactory create(
      PersistenceModule module, Provider<DaoMaster> masterProvider) {
    return new PersistenceModule_ProvideDaoSessionFactory(module, masterProvider);
  }

  /**
   * A null session from the module becomes a NullPointerException here.
   */
  public static DaoSession provideDaoSession(PersistenceModule instance, DaoMaster master) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaoSession(master));
  }
}

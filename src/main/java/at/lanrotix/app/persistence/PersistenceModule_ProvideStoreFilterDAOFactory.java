/*
 * Supplies StoreFilterDAO by calling PersistenceModule.provideStoreFilterDAO with a DaoSession and
 * a DeletionHelper. Unlike the lesson and question DAOs, it takes no other DAO as input, so no DAO
 * factory has to run before it.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideStoreFilterDAOFactory implements Factory<StoreFilterDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideStoreFilterDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.deletionHelperProvider = deletionHelperProvider;
  }

  @Override
  public StoreFilterDAO get() {
    // The session is fetched before the DeletionHelper, and both are requested anew on each call
    // rather than kept by this factory.
    return provideStoreFilterDAO(module, sessionProvider.get(), deletionHelperProvider.get());
  }

  public static PersistenceModule_ProvideStoreFilterDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideStoreFilterDAOFactory(module, sessionProvider, deletionHelperProvider);
  }

  public static StoreFilterDAO provideStoreFilterDAO(PersistenceModule instance, DaoSession session, DeletionHelper deletionHelper) {
    // A null from the module is reported as a NullPointerException rather than passed on to
    // whoever injects the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFilterDAO(session, deletionHelper));
  }
}

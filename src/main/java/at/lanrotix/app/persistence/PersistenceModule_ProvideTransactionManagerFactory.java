/*
 * Supplies the TransactionManager binding: get obtains the DaoSession from its provider and hands
 * it to PersistenceModule.provideTransactionManager. Its only input is the same DaoSession type
 * that the DAO factories in this package take.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideTransactionManagerFactory implements Factory<TransactionManager> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideTransactionManagerFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TransactionManager get() {
    // Each call asks for the session anew; whether the manager or the session is reused depends on
    // how the graph scopes them.
    return provideTransactionManager(module, sessionProvider.get());
  }

  public static PersistenceModule_ProvideTransactionManagerFactory create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideTransactionManagerFactory(module, sessionProvider);
  }

  public static TransactionManager provideTransactionManager(PersistenceModule instance, DaoSession session) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionManager(session));
  }
}

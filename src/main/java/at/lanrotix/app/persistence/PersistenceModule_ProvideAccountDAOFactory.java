/*
 * Supplies an AccountDAO by asking the session provider for a DaoSession and handing it to the
 * module's provideAccountDAO. No instance is kept here, so every get call asks the module again
 * unless the module or the session provider shares one.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAccountDAOFactory implements Factory<AccountDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideAccountDAOFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AccountDAO get() {
    return provideAccountDAO(module, sessionProvider.get());
  }

  public static PersistenceModule_ProvideAccountDAOFactory create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideAccountDAOFactory(module, sessionProvider);
  }

  /**
   * Static entry point that skips the Provider; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static AccountDAO provideAccountDAO(PersistenceModule instance, DaoSession session) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDAO(session));
  }
}

/*
 * Supplies an EvaluationQuestInstanceClassStatusDAO, which, like the course status DAO, needs only
 * a DaoSession. get resolves the session provider and passes the session to the module's
 * provideEvaluationQuestInstanceClassStatusDAO.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEvaluationQuestInstanceClassStatusDAOFactory
    implements Factory<EvaluationQuestInstanceClassStatusDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideEvaluationQuestInstanceClassStatusDAOFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Each call resolves the session again and calls the module again; whether the same DAO comes
   * back depends on the module or on how this factory is scoped.
   */
  @Override
  public EvaluationQuestInstanceClassStatusDAO get() {
    return provideEvaluationQuestInstanceClassStatusDAO(module, sessionProvider.get());
  }

  public static PersistenceModule_ProvideEvaluationQuestInstanceClassStatusDAOFactory create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideEvaluationQuestInstanceClassStatusDAOFactory(
        module, sessionProvider);
  }

  /**
   * A null result from the module is turned into a NullPointerException.
   */
  public static EvaluationQuestInstanceClassStatusDAO provideEvaluationQuestInstanceClassStatusDAO(
      PersistenceModule instance, DaoSession session) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEvaluationQuestInstanceClassStatusDAO(session));
  }
}

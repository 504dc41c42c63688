/*
 * Supplies an EvaluationQuestInstanceDAO by resolving a DaoSession and a DeletionHelper and
 * handing them, session first, to the module's provideEvaluationQuestInstanceDAO. The factory
 * stores only the module and the two providers, so nothing is resolved until get is called.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEvaluationQuestInstanceDAOFactory
    implements Factory<EvaluationQuestInstanceDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideEvaluationQuestInstanceDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.deletionHelperProvider = deletionHelperProvider;
  }

  /**
   * Repeated calls resolve both providers again and ask the module for a result each time.
   */
  @Override
  public EvaluationQuestInstanceDAO get() {
    return provideEvaluationQuestInstanceDAO(module, sessionProvider.get(), deletionHelperProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor, so the providers may still be unready when it
   * runs.
   */
  public static PersistenceModule_ProvideEvaluationQuestInstanceDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideEvaluationQuestInstanceDAOFactory(
        module, sessionProvider, deletionHelperProvider);
  }

  /**
   * A null DAO from the module is turned into a NullPointerException.
   */
  public static EvaluationQuestInstanceDAO provideEvaluationQuestInstanceDAO(
      PersistenceModule instance, DaoSession session, DeletionHelper deletionHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEvaluationQuestInstanceDAO(session, deletionHelper));
  }
}

/*
 * Supplies an EvaluationQuestDAO by resolving a DaoSession and a DeletionHelper and passing them,
 * in that order, to the module's provideEvaluationQuestDAO. It has the same shape as the course
 * DAO factory: two providers, no cached instance, and a null check on the module's result.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEvaluationQuestDAOFactory
    implements Factory<EvaluationQuestDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideEvaluationQuestDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.deletionHelperProvider = deletionHelperProvider;
  }

  /**
   * Both providers are resolved on every call, so a DAO built later can get a different session or
   * helper if those providers are not scoped.
   */
  @Override
  public EvaluationQuestDAO get() {
    return provideEvaluationQuestDAO(
        module, sessionProvider.get(), deletionHelperProvider.get());
  }

  public static PersistenceModule_ProvideEvaluationQuestDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideEvaluationQuestDAOFactory(
        module, sessionProvider, deletionHelperProvider);
  }

  /**
   * A null from the module raises a NullPointerException rather than being injected.
   */
  public static EvaluationQuestDAO provideEvaluationQuestDAO(
      PersistenceModule instance, DaoSession session, DeletionHelper deletionHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEvaluationQuestDAO(session, deletionHelper));
  }
}

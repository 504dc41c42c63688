/*
 * Supplies an EvaluationQuestInstanceAttemptDAO from a DaoSession and a DeletionHelper taken from
 * their providers. get passes them, session first, to the module's
 * provideEvaluationQuestInstanceAttemptDAO and returns the non-null result.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEvaluationQuestInstanceAttemptDAOFactory
    implements Factory<EvaluationQuestInstanceAttemptDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  /**
   * The DeletionHelper behind this provider is itself built from a DaoSession, so the attempt DAO
   * depends on the session twice, once directly and once through the helper.
   */
  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideEvaluationQuestInstanceAttemptDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.deletionHelperProvider = deletionHelperProvider;
  }

  /**
   * No instance is kept; each call resolves both providers and asks the module anew.
   */
  @Override
  public EvaluationQuestInstanceAttemptDAO get() {
    return provideEvaluationQuestInstanceAttemptDAO(
        module, sessionProvider.get(), deletionHelperProvider.get());
  }

  public static PersistenceModule_ProvideEvaluationQuestInstanceAttemptDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideEvaluationQuestInstanceAttemptDAOFactory(
        module, sessionProvider, deletionHelperProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static EvaluationQuestInstanceAttemptDAO provideEvaluationQuestInstanceAttemptDAO(
      PersistenceModule instance, DaoSession session, DeletionHelper deletionHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEvaluationQuestInstanceAttemptDAO(session, deletionHelper));
  }
}

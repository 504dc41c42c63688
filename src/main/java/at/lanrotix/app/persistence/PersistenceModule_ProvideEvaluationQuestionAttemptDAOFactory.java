/*
 * Supplies an EvaluationQuestionAttemptDAO from a DaoSession and a Jackson ObjectMapper, passed in
 * that order to the module's provideEvaluationQuestionAttemptDAO. Unlike the quest instance
 * factories it takes no DeletionHelper; the ObjectMapper is its one input from outside the
 * database chain.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEvaluationQuestionAttemptDAOFactory
    implements Factory<EvaluationQuestionAttemptDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  /**
   * Resolved on each get call alongside the session, so whether DAOs share one ObjectMapper
   * depends on how this provider is supplied.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  public PersistenceModule_ProvideEvaluationQuestionAttemptDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public EvaluationQuestionAttemptDAO get() {
    return provideEvaluationQuestionAttemptDAO(
        module, sessionProvider.get(), objectMapperProvider.get());
  }

  public static PersistenceModule_ProvideEvaluationQuestionAttemptDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new PersistenceModule_ProvideEvaluationQuestionAttemptDAOFactory(
        module, sessionProvider, objectMapperProvider);
  }

  /**
   * Static form usable without a factory; checkNotNullFromProvides throws a NullPointerException
   * if the module returns null.
   */
  public static EvaluationQuestionAttemptDAO provideEvaluationQuestionAttemptDAO(
      PersistenceModule instance, DaoSession session, ObjectMapper objectMapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEvaluationQuestionAttemptDAO(session, objectMapper));
  }
}

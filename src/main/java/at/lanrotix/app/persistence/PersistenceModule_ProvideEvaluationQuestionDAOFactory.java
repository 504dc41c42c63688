/*
 * Supplies an EvaluationQuestionDAO from three inputs: a DaoSession, a DeletionHelper and a
 * Jackson ObjectMapper. get resolves all three providers and passes them, in that order, to the
 * module's provideEvaluationQuestionDAO; the factory keeps no instance of its own.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideEvaluationQuestionDAOFactory
    implements Factory<EvaluationQuestionDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  /**
   * The ObjectMapper is the one dependency here not built from the database chain that starts at
   * the DevOpenHelper.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  public PersistenceModule_ProvideEvaluationQuestionDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.deletionHelperProvider = deletionHelperProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Providers are resolved in argument order, session, deletion helper, then object mapper; the
   * helper's own provider resolves a session as well, so an unscoped session provider can yield
   * two different sessions here.
   */
  @Override
  public EvaluationQuestionDAO get() {
    return provideEvaluationQuestionDAO(
        module, sessionProvider.get(), deletionHelperProvider.get(), objectMapperProvider.get());
  }

  public static PersistenceModule_ProvideEvaluationQuestionDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new PersistenceModule_ProvideEvaluationQuestionDAOFactory(
        module, sessionProvider, deletionHelperProvider, objectMapperProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static EvaluationQuestionDAO provideEvaluationQuestionDAO(
      PersistenceModule instance,
      DaoSession session,
      DeletionHelper deletionHelper,
      ObjectMapper objectMapper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEvaluationQuestionDAO(session, deletionHelper, objectMapper));
  }
}

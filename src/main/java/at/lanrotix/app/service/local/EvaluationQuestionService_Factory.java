/*
 * Builds EvaluationQuestionService objects for the dependency graph from one DAO provider. The
 * provider is only stored at construction. get() resolves it on each call and hands the DAO to
 * newInstance, the one place the service constructor is called.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.EvaluationQuestionDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new EvaluationQuestionService around whatever DAO the
 * provider supplies.
 */
public final class EvaluationQuestionService_Factory implements Factory<EvaluationQuestionService> {
  private final Provider<EvaluationQuestionDAO> evaluationQuestionDAOProvider;

  public EvaluationQuestionService_Factory(
      Provider<EvaluationQuestionDAO> evaluationQuestionDAOProvider) {
    this.evaluationQuestionDAOProvider = evaluationQuestionDAOProvider;
  }

  @Override
  public EvaluationQuestionService get() {
    return newInstance(evaluationQuestionDAOProvider.get());
  }

  public static EvaluationQuestionService_Factory create(
      Provider<EvaluationQuestionDAO> evaluationQuestionDAOProvider) {
    return new EvaluationQuestionService_Factory(evaluationQuestionDAOProvider);
  }

  /**
   * Bypasses the provider, so callers with a DAO at hand can build the service directly.
   */
  public static EvaluationQuestionService newInstance(EvaluationQuestionDAO evaluationQuestionDAO) {
    return new EvaluationQuestionService(evaluationQuestionDAO);
  }
}

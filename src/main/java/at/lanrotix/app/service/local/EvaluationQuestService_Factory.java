/*
 * Builds EvaluationQuestService objects for the dependency graph from one DAO provider. create()
 * and the constructor only store it, and get() resolves it and delegates to newInstance, which
 * calls the service constructor.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.EvaluationQuestDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new EvaluationQuestService around whatever DAO the
 * provider supplies.
 */
public final class EvaluationQuestService_Factory implements Factory<EvaluationQuestService> {
  private final Provider<EvaluationQuestDAO> evaluationQuestDAOProvider;

  public EvaluationQuestService_Factory(Provider<EvaluationQuestDAO> evaluationQuestDAOProvider) {
    this.evaluationQuestDAOProvider = evaluationQuestDAOProvider;
  }

  @Override
  public EvaluationQuestService get() {
    return newInstance(evaluationQuestDAOProvider.get());
  }

  public static EvaluationQuestService_Factory create(
      Provider<EvaluationQuestDAO> evaluationQuestDAOProvider) {
    return new EvaluationQuestService_Factory(evaluationQuestDAOProvider);
  }

  /**
   * Static, so a service can be built straight from a DAO without any provider.
   */
  public static EvaluationQuestService newInstance(EvaluationQuestDAO evaluationQuestDAO) {
    return new EvaluationQuestService(evaluationQuestDAO);
  }
}

/*
 * Builds EvaluationQuestInstanceService objects for the dependency graph from two DAO providers.
 * create() and the constructor only store the providers, and nothing is resolved until get().
 * get() pulls one DAO from each provider and passes them to newInstance, the single place that
 * calls the service constructor.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.EvaluationQuestInstanceClassStatusDAO;
import at.lanrotix.app.persistence.EvaluationQuestInstanceDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() fetches both DAOs from their providers and builds a new
 * EvaluationQuestInstanceService.
 */
public final class EvaluationQuestInstanceService_Factory implements Factory<EvaluationQuestInstanceService> {
  /**
   * Kept as a provider rather than an instance, so the provider, not this class, decides whether
   * successive services share one DAO.
   */
  private final Provider<EvaluationQuestInstanceDAO> evaluationQuestInstanceDAOProvider;

  private final Provider<EvaluationQuestInstanceClassStatusDAO> evaluationQuestInstanceClassStatusDAOProvider;

  public EvaluationQuestInstanceService_Factory(
      Provider<EvaluationQuestInstanceDAO> evaluationQuestInstanceDAOProvider,
      Provider<EvaluationQuestInstanceClassStatusDAO> evaluationQuestInstanceClassStatusDAOProvider) {
    this.evaluationQuestInstanceDAOProvider = evaluationQuestInstanceDAOProvider;
    this.evaluationQuestInstanceClassStatusDAOProvider = evaluationQuestInstanceClassStatusDAOProvider;
  }

  @Override
  public EvaluationQuestInstanceService get() {
    // The instance DAO is resolved before the class-status DAO; if either provider throws, no
    // service is built.
    return newInstance(evaluationQuestInstanceDAOProvider.get(), evaluationQuestInstanceClassStatusDAOProvider.get());
  }

  public static EvaluationQuestInstanceService_Factory create(
      Provider<EvaluationQuestInstanceDAO> evaluationQuestInstanceDAOProvider,
      Provider<EvaluationQuestInstanceClassStatusDAO> evaluationQuestInstanceClassStatusDAOProvider) {
    return new EvaluationQuestInstanceService_Factory(evaluationQuestInstanceDAOProvider, evaluationQuestInstanceClassStatusDAOProvider);
  }

  /**
   * Needs no providers, so a service can be built from DAOs already at hand.
   */
  public static EvaluationQuestInstanceService newInstance(
      EvaluationQuestInstanceDAO evaluationQuestInstanceDAO,
      EvaluationQuestInstanceClassStatusDAO evaluationQuestInstanceClassStatusDAO) {
    return new EvaluationQuestInstanceService(evaluationQuestInstanceDAO, evaluationQuestInstanceClassStatusDAO);
  }
}

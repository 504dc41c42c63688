/*
 * Builds LocalQuestionService objects for the dependency graph from a QuestionDAO provider. The
 * constructor and create() store it, get() resolves it on each call, and newInstance calls the
 * service constructor.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.QuestionDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new LocalQuestionService around whatever DAO the
 * provider supplies.
 */
public final class LocalQuestionService_Factory implements Factory<LocalQuestionService> {
  private final Provider<QuestionDAO> questionDAOProvider;

  public LocalQuestionService_Factory(Provider<QuestionDAO> questionDAOProvider) {
    this.questionDAOProvider = questionDAOProvider;
  }

  @Override
  public LocalQuestionService get() {
    return newInstance(questionDAOProvider.get());
  }

  public static LocalQuestionService_Factory create(Provider<QuestionDAO> questionDAOProvider) {
    return new LocalQuestionService_Factory(questionDAOProvider);
  }

  /**
   * Skips the provider, so a service can be built straight from a QuestionDAO.
   */
  public static LocalQuestionService newInstance(QuestionDAO questionDAO) {
    return new LocalQuestionService(questionDAO);
  }
}

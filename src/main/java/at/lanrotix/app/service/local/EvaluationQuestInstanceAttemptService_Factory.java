/*
 * Dagger factory for EvaluationQuestInstanceAttemptService. create() and the constructor only
 * store nine providers: seven for DAOs plus the transaction manager and the account service. get()
 * asks each of them for a value and passes all nine on to newInstance, which calls the service
 * constructor. Because newInstance is public and static, the service can also be built from
 * concrete objects without any providers.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.CategoryDAO;
import at.lanrotix.app.persistence.CourseDAO;
import at.lanrotix.app.persistence.EvaluationQuestDAO;
import at.lanrotix.app.persistence.EvaluationQuestInstanceAttemptDAO;
import at.lanrotix.app.persistence.EvaluationQuestInstanceDAO;
import at.lanrotix.app.persistence.EvaluationQuestionAttemptDAO;
import at.lanrotix.app.persistence.EvaluationQuestionDAO;
import at.lanrotix.app.persistence.TransactionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers, not instances, so each get() builds a new
 * EvaluationQuestInstanceAttemptService from whatever the providers return at that moment.
 */
public final class EvaluationQuestInstanceAttemptService_Factory implements Factory<EvaluationQuestInstanceAttemptService> {
  /**
   * Whether a provider hands out one shared object or a new one each time is up to the provider,
   * so two services built by get() may or may not share their DAOs.
   */
  private final Provider<CourseDAO> courseDAOProvider;

  private final Provider<CategoryDAO> categoryDAOProvider;

  private final Provider<EvaluationQuestDAO> evaluationQuestDAOProvider;

  private final Provider<EvaluationQuestInstanceDAO> evaluationQuestInstanceDAOProvider;

  private final Provider<EvaluationQuestInstanceAttemptDAO> evaluationQuestInstanceAttemptDAOProvider;

  private final Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider;

  private final Provider<EvaluationQuestionDAO> evaluationQuestionDAOProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  /**
   * AccountService comes from this factory's own package, while the DAOs and TransactionManager
   * are imported from the persistence package.
   */
  private final Provider<AccountService> accountServiceProvider;

  /**
   * No argument is checked here; a null provider only surfaces when get() calls it.
   */
  public EvaluationQuestInstanceAttemptService_Factory(Provider<CourseDAO> courseDAOProvider,
      Provider<CategoryDAO> categoryDAOProvider,
      Provider<EvaluationQuestDAO> evaluationQuestDAOProvider,
      Provider<EvaluationQuestInstanceDAO> evaluationQuestInstanceDAOProvider,
      Provider<EvaluationQuestInstanceAttemptDAO> evaluationQuestInstanceAttemptDAOProvider,
      Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider,
      Provider<EvaluationQuestionDAO> evaluationQuestionDAOProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AccountService> accountServiceProvider) {
    this.courseDAOProvider = courseDAOProvider;
    this.categoryDAOProvider = categoryDAOProvider;
    this.evaluationQuestDAOProvider = evaluationQuestDAOProvider;
    this.evaluationQuestInstanceDAOProvider = evaluationQuestInstanceDAOProvider;
    this.evaluationQuestInstanceAttemptDAOProvider = evaluationQuestInstanceAttemptDAOProvider;
    this.evaluationQuestionAttemptDAOProvider = evaluationQuestionAttemptDAOProvider;
    this.evaluationQuestionDAOProvider = evaluationQuestionDAOProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the course DAO provider is queried first and
   * the account service provider last, each exactly once per call.
   */
  @Override
  public EvaluationQuestInstanceAttemptService get() {
    // Argument order must match the EvaluationQuestInstanceAttemptService constructor: course,
    // category, quest, instance, instance attempt, question attempt and question DAOs, then the
    // transaction manager and the account service.
    return newInstance(courseDAOProvider.get(), categoryDAOProvider.get(), evaluationQuestDAOProvider.get(), evaluationQuestInstanceDAOProvider.get(), evaluationQuestInstanceAttemptDAOProvider.get(), evaluationQuestionAttemptDAOProvider.get(), evaluationQuestionDAOProvider.get(), transactionManagerProvider.get(), accountServiceProvider.get());
  }

  public static EvaluationQuestInstanceAttemptService_Factory create(
      Provider<CourseDAO> courseDAOProvider, Provider<CategoryDAO> categoryDAOProvider,
      Provider<EvaluationQuestDAO> evaluationQuestDAOProvider,
      Provider<EvaluationQuestInstanceDAO> evaluationQuestInstanceDAOProvider,
      Provider<EvaluationQuestInstanceAttemptDAO> evaluationQuestInstanceAttemptDAOProvider,
      Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider,
      Provider<EvaluationQuestionDAO> evaluationQuestionDAOProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AccountService> accountServiceProvider) {
    // Each parameter has a distinct type, so passing the providers in the wrong order does not
    // compile.
    return new EvaluationQuestInstanceAttemptService_Factory(courseDAOProvider, categoryDAOProvider, evaluationQuestDAOProvider, evaluationQuestInstanceDAOProvider, evaluationQuestInstanceAttemptDAOProvider, evaluationQuestionAttemptDAOProvider, evaluationQuestionDAOProvider, transactionManagerProvider, accountServiceProvider);
  }

  /**
   * Bypasses the providers entirely; the parameter order is the constructor's, and the nine
   * objects are passed through untouched.
   */
  public static EvaluationQuestInstanceAttemptService newInstance(CourseDAO courseDAO,
      CategoryDAO categoryDAO, EvaluationQuestDAO evaluationQuestDAO,
      EvaluationQuestInstanceDAO evaluationQuestInstanceDAO,
      EvaluationQuestInstanceAttemptDAO evaluationQuestInstanceAttemptDAO,
      EvaluationQuestionAttemptDAO evaluationQuestionAttemptDAO,
      EvaluationQuestionDAO evaluationQuestionDAO, TransactionManager transactionManager,
      AccountService accountService) {
    // Reordering the service constructor's parameters means changing this call and get() together,
    // since every argument position is fixed here.
    return new EvaluationQuestInstanceAttemptService(courseDAO, categoryDAO, evaluationQuestDAO, evaluationQuestInstanceDAO, evaluationQuestInstanceAttemptDAO, evaluationQuestionAttemptDAO, evaluationQuestionDAO, transactionManager, accountService);
  }
}

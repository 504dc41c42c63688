/*
 * Creates UpsyncService objects for Dagger from ten providers covering the local attempt DAOs and
 * services, the transaction manager, the account service, the remote lesson and evaluation attempt
 * API services, a lesson attempt transformer and a Jackson ObjectMapper. The constructor and
 * create only store the providers. get resolves every one of them and forwards the values to
 * newInstance, the only place that invokes the UpsyncService constructor. Code that already holds
 * the concrete objects can call newInstance directly and bypass the providers.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.persistence.EvaluationQuestionAttemptDAO;
import at.lanrotix.app.persistence.QuestionAttemptDAO;
import at.lanrotix.app.persistence.TransactionManager;
import at.lanrotix.app.service.external.api.ApiEvaluationQuestInstanceAttemptService;
import at.lanrotix.app.service.external.api.ApiLessonAttemptService;
import at.lanrotix.app.service.external.api.transformer.ApiLessonAttemptTransformer;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService;
import at.lanrotix.app.service.local.LessonAttemptService;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsyncService_Factory implements Factory<UpsyncService> {
  /**
   * Each field keeps a Provider instead of a resolved value, so nothing is fetched until get runs,
   * and each get receives whatever that binding's scope hands out.
   */
  private final Provider<QuestionAttemptDAO> questionAttemptDAOProvider;

  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  private final Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider;

  private final Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<ApiLessonAttemptService> apiLessonAttemptServiceProvider;

  private final Provider<ApiEvaluationQuestInstanceAttemptService> apiEvaluationQuestInstanceAttemptServiceProvider;

  private final Provider<ApiLessonAttemptTransformer> apiLessonAttemptTransformerProvider;

  /**
   * The ObjectMapper arrives through the graph like the other dependencies and is passed on as
   * received, so any Jackson configuration applied to that binding reaches UpsyncService.
   */
  private final Provider<ObjectMapper> objectMapperProvider;

  public UpsyncService_Factory(Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider,
      Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ApiLessonAttemptService> apiLessonAttemptServiceProvider,
      Provider<ApiEvaluationQuestInstanceAttemptService> apiEvaluationQuestInstanceAttemptServiceProvider,
      Provider<ApiLessonAttemptTransformer> apiLessonAttemptTransformerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.questionAttemptDAOProvider = questionAttemptDAOProvider;
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.evaluationQuestInstanceAttemptServiceProvider = evaluationQuestInstanceAttemptServiceProvider;
    this.evaluationQuestionAttemptDAOProvider = evaluationQuestionAttemptDAOProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.apiLessonAttemptServiceProvider = apiLessonAttemptServiceProvider;
    this.apiEvaluationQuestInstanceAttemptServiceProvider = apiEvaluationQuestInstanceAttemptServiceProvider;
    this.apiLessonAttemptTransformerProvider = apiLessonAttemptTransformerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public UpsyncService get() {
    // Providers are invoked once each, in constructor parameter order because Java evaluates
    // arguments left to right; a provider that throws stops construction, and its exception
    // propagates out of get.
    return newInstance(questionAttemptDAOProvider.get(), lessonAttemptServiceProvider.get(), evaluationQuestInstanceAttemptServiceProvider.get(), evaluationQuestionAttemptDAOProvider.get(), transactionManagerProvider.get(), accountServiceProvider.get(), apiLessonAttemptServiceProvider.get(), apiEvaluationQuestInstanceAttemptServiceProvider.get(), apiLessonAttemptTransformerProvider.get(), objectMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor: the providers are only stored, so none is resolved
   * here, and a provider that would fail does not fail until get is called.
   */
  public static UpsyncService_Factory create(
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider,
      Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ApiLessonAttemptService> apiLessonAttemptServiceProvider,
      Provider<ApiEvaluationQuestInstanceAttemptService> apiEvaluationQuestInstanceAttemptServiceProvider,
      Provider<ApiLessonAttemptTransformer> apiLessonAttemptTransformerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new UpsyncService_Factory(questionAttemptDAOProvider, lessonAttemptServiceProvider, evaluationQuestInstanceAttemptServiceProvider, evaluationQuestionAttemptDAOProvider, transactionManagerProvider, accountServiceProvider, apiLessonAttemptServiceProvider, apiEvaluationQuestInstanceAttemptServiceProvider, apiLessonAttemptTransformerProvider, objectMapperProvider);
  }

  public static UpsyncService newInstance(QuestionAttemptDAO questionAttemptDAO,
      LessonAttemptService lessonAttemptService,
      EvaluationQuestInstanceAttemptService evaluationQuestInstanceAttemptService,
      EvaluationQuestionAttemptDAO evaluationQuestionAttemptDAO,
      TransactionManager transactionManager, AccountService accountService,
      ApiLessonAttemptService apiLessonAttemptService,
      ApiEvaluationQuestInstanceAttemptService apiEvaluationQuestInstanceAttemptService,
      ApiLessonAttemptTransformer apiLessonAttemptTransformer, ObjectMapper objectMapper) {
    // Arguments must match the UpsyncService constructor one to one, so a new constructor
    // parameter has to be threaded through the fields, both provider parameter lists, get and this
    // call.
    return new UpsyncService(questionAttemptDAO, lessonAttemptService, evaluationQuestInstanceAttemptService, evaluationQuestionAttemptDAO, transactionManager, accountService, apiLessonAttemptService, apiEvaluationQuestInstanceAttemptService, apiLessonAttemptTransformer, objectMapper);
  }
}

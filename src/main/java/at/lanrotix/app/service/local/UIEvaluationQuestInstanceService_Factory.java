/*
 * Dagger factory that assembles UIEvaluationQuestInstanceService from six dependencies. Four are
 * evaluation-quest services (instance, quest, instance attempt and question), and two are the
 * category and course DAOs. The constructor and create() only keep the providers. get() resolves
 * every provider on each call and forwards the values to newInstance, which calls the service
 * constructor. The constructor, create(), get() and newInstance all use the same parameter order,
 * and that order must stay aligned with the service constructor.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.CategoryDAO;
import at.lanrotix.app.persistence.CourseDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIEvaluationQuestInstanceService_Factory implements Factory<UIEvaluationQuestInstanceService> {
  /**
   * The four service providers come first, matching the first four parameters of the service
   * constructor.
   */
  private final Provider<EvaluationQuestInstanceService> evaluationQuestInstanceServiceProvider;

  private final Provider<EvaluationQuestService> evaluationQuestServiceProvider;

  private final Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider;

  private final Provider<EvaluationQuestionService> evaluationQuestionServiceProvider;

  /**
   * The two DAO providers fill the last two constructor slots.
   */
  private final Provider<CategoryDAO> categoryDAOProvider;

  private final Provider<CourseDAO> courseDAOProvider;

  public UIEvaluationQuestInstanceService_Factory(
      Provider<EvaluationQuestInstanceService> evaluationQuestInstanceServiceProvider,
      Provider<EvaluationQuestService> evaluationQuestServiceProvider,
      Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider,
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider,
      Provider<CategoryDAO> categoryDAOProvider,
      Provider<CourseDAO> courseDAOProvider) {
    this.evaluationQuestInstanceServiceProvider = evaluationQuestInstanceServiceProvider;
    this.evaluationQuestServiceProvider = evaluationQuestServiceProvider;
    this.evaluationQuestInstanceAttemptServiceProvider = evaluationQuestInstanceAttemptServiceProvider;
    this.evaluationQuestionServiceProvider = evaluationQuestionServiceProvider;
    this.categoryDAOProvider = categoryDAOProvider;
    this.courseDAOProvider = courseDAOProvider;
  }

  /**
   * Resolves each provider once per call, in declaration order, so every get() produces a new
   * UIEvaluationQuestInstanceService.
   */
  @Override
  public UIEvaluationQuestInstanceService get() {
    return newInstance(
        evaluationQuestInstanceServiceProvider.get(),
        evaluationQuestServiceProvider.get(),
        evaluationQuestInstanceAttemptServiceProvider.get(),
        evaluationQuestionServiceProvider.get(),
        categoryDAOProvider.get(),
        courseDAOProvider.get());
  }

  /**
   * Always allocates a new factory; none is cached.
   */
  public static UIEvaluationQuestInstanceService_Factory create(
      Provider<EvaluationQuestInstanceService> evaluationQuestInstanceServiceProvider,
      Provider<EvaluationQuestService> evaluationQuestServiceProvider,
      Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider,
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider,
      Provider<CategoryDAO> categoryDAOProvider,
      Provider<CourseDAO> courseDAOProvider) {
    return new UIEvaluationQuestInstanceService_Factory(evaluationQuestInstanceServiceProvider, evaluationQuestServiceProvider, evaluationQuestInstanceAttemptServiceProvider, evaluationQuestionServiceProvider, categoryDAOProvider, courseDAOProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold every
   * dependency.
   */
  public static UIEvaluationQuestInstanceService newInstance(
      EvaluationQuestInstanceService evaluationQuestInstanceService,
      EvaluationQuestService evaluationQuestService,
      EvaluationQuestInstanceAttemptService evaluationQuestInstanceAttemptService,
      EvaluationQuestionService evaluationQuestionService, CategoryDAO categoryDAO,
      CourseDAO courseDAO) {
    return new UIEvaluationQuestInstanceService(evaluationQuestInstanceService, evaluationQuestService, evaluationQuestInstanceAttemptService, evaluationQuestionService, categoryDAO, courseDAO);
  }
}

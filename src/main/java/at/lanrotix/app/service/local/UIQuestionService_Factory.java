/*
 * Dagger factory for UIQuestionService that wires in the question DAO, UILessonService, the remote
 * ApiQuestionService and ApiHeaderService. The constructor and create() keep four providers. get()
 * resolves them in order and passes the values to newInstance, which calls the service constructor
 * with the same argument order. Each get() therefore returns a separate service instance.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.QuestionDAO;
import at.lanrotix.app.service.external.ApiHeaderService;
import at.lanrotix.app.service.external.api.ApiQuestionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIQuestionService_Factory implements Factory<UIQuestionService> {
  /**
   * Providers are stored unresolved; none is read until get().
   */
  private final Provider<QuestionDAO> questionDAOProvider;

  private final Provider<UILessonService> uiLessonServiceProvider;

  private final Provider<ApiQuestionService> apiQuestionServiceProvider;

  private final Provider<ApiHeaderService> apiHeaderServiceProvider;

  public UIQuestionService_Factory(
      Provider<QuestionDAO> questionDAOProvider,
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<ApiQuestionService> apiQuestionServiceProvider,
      Provider<ApiHeaderService> apiHeaderServiceProvider) {
    this.questionDAOProvider = questionDAOProvider;
    this.uiLessonServiceProvider = uiLessonServiceProvider;
    this.apiQuestionServiceProvider = apiQuestionServiceProvider;
    this.apiHeaderServiceProvider = apiHeaderServiceProvider;
  }

  /**
   * Each call resolves all four providers, in declaration order, and returns a new
   * UIQuestionService.
   */
  @Override
  public UIQuestionService get() {
    return newInstance(
        questionDAOProvider.get(),
        uiLessonServiceProvider.get(),
        apiQuestionServiceProvider.get(),
        apiHeaderServiceProvider.get());
  }

  /**
   * Allocates a new factory on every call; nothing is cached.
   */
  public static UIQuestionService_Factory create(
      Provider<QuestionDAO> questionDAOProvider,
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<ApiQuestionService> apiQuestionServiceProvider,
      Provider<ApiHeaderService> apiHeaderServiceProvider) {
    return new UIQuestionService_Factory(questionDAOProvider, uiLessonServiceProvider, apiQuestionServiceProvider, apiHeaderServiceProvider);
  }

  /**
   * Builds the service directly from supplied dependencies, skipping the providers entirely.
   */
  public static UIQuestionService newInstance(QuestionDAO questionDAO,
      UILessonService uiLessonService, ApiQuestionService apiQuestionService,
      ApiHeaderService apiHeaderService) {
    return new UIQuestionService(questionDAO, uiLessonService, apiQuestionService, apiHeaderService);
  }
}

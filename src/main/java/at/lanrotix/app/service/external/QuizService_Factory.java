/*
 * Creates QuizService instances for Dagger from ten dependencies: the question DAO and services,
 * audio storage, API headers and the quiz API, four transformers, and the course service. Each
 * get() asks all ten providers in turn and passes the results to newInstance, which calls the
 * QuizService constructor, so every call yields a fresh service. create wraps the providers, and
 * newInstance serves code that already holds the instances.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.persistence.QuestionDAO;
import at.lanrotix.app.service.external.api.ApiQuizService;
import at.lanrotix.app.service.external.api.transformer.QuizInfoTransformer;
import at.lanrotix.app.service.external.api.transformer.QuizTransformer;
import at.lanrotix.app.service.external.api.transformer.questionresult.ApiQuestionResultTransformer;
import at.lanrotix.app.service.external.api.transformer.questionresult.QuestionResultTransformer;
import at.lanrotix.app.service.local.AudioStorageService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.QuestionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizService_Factory implements Factory<QuizService> {
  private final Provider<QuestionDAO> questionDAOProvider;

  private final Provider<QuestionService> questionServiceProvider;

  private final Provider<AudioStorageService> audioStorageServiceProvider;

  private final Provider<ApiHeaderService> apiHeaderServiceProvider;

  private final Provider<ApiQuizService> apiQuizServiceProvider;

  private final Provider<QuizInfoTransformer> quizInfoTransformerProvider;

  private final Provider<QuizTransformer> quizTransformerProvider;

  /**
   * Two result transformers are held, this one and apiQuestionResultTransformerProvider. They have
   * distinct types, QuestionResultTransformer and ApiQuestionResultTransformer, and come from
   * separate bindings.
   */
  private final Provider<QuestionResultTransformer> questionResultTransformerProvider;

  private final Provider<ApiQuestionResultTransformer> apiQuestionResultTransformerProvider;

  private final Provider<CourseService> courseServiceProvider;

  /**
   * All ten parameter types differ. A mismatch in order between this constructor, create,
   * newInstance and the QuizService constructor is therefore caught at compile time instead of
   * wiring the wrong object.
   */
  public QuizService_Factory(Provider<QuestionDAO> questionDAOProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<AudioStorageService> audioStorageServiceProvider,
      Provider<ApiHeaderService> apiHeaderServiceProvider,
      Provider<ApiQuizService> apiQuizServiceProvider,
      Provider<QuizInfoTransformer> quizInfoTransformerProvider,
      Provider<QuizTransformer> quizTransformerProvider,
      Provider<QuestionResultTransformer> questionResultTransformerProvider,
      Provider<ApiQuestionResultTransformer> apiQuestionResultTransformerProvider,
      Provider<CourseService> courseServiceProvider) {
    this.questionDAOProvider = questionDAOProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.audioStorageServiceProvider = audioStorageServiceProvider;
    this.apiHeaderServiceProvider = apiHeaderServiceProvider;
    this.apiQuizServiceProvider = apiQuizServiceProvider;
    this.quizInfoTransformerProvider = quizInfoTransformerProvider;
    this.quizTransformerProvider = quizTransformerProvider;
    this.questionResultTransformerProvider = questionResultTransformerProvider;
    this.apiQuestionResultTransformerProvider = apiQuestionResultTransformerProvider;
    this.courseServiceProvider = courseServiceProvider;
  }

  @Override
  public QuizService get() {
    // Providers are called left to right in constructor order. If one throws, the later ones are
    // not called and no QuizService is built.
    return newInstance(questionDAOProvider.get(), questionServiceProvider.get(), audioStorageServiceProvider.get(), apiHeaderServiceProvider.get(), apiQuizServiceProvider.get(), quizInfoTransformerProvider.get(), quizTransformerProvider.get(), questionResultTransformerProvider.get(), apiQuestionResultTransformerProvider.get(), courseServiceProvider.get());
  }

  /**
   * create only stores the providers and resolves nothing until get() is called, so building the
   * factory has no effect on the dependencies.
   */
  public static QuizService_Factory create(Provider<QuestionDAO> questionDAOProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<AudioStorageService> audioStorageServiceProvider,
      Provider<ApiHeaderService> apiHeaderServiceProvider,
      Provider<ApiQuizService> apiQuizServiceProvider,
      Provider<QuizInfoTransformer> quizInfoTransformerProvider,
      Provider<QuizTransformer> quizTransformerProvider,
      Provider<QuestionResultTransformer> questionResultTransformerProvider,
      Provider<ApiQuestionResultTransformer> apiQuestionResultTransformerProvider,
      Provider<CourseService> courseServiceProvider) {
    return new QuizService_Factory(questionDAOProvider, questionServiceProvider, audioStorageServiceProvider, apiHeaderServiceProvider, apiQuizServiceProvider, quizInfoTransformerProvider, quizTransformerProvider, questionResultTransformerProvider, apiQuestionResultTransformerProvider, courseServiceProvider);
  }

  public static QuizService newInstance(QuestionDAO questionDAO,
      QuestionService questionService, AudioStorageService audioStorageService,
      ApiHeaderService apiHeaderService, ApiQuizService apiQuizService,
      QuizInfoTransformer quizInfoTransformer, QuizTransformer quizTransformer,
      QuestionResultTransformer questionResultTransformer,
      ApiQuestionResultTransformer apiQuestionResultTransformer, CourseService courseService) {
    // This is a plain constructor call with no null check, unlike the module factories'
    // checkNotNullFromProvides. A null returned by any provider passes straight through to
    // QuizService.
    return new QuizService(questionDAO, questionService, audioStorageService, apiHeaderService, apiQuizService, quizInfoTransformer, quizTransformer, questionResultTransformer, apiQuestionResultTransformer, courseService);
  }
}

/*
 * Builds DownsyncService objects from thirty-five dependency providers. The constructor and the
 * static create method only store the providers, so building the factory resolves no dependency.
 * Each get() call asks every provider once, in a fixed order, and hands the results to
 * newInstance. newInstance then calls the DownsyncService constructor with them in the same
 * positions. newInstance can also be called directly with objects already in hand, with no
 * providers involved. The field order, the parameter order of the three entry points and the final
 * constructor call all line up position by position, so they must be edited together.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.persistence.EvaluationQuestInstanceClassStatusDAO;
import at.lanrotix.app.persistence.EvaluationQuestionAttemptDAO;
import at.lanrotix.app.persistence.LessonClassStatusDAO;
import at.lanrotix.app.persistence.LessonTagDAO;
import at.lanrotix.app.persistence.QuestionAttemptDAO;
import at.lanrotix.app.persistence.QuestionDAO;
import at.lanrotix.app.persistence.TransactionManager;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.api.ApiChangeService;
import at.lanrotix.app.service.external.api.ApiCourseService;
import at.lanrotix.app.service.external.api.ApiEvaluationQuestInstanceAttemptService;
import at.lanrotix.app.service.external.api.ApiLessonAttemptService;
import at.lanrotix.app.service.external.api.transformer.CategoryTransformer;
import at.lanrotix.app.service.external.api.transformer.CourseTransformer;
import at.lanrotix.app.service.external.api.transformer.CourseV1Transformer;
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestInstanceTransformer;
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestTransformer;
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.LessonAttemptTransformer;
import at.lanrotix.app.service.external.api.transformer.LessonTransformer;
import at.lanrotix.app.service.external.api.transformer.QuestionAttemptTransformer;
import at.lanrotix.app.service.external.api.transformer.question.QuestionTransformer;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.AudioStorageService;
import at.lanrotix.app.service.local.CategoryService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService;
import at.lanrotix.app.service.local.EvaluationQuestInstanceService;
import at.lanrotix.app.service.local.EvaluationQuestService;
import at.lanrotix.app.service.local.EvaluationQuestionService;
import at.lanrotix.app.service.local.LessonAttemptService;
import at.lanrotix.app.service.local.LessonService;
import at.lanrotix.app.service.local.LocalQuestionService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph that owns this object calls get() whenever it needs a
 * DownsyncService. The class keeps no cached result. Whether repeated requests share one
 * DownsyncService is therefore decided by how the graph wraps this factory, not here.
 */
public final class DownsyncService_Factory implements Factory<DownsyncService> {
  /**
   * Supplies the first constructor argument. Like every field below it, it is final and set only
   * in the constructor, so the set of providers cannot change after the factory is built. get()
   * reads each provider again on every call.
   */
  private final Provider<Schedulers> schedulersProvider;

  /**
   * The providers from courseServiceProvider through evaluationQuestInstanceAttemptServiceProvider
   * supply arguments two to ten. These are the services imported from the service.local package,
   * taken in declaration order.
   */
  private final Provider<CourseService> courseServiceProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  private final Provider<LocalQuestionService> localQuestionServiceProvider;

  private final Provider<EvaluationQuestService> evaluationQuestServiceProvider;

  private final Provider<EvaluationQuestionService> evaluationQuestionServiceProvider;

  private final Provider<EvaluationQuestInstanceService> evaluationQuestInstanceServiceProvider;

  private final Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider;

  /**
   * The six persistence providers from here through questionDAOProvider supply arguments eleven to
   * sixteen.
   */
  private final Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider;

  private final Provider<QuestionAttemptDAO> questionAttemptDAOProvider;

  private final Provider<LessonClassStatusDAO> lessonClassStatusDAOProvider;

  private final Provider<EvaluationQuestInstanceClassStatusDAO> evaluationQuestInstanceClassStatusDAOProvider;

  private final Provider<LessonTagDAO> lessonTagDAOProvider;

  /**
   * Sixteenth argument; in the constructor and create it shares a source line with
   * lessonTagDAOProvider but is still its own parameter.
   */
  private final Provider<QuestionDAO> questionDAOProvider;

  /**
   * Seventeenth argument. It is resolved during the same get() call as the DAO providers before
   * it, so the new DownsyncService receives whatever TransactionManager this provider returns at
   * that moment.
   */
  private final Provider<TransactionManager> transactionManagerProvider;

  /**
   * This provider and accountServiceProvider supply arguments eighteen and nineteen.
   */
  private final Provider<AudioStorageService> audioStorageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  /**
   * The four providers from the api package, from here through
   * apiEvaluationQuestInstanceAttemptServiceProvider, supply arguments twenty to twenty-three.
   */
  private final Provider<ApiChangeService> apiChangeServiceProvider;

  private final Provider<ApiCourseService> apiCourseServiceProvider;

  private final Provider<ApiLessonAttemptService> apiLessonAttemptServiceProvider;

  private final Provider<ApiEvaluationQuestInstanceAttemptService> apiEvaluationQuestInstanceAttemptServiceProvider;

  /**
   * Twenty-fourth argument. The other factories in this package also take a Provider of Analytics,
   * so whether they all get one shared object depends on how that provider is bound.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * The transformer providers from here through questionAttemptTransformerProvider supply
   * arguments twenty-five to thirty-one. The three evaluation transformers do not sit with this
   * group: they come after deadlineNotificationServiceProvider, as arguments thirty-three to
   * thirty-five. Keep that split when adding or moving a transformer.
   */
  private final Provider<CourseTransformer> courseTransformerProvider;

  private final Provider<CourseV1Transformer> courseV1TransformerProvider;

  private final Provider<CategoryTransformer> categoryTransformerProvider;

  private final Provider<LessonTransformer> lessonTransformerProvider;

  private final Provider<QuestionTransformer> questionTransformerProvider;

  private final Provider<LessonAttemptTransformer> lessonAttemptTransformerProvider;

  private final Provider<QuestionAttemptTransformer> questionAttemptTransformerProvider;

  /**
   * Thirty-second argument. DeadlineNotificationService needs no import because it lives in this
   * same package.
   */
  private final Provider<DeadlineNotificationService> deadlineNotificationServiceProvider;

  private final Provider<EvaluationQuestTransformer> evaluationQuestTransformerProvider;

  private final Provider<EvaluationQuestionTransformer> evaluationQuestionTransformerProvider;

  /**
   * Thirty-fifth and last argument, so in get() it is the final provider called.
   */
  private final Provider<EvaluationQuestInstanceTransformer> evaluationQuestInstanceTransformerProvider;

  /**
   * Stores the providers without calling any of them, so constructing the factory never forces a
   * dependency to be built. The parameters are not checked for null here. A null provider only
   * shows up later, as a NullPointerException when get() calls it.
   */
  public DownsyncService_Factory(Provider<Schedulers> schedulersProvider,
      Provider<CourseService> courseServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<LessonService> lessonServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<LocalQuestionService> localQuestionServiceProvider,
      Provider<EvaluationQuestService> evaluationQuestServiceProvider,
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider,
      Provider<EvaluationQuestInstanceService> evaluationQuestInstanceServiceProvider,
      Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider,
      Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<LessonClassStatusDAO> lessonClassStatusDAOProvider,
      Provider<EvaluationQuestInstanceClassStatusDAO> evaluationQuestInstanceClassStatusDAOProvider,
      Provider<LessonTagDAO> lessonTagDAOProvider, Provider<QuestionDAO> questionDAOProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AudioStorageService> audioStorageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ApiChangeService> apiChangeServiceProvider,
      Provider<ApiCourseService> apiCourseServiceProvider,
      Provider<ApiLessonAttemptService> apiLessonAttemptServiceProvider,
      Provider<ApiEvaluationQuestInstanceAttemptService> apiEvaluationQuestInstanceAttemptServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CourseTransformer> courseTransformerProvider,
      Provider<CourseV1Transformer> courseV1TransformerProvider,
      Provider<CategoryTransformer> categoryTransformerProvider,
      Provider<LessonTransformer> lessonTransformerProvider,
      Provider<QuestionTransformer> questionTransformerProvider,
      Provider<LessonAttemptTransformer> lessonAttemptTransformerProvider,
      Provider<QuestionAttemptTransformer> questionAttemptTransformerProvider,
      Provider<DeadlineNotificationService> deadlineNotificationServiceProvider,
      Provider<EvaluationQuestTransformer> evaluationQuestTransformerProvider,
      Provider<EvaluationQuestionTransformer> evaluationQuestionTransformerProvider,
      Provider<EvaluationQuestInstanceTransformer> evaluationQuestInstanceTransformerProvider) {
    // Each assignment copies one parameter into the field of the same name. All thirty-five
    // provider types differ, so passing them to this constructor in the wrong order would fail to
    // compile rather than silently mix them up.
    this.schedulersProvider = schedulersProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.lessonServiceProvider = lessonServiceProvider;
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.localQuestionServiceProvider = localQuestionServiceProvider;
    this.evaluationQuestServiceProvider = evaluationQuestServiceProvider;
    this.evaluationQuestionServiceProvider = evaluationQuestionServiceProvider;
    this.evaluationQuestInstanceServiceProvider = evaluationQuestInstanceServiceProvider;
    this.evaluationQuestInstanceAttemptServiceProvider = evaluationQuestInstanceAttemptServiceProvider;
    this.evaluationQuestionAttemptDAOProvider = evaluationQuestionAttemptDAOProvider;
    this.questionAttemptDAOProvider = questionAttemptDAOProvider;
    this.lessonClassStatusDAOProvider = lessonClassStatusDAOProvider;
    this.evaluationQuestInstanceClassStatusDAOProvider = evaluationQuestInstanceClassStatusDAOProvider;
    this.lessonTagDAOProvider = lessonTagDAOProvider;
    this.questionDAOProvider = questionDAOProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.audioStorageServiceProvider = audioStorageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.apiChangeServiceProvider = apiChangeServiceProvider;
    this.apiCourseServiceProvider = apiCourseServiceProvider;
    this.apiLessonAttemptServiceProvider = apiLessonAttemptServiceProvider;
    this.apiEvaluationQuestInstanceAttemptServiceProvider = apiEvaluationQuestInstanceAttemptServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.courseTransformerProvider = courseTransformerProvider;
    this.courseV1TransformerProvider = courseV1TransformerProvider;
    this.categoryTransformerProvider = categoryTransformerProvider;
    this.lessonTransformerProvider = lessonTransformerProvider;
    this.questionTransformerProvider = questionTransformerProvider;
    this.lessonAttemptTransformerProvider = lessonAttemptTransformerProvider;
    this.questionAttemptTransformerProvider = questionAttemptTransformerProvider;
    this.deadlineNotificationServiceProvider = deadlineNotificationServiceProvider;
    this.evaluationQuestTransformerProvider = evaluationQuestTransformerProvider;
    this.evaluationQuestionTransformerProvider = evaluationQuestionTransformerProvider;
    this.evaluationQuestInstanceTransformerProvider = evaluationQuestInstanceTransformerProvider;
  }

  /**
   * Resolves one object from every provider and builds a new DownsyncService from them through
   * newInstance. Whether a provider hands back a shared or a new object is up to that provider.
   */
  @Override
  public DownsyncService get() {
    // Java evaluates arguments left to right, so schedulersProvider.get() runs first and
    // evaluationQuestInstanceTransformerProvider.get() runs last. For example, if the fifth
    // provider throws, the first four have already been called. The exception then leaves get()
    // and no DownsyncService is built.
    return newInstance(schedulersProvider.get(), courseServiceProvider.get(), categoryServiceProvider.get(), lessonServiceProvider.get(), lessonAttemptServiceProvider.get(), localQuestionServiceProvider.get(), evaluationQuestServiceProvider.get(), evaluationQuestionServiceProvider.get(), evaluationQuestInstanceServiceProvider.get(), evaluationQuestInstanceAttemptServiceProvider.get(), evaluationQuestionAttemptDAOProvider.get(), questionAttemptDAOProvider.get(), lessonClassStatusDAOProvider.get(), evaluationQuestInstanceClassStatusDAOProvider.get(), lessonTagDAOProvider.get(), questionDAOProvider.get(), transactionManagerProvider.get(), audioStorageServiceProvider.get(), accountServiceProvider.get(), apiChangeServiceProvider.get(), apiCourseServiceProvider.get(), apiLessonAttemptServiceProvider.get(), apiEvaluationQuestInstanceAttemptServiceProvider.get(), analyticsProvider.get(), courseTransformerProvider.get(), courseV1TransformerProvider.get(), categoryTransformerProvider.get(), lessonTransformerProvider.get(), questionTransformerProvider.get(), lessonAttemptTransformerProvider.get(), questionAttemptTransformerProvider.get(), deadlineNotificationServiceProvider.get(), evaluationQuestTransformerProvider.get(), evaluationQuestionTransformerProvider.get(), evaluationQuestInstanceTransformerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same thirty-five providers in the same
   * order. It adds no checks or caching, so create(...) and new DownsyncService_Factory(...)
   * behave the same.
   */
  public static DownsyncService_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<CourseService> courseServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<LessonService> lessonServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<LocalQuestionService> localQuestionServiceProvider,
      Provider<EvaluationQuestService> evaluationQuestServiceProvider,
      Provider<EvaluationQuestionService> evaluationQuestionServiceProvider,
      Provider<EvaluationQuestInstanceService> evaluationQuestInstanceServiceProvider,
      Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider,
      Provider<EvaluationQuestionAttemptDAO> evaluationQuestionAttemptDAOProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<LessonClassStatusDAO> lessonClassStatusDAOProvider,
      Provider<EvaluationQuestInstanceClassStatusDAO> evaluationQuestInstanceClassStatusDAOProvider,
      Provider<LessonTagDAO> lessonTagDAOProvider, Provider<QuestionDAO> questionDAOProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<AudioStorageService> audioStorageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<ApiChangeService> apiChangeServiceProvider,
      Provider<ApiCourseService> apiCourseServiceProvider,
      Provider<ApiLessonAttemptService> apiLessonAttemptServiceProvider,
      Provider<ApiEvaluationQuestInstanceAttemptService> apiEvaluationQuestInstanceAttemptServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CourseTransformer> courseTransformerProvider,
      Provider<CourseV1Transformer> courseV1TransformerProvider,
      Provider<CategoryTransformer> categoryTransformerProvider,
      Provider<LessonTransformer> lessonTransformerProvider,
      Provider<QuestionTransformer> questionTransformerProvider,
      Provider<LessonAttemptTransformer> lessonAttemptTransformerProvider,
      Provider<QuestionAttemptTransformer> questionAttemptTransformerProvider,
      Provider<DeadlineNotificationService> deadlineNotificationServiceProvider,
      Provider<EvaluationQuestTransformer> evaluationQuestTransformerProvider,
      Provider<EvaluationQuestionTransformer> evaluationQuestionTransformerProvider,
      Provider<EvaluationQuestInstanceTransformer> evaluationQuestInstanceTransformerProvider) {
    // Passes the providers through unchanged and in the same order as the parameter list.
    return new DownsyncService_Factory(schedulersProvider, courseServiceProvider, categoryServiceProvider, lessonServiceProvider, lessonAttemptServiceProvider, localQuestionServiceProvider, evaluationQuestServiceProvider, evaluationQuestionServiceProvider, evaluationQuestInstanceServiceProvider, evaluationQuestInstanceAttemptServiceProvider, evaluationQuestionAttemptDAOProvider, questionAttemptDAOProvider, lessonClassStatusDAOProvider, evaluationQuestInstanceClassStatusDAOProvider, lessonTagDAOProvider, questionDAOProvider, transactionManagerProvider, audioStorageServiceProvider, accountServiceProvider, apiChangeServiceProvider, apiCourseServiceProvider, apiLessonAttemptServiceProvider, apiEvaluationQuestInstanceAttemptServiceProvider, analyticsProvider, courseTransformerProvider, courseV1TransformerProvider, categoryTransformerProvider, lessonTransformerProvider, questionTransformerProvider, lessonAttemptTransformerProvider, questionAttemptTransformerProvider, deadlineNotificationServiceProvider, evaluationQuestTransformerProvider, evaluationQuestionTransformerProvider, evaluationQuestInstanceTransformerProvider);
  }

  /**
   * Builds a DownsyncService directly from resolved objects, with no providers involved. get()
   * uses it, and any code that already holds every dependency can call it too. It is a plain
   * constructor call, so each call yields a new DownsyncService and null arguments are passed on
   * unchecked.
   */
  public static DownsyncService newInstance(Schedulers schedulers, CourseService courseService,
      CategoryService categoryService, LessonService lessonService,
      LessonAttemptService lessonAttemptService, LocalQuestionService localQuestionService,
      EvaluationQuestService evaluationQuestService,
      EvaluationQuestionService evaluationQuestionService,
      EvaluationQuestInstanceService evaluationQuestInstanceService,
      EvaluationQuestInstanceAttemptService evaluationQuestInstanceAttemptService,
      EvaluationQuestionAttemptDAO evaluationQuestionAttemptDAO,
      QuestionAttemptDAO questionAttemptDAO, LessonClassStatusDAO lessonClassStatusDAO,
      EvaluationQuestInstanceClassStatusDAO evaluationQuestInstanceClassStatusDAO,
      LessonTagDAO lessonTagDAO, QuestionDAO questionDAO, TransactionManager transactionManager,
      AudioStorageService audioStorageService, AccountService accountService,
      ApiChangeService apiChangeService, ApiCourseService apiCourseService,
      ApiLessonAttemptService apiLessonAttemptService,
      ApiEvaluationQuestInstanceAttemptService apiEvaluationQuestInstanceAttemptService,
      Analytics analytics, CourseTransformer courseTransformer,
      CourseV1Transformer courseV1Transformer, CategoryTransformer categoryTransformer,
      LessonTransformer lessonTransformer, QuestionTransformer questionTransformer,
      LessonAttemptTransformer lessonAttemptTransformer,
      QuestionAttemptTransformer questionAttemptTransformer,
      DeadlineNotificationService deadlineNotificationService,
      EvaluationQuestTransformer evaluationQuestTransformer,
      EvaluationQuestionTransformer evaluationQuestionTransformer,
      EvaluationQuestInstanceTransformer evaluationQuestInstanceTransformer) {
    // Arguments go to the DownsyncService constructor in declared order, schedulers first and
    // evaluationQuestInstanceTransformer thirty-fifth. Because every type is distinct, a change to
    // that constructor's parameter order shows up here as a compile error.
    return new DownsyncService(schedulers, courseService, categoryService, lessonService, lessonAttemptService, localQuestionService, evaluationQuestService, evaluationQuestionService, evaluationQuestInstanceService, evaluationQuestInstanceAttemptService, evaluationQuestionAttemptDAO, questionAttemptDAO, lessonClassStatusDAO, evaluationQuestInstanceClassStatusDAO, lessonTagDAO, questionDAO, transactionManager, audioStorageService, accountService, apiChangeService, apiCourseService, apiLessonAttemptService, apiEvaluationQuestInstanceAttemptService, analytics, courseTransformer, courseV1Transformer, categoryTransformer, lessonTransformer, questionTransformer, lessonAttemptTransformer, questionAttemptTransformer, deadlineNotificationService, evaluationQuestTransformer, evaluationQuestionTransformer, evaluationQuestInstanceTransformer);
  }
}

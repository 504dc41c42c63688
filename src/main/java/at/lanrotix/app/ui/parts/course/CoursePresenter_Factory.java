/*
 * Builds CoursePresenter instances for Dagger from twelve providers, one per constructor
 * dependency. A component obtains the factory through create. Each get call then asks every
 * provider for a value and hands the results to newInstance, which calls the CoursePresenter
 * constructor directly. Nothing is cached here, so every get yields a new presenter. Whether the
 * services inside it are shared depends on how each provider is bound. newInstance also lets code
 * that already holds the services build a presenter without going through providers.
 */
package at.lanrotix.app.ui.parts.course;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.ExternalCourseService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.CategoryService;
import at.lanrotix.app.service.local.LessonAttemptService;
import at.lanrotix.app.service.local.UICourseService;
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService;
import at.lanrotix.app.service.local.UILessonService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Only providers are stored, never resolved services, so each dependency is looked up at every get
 * and not when the factory is built.
 */
public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final Provider<UICourseService> courseServiceProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<UILessonService> uiLessonServiceProvider;

  private final Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider;

  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<AccountService> accountServiceProvider;

  /**
   * Supplies the EventBus that reaches the presenter as its syncBus argument, the eleventh
   * constructor parameter.
   */
  private final Provider<EventBus> syncBusProvider;

  private final Provider<ExternalCourseService> externalCourseServiceProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no services. A null
   * provider is not checked here and would only fail with a NullPointerException at the first get.
   */
  public CoursePresenter_Factory(
      Provider<UICourseService> courseServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<EventFacade> eventFacadeProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<EventBus> syncBusProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider) {
    this.courseServiceProvider = courseServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.uiLessonServiceProvider = uiLessonServiceProvider;
    this.uiEvaluationQuestInstanceServiceProvider = uiEvaluationQuestInstanceServiceProvider;
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.syncBusProvider = syncBusProvider;
    this.externalCourseServiceProvider = externalCourseServiceProvider;
  }

  @Override
  public CoursePresenter get() {
    // Every get resolves all twelve providers, one call each, in parameter order. A provider that
    // builds its value on demand therefore runs once per presenter created.
    return newInstance(
        courseServiceProvider.get(),
        categoryServiceProvider.get(),
        uiLessonServiceProvider.get(),
        uiEvaluationQuestInstanceServiceProvider.get(),
        lessonAttemptServiceProvider.get(),
        analyticsProvider.get(),
        versionManagerProvider.get(),
        schedulersProvider.get(),
        eventFacadeProvider.get(),
        accountServiceProvider.get(),
        syncBusProvider.get(),
        externalCourseServiceProvider.get());
  }

  /**
   * Static entry point that behaves exactly like the constructor. It adds no validation or
   * caching.
   */
  public static CoursePresenter_Factory create(
      Provider<UICourseService> courseServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<UIEvaluationQuestInstanceService> uiEvaluationQuestInstanceServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<EventFacade> eventFacadeProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<EventBus> syncBusProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider) {
    return new CoursePresenter_Factory(
        courseServiceProvider,
        categoryServiceProvider,
        uiLessonServiceProvider,
        uiEvaluationQuestInstanceServiceProvider,
        lessonAttemptServiceProvider,
        analyticsProvider,
        versionManagerProvider,
        schedulersProvider,
        eventFacadeProvider,
        accountServiceProvider,
        syncBusProvider,
        externalCourseServiceProvider);
  }

  /**
   * Builds a presenter from already resolved services. get delegates here, so both paths construct
   * presenters the same way.
   */
  public static CoursePresenter newInstance(
      UICourseService courseService,
      CategoryService categoryService,
      UILessonService uiLessonService,
      UIEvaluationQuestInstanceService uiEvaluationQuestInstanceService,
      LessonAttemptService lessonAttemptService,
      Analytics analytics,
      VersionManager versionManager,
      Schedulers schedulers,
      EventFacade eventFacade,
      AccountService accountService,
      EventBus syncBus,
      ExternalCourseService externalCourseService) {
    // All twelve parameter types differ, so passing the arguments in a different order would fail
    // to compile rather than silently swap services.
    return new CoursePresenter(courseService, categoryService, uiLessonService, uiEvaluationQuestInstanceService, lessonAttemptService, analytics, versionManager, schedulers, eventFacade, accountService, syncBus, externalCourseService);
  }
}

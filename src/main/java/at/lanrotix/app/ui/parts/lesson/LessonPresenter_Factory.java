/*
 * Dagger factory that builds a LessonPresenter from fifteen dependencies. It keeps one Provider
 * for each constructor parameter and resolves none of them until get(). get() asks every provider
 * for a value and passes them all, in constructor order, to newInstance. create and the
 * constructor only store the providers. newInstance is the path for callers that already hold the
 * dependency objects. Each get() builds a new presenter, and this class caches nothing.
 */
package at.lanrotix.app.ui.parts.lesson;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.ApiHeaderService;
import at.lanrotix.app.service.external.api.ApiCourseService;
import at.lanrotix.app.service.local.AudioStorageService;
import at.lanrotix.app.service.local.LessonAttemptService;
import at.lanrotix.app.service.local.LocalQuestionService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.local.QuestionService;
import at.lanrotix.app.service.local.UILessonService;
import at.lanrotix.app.service.local.UIQuestionService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.random.Random;

public final class LessonPresenter_Factory implements Factory<LessonPresenter> {
  /**
   * Providers are stored unresolved, so creating the factory creates no dependency; each provider
   * decides whether get() gives back a shared object or a new one.
   */
  private final Provider<UILessonService> uiLessonServiceProvider;

  private final Provider<UIQuestionService> uiQuestionServiceProvider;

  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  private final Provider<LocalQuestionService> localQuestionServiceProvider;

  private final Provider<QuestionService> questionServiceProvider;

  private final Provider<AudioStorageService> audioStorageServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Schedulers is the app's own at.lanrotix.app.service.rx type, not a library class.
   */
  private final Provider<Schedulers> schedulersProvider;

  /**
   * Random here is Kotlin's kotlin.random.Random, so the binding must be made for that type and
   * not for java.util.Random.
   */
  private final Provider<Random> randomProvider;

  private final Provider<PortalService> portalServiceProvider;

  private final Provider<TenantService> tenantServiceProvider;

  /**
   * The presenter's parameter for this is named headers, although its type is ApiHeaderService.
   */
  private final Provider<ApiHeaderService> headersProvider;

  private final Provider<ApiCourseService> apiCourseServiceProvider;

  /**
   * Parameters follow the same order as the fields and as newInstance; each one is stored exactly
   * as given.
   */
  public LessonPresenter_Factory(Provider<UILessonService> uiLessonServiceProvider,
      Provider<UIQuestionService> uiQuestionServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<LocalQuestionService> localQuestionServiceProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<AudioStorageService> audioStorageServiceProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<VersionManager> versionManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Schedulers> schedulersProvider,
      Provider<Random> randomProvider, Provider<PortalService> portalServiceProvider,
      Provider<TenantService> tenantServiceProvider, Provider<ApiHeaderService> headersProvider,
      Provider<ApiCourseService> apiCourseServiceProvider) {
    this.uiLessonServiceProvider = uiLessonServiceProvider;
    this.uiQuestionServiceProvider = uiQuestionServiceProvider;
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.localQuestionServiceProvider = localQuestionServiceProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.audioStorageServiceProvider = audioStorageServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
    this.randomProvider = randomProvider;
    this.portalServiceProvider = portalServiceProvider;
    this.tenantServiceProvider = tenantServiceProvider;
    this.headersProvider = headersProvider;
    this.apiCourseServiceProvider = apiCourseServiceProvider;
  }

  @Override
  public LessonPresenter get() {
    // Arguments are evaluated left to right, so the providers are called once each in
    // constructor-parameter order; if one throws, the presenter is never constructed.
    return newInstance(uiLessonServiceProvider.get(), uiQuestionServiceProvider.get(), lessonAttemptServiceProvider.get(), localQuestionServiceProvider.get(), questionServiceProvider.get(), audioStorageServiceProvider.get(), eventFacadeProvider.get(), versionManagerProvider.get(), analyticsProvider.get(), schedulersProvider.get(), randomProvider.get(), portalServiceProvider.get(), tenantServiceProvider.get(), headersProvider.get(), apiCourseServiceProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static LessonPresenter_Factory create(
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<UIQuestionService> uiQuestionServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<LocalQuestionService> localQuestionServiceProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<AudioStorageService> audioStorageServiceProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<VersionManager> versionManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Schedulers> schedulersProvider,
      Provider<Random> randomProvider, Provider<PortalService> portalServiceProvider,
      Provider<TenantService> tenantServiceProvider, Provider<ApiHeaderService> headersProvider,
      Provider<ApiCourseService> apiCourseServiceProvider) {
    return new LessonPresenter_Factory(uiLessonServiceProvider, uiQuestionServiceProvider, lessonAttemptServiceProvider, localQuestionServiceProvider, questionServiceProvider, audioStorageServiceProvider, eventFacadeProvider, versionManagerProvider, analyticsProvider, schedulersProvider, randomProvider, portalServiceProvider, tenantServiceProvider, headersProvider, apiCourseServiceProvider);
  }

  /**
   * Skips the providers entirely: the caller supplies ready objects, and they go straight to
   * LessonPresenter's constructor in the same order.
   */
  public static LessonPresenter newInstance(UILessonService uiLessonService,
      UIQuestionService uiQuestionService, LessonAttemptService lessonAttemptService,
      LocalQuestionService localQuestionService, QuestionService questionService,
      AudioStorageService audioStorageService, EventFacade eventFacade,
      VersionManager versionManager, Analytics analytics, Schedulers schedulers, Random random,
      PortalService portalService, TenantService tenantService, ApiHeaderService headers,
      ApiCourseService apiCourseService) {
    return new LessonPresenter(uiLessonService, uiQuestionService, lessonAttemptService, localQuestionService, questionService, audioStorageService, eventFacade, versionManager, analytics, schedulers, random, portalService, tenantService, headers, apiCourseService);
  }
}

/*
 * Builds CourseListPresenter instances from ten dependencies, each supplied through its own
 * javax.inject Provider. create wraps the providers in a factory, get pulls one value from each
 * provider and passes them to newInstance, and newInstance calls the presenter's constructor. get
 * calls every provider each time, so whether two presenters share a dependency depends on how each
 * provider behaves, not on this factory.
 */
package at.lanrotix.app.ui.parts.courselist;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.ExternalCourseService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.LessonAttemptService;
import at.lanrotix.app.service.local.UICourseService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CourseListPresenter_Factory implements Factory<CourseListPresenter> {
  private final Provider<CourseService> courseServiceProvider;

  private final Provider<UICourseService> uiCourseServiceProvider;

  private final Provider<ExternalCourseService> externalCourseServiceProvider;

  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  /**
   * The EventBus provider is named syncBus after the presenter parameter it feeds.
   */
  private final Provider<EventBus> syncBusProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs.
   */
  public CourseListPresenter_Factory(Provider<CourseService> courseServiceProvider,
      Provider<UICourseService> uiCourseServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<AccountService> accountServiceProvider, Provider<EventBus> syncBusProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<VersionManager> versionManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Schedulers> schedulersProvider) {
    this.courseServiceProvider = courseServiceProvider;
    this.uiCourseServiceProvider = uiCourseServiceProvider;
    this.externalCourseServiceProvider = externalCourseServiceProvider;
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.syncBusProvider = syncBusProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CourseListPresenter get() {
    // Providers are called left to right in the constructor's parameter order; if one of them
    // throws, the later ones are not called and no presenter is built.
    return newInstance(courseServiceProvider.get(), uiCourseServiceProvider.get(), externalCourseServiceProvider.get(), lessonAttemptServiceProvider.get(), accountServiceProvider.get(), syncBusProvider.get(), eventFacadeProvider.get(), versionManagerProvider.get(), analyticsProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CourseListPresenter_Factory create(
      Provider<CourseService> courseServiceProvider,
      Provider<UICourseService> uiCourseServiceProvider,
      Provider<ExternalCourseService> externalCourseServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<AccountService> accountServiceProvider, Provider<EventBus> syncBusProvider,
      Provider<EventFacade> eventFacadeProvider, Provider<VersionManager> versionManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Schedulers> schedulersProvider) {
    return new CourseListPresenter_Factory(courseServiceProvider, uiCourseServiceProvider, externalCourseServiceProvider, lessonAttemptServiceProvider, accountServiceProvider, syncBusProvider, eventFacadeProvider, versionManagerProvider, analyticsProvider, schedulersProvider);
  }

  /**
   * Lets code that already holds all ten dependencies build a presenter without providers; the
   * argument order follows CourseListPresenter's constructor.
   */
  public static CourseListPresenter newInstance(CourseService courseService,
      UICourseService uiCourseService, ExternalCourseService externalCourseService,
      LessonAttemptService lessonAttemptService, AccountService accountService, EventBus syncBus,
      EventFacade eventFacade, VersionManager versionManager, Analytics analytics,
      Schedulers schedulers) {
    return new CourseListPresenter(courseService, uiCourseService, externalCourseService, lessonAttemptService, accountService, syncBus, eventFacade, versionManager, analytics, schedulers);
  }
}

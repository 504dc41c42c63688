/*
 * Dagger members injector that fills LessonActivity's injected fields from five providers.
 * injectMembers first sets the base-class analytics field through BaseActivity_MembersInjector and
 * then the activity's own four fields, taking one value from each provider on every call. The
 * static inject methods each write a single field; injectMembers uses them, and other code can
 * call them on their own.
 */
package at.lanrotix.app.ui.parts.lesson;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.local.LessonService;
import at.lanrotix.app.service.local.UILessonService;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonActivity_MembersInjector implements MembersInjector<LessonActivity> {
  /**
   * Feeds the analytics field declared on the base activity. analyticsProvider feeds the one
   * declared on LessonActivity, so each field gets its own get() result.
   */
  private final Provider<Analytics> baseAnalyticsProvider;

  private final Provider<UILessonService> uiLessonServiceProvider;

  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<Analytics> analyticsProvider;

  public LessonActivity_MembersInjector(Provider<Analytics> baseAnalyticsProvider,
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<LessonService> lessonServiceProvider, Provider<EventFacade> eventFacadeProvider,
      Provider<Analytics> analyticsProvider) {
    this.baseAnalyticsProvider = baseAnalyticsProvider;
    this.uiLessonServiceProvider = uiLessonServiceProvider;
    this.lessonServiceProvider = lessonServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LessonActivity> create(
      Provider<Analytics> baseAnalyticsProvider,
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<LessonService> lessonServiceProvider, Provider<EventFacade> eventFacadeProvider,
      Provider<Analytics> analyticsProvider) {
    // Only forwards to the constructor; it adds no checks.
    return new LessonActivity_MembersInjector(baseAnalyticsProvider, uiLessonServiceProvider, lessonServiceProvider, eventFacadeProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LessonActivity instance) {
    // The base-class field is set first, before any of the subclass fields.
    BaseActivity_MembersInjector.injectAnalytics(instance, baseAnalyticsProvider.get());
    injectUiLessonService(instance, uiLessonServiceProvider.get());
    injectLessonService(instance, lessonServiceProvider.get());
    injectEventFacade(instance, eventFacadeProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectUiLessonService(LessonActivity instance,
      UILessonService uiLessonService) {
    // These direct field writes need the fields to be visible from this package.
    instance.uiLessonService = uiLessonService;
  }

  public static void injectLessonService(LessonActivity instance, LessonService lessonService) {
    instance.lessonService = lessonService;
  }

  public static void injectEventFacade(LessonActivity instance, EventFacade eventFacade) {
    instance.eventFacade = eventFacade;
  }

  public static void injectAnalytics(LessonActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

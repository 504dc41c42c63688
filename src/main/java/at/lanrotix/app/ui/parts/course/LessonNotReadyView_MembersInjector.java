/*
 * Fills the schedulers and analytics fields of a constructed LessonNotReadyView by direct
 * assignment. injectMembers reads each provider once per call and sets schedulers before
 * analytics. Both fields stay unset until it runs, so the view must not rely on them earlier. The
 * static injectSchedulers and injectAnalytics each set a single field from a value the caller
 * supplies.
 */
package at.lanrotix.app.ui.parts.course;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonNotReadyView_MembersInjector implements MembersInjector<LessonNotReadyView> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  public LessonNotReadyView_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LessonNotReadyView> create(
      Provider<Schedulers> schedulersProvider, Provider<Analytics> analyticsProvider) {
    return new LessonNotReadyView_MembersInjector(schedulersProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LessonNotReadyView instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSchedulers(LessonNotReadyView instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(LessonNotReadyView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

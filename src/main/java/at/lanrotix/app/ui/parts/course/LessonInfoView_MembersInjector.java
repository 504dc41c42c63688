/*
 * Fills the schedulers and analytics fields of an already constructed LessonInfoView from Dagger
 * providers. injectMembers reads each provider once per call, schedulers first and then analytics.
 * Both fields stay unset until it runs, so the view must not use them earlier. The static inject
 * methods each set one field from a value the caller already holds.
 */
package at.lanrotix.app.ui.parts.course;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonInfoView_MembersInjector implements MembersInjector<LessonInfoView> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  public LessonInfoView_MembersInjector(Provider<Schedulers> schedulersProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LessonInfoView> create(Provider<Schedulers> schedulersProvider,
      Provider<Analytics> analyticsProvider) {
    return new LessonInfoView_MembersInjector(schedulersProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LessonInfoView instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so LessonInfoView must not declare it private.
   */
  public static void injectSchedulers(LessonInfoView instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(LessonInfoView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

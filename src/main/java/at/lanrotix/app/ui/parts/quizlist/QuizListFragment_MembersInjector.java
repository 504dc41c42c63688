/*
 * Fills QuizListFragment's schedulers and analytics fields from Dagger providers. injectMembers
 * asks each provider for an instance, schedulers first, and assigns it through the static helpers.
 * The helpers can also be called directly with instances the caller already has.
 */
package at.lanrotix.app.ui.parts.quizlist;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizListFragment_MembersInjector implements MembersInjector<QuizListFragment> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  public QuizListFragment_MembersInjector(
      Provider<Schedulers> schedulersProvider, Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<QuizListFragment> create(
      Provider<Schedulers> schedulersProvider, Provider<Analytics> analyticsProvider) {
    return new QuizListFragment_MembersInjector(schedulersProvider, analyticsProvider);
  }

  /**
   * Calls get on each provider at every injection, so whether fragments share instances depends
   * only on the providers.
   */
  @Override
  public void injectMembers(QuizListFragment instance) {
    injectSchedulers(instance, schedulersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectSchedulers(QuizListFragment instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectAnalytics(QuizListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

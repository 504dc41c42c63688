/*
 * Fills the uiQuestionService and analytics fields of QuestionFragment.Services from Dagger
 * providers. injectMembers asks each provider once per call and writes the question service before
 * analytics. The static helpers each set a single field directly, which requires those fields to
 * be visible to this package.
 */
package at.lanrotix.app.ui.parts.question;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.UIQuestionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_Services_MembersInjector implements MembersInjector<QuestionFragment.Services> {
  private final Provider<UIQuestionService> uiQuestionServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public QuestionFragment_Services_MembersInjector(
      Provider<UIQuestionService> uiQuestionServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.uiQuestionServiceProvider = uiQuestionServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<QuestionFragment.Services> create(
      Provider<UIQuestionService> uiQuestionServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new QuestionFragment_Services_MembersInjector(uiQuestionServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(QuestionFragment.Services instance) {
    // Each call fetches values from the providers again, so injecting the same holder twice can
    // swap in different instances if the providers are unscoped.
    injectUiQuestionService(instance, uiQuestionServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectUiQuestionService(QuestionFragment.Services instance,
      UIQuestionService uiQuestionService) {
    instance.uiQuestionService = uiQuestionService;
  }

  public static void injectAnalytics(QuestionFragment.Services instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

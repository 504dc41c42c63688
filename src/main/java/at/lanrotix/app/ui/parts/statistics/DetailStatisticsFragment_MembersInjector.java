/*
 * Sets the UICourseService and Analytics fields of a DetailStatisticsFragment, following Dagger's
 * MembersInjector contract. On every call, injectMembers asks each stored provider for an instance
 * and writes it through the static helpers, the course service first and then analytics.
 */
package at.lanrotix.app.ui.parts.statistics;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.UICourseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailStatisticsFragment_MembersInjector implements MembersInjector<DetailStatisticsFragment> {
  private final Provider<UICourseService> uiCourseServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public DetailStatisticsFragment_MembersInjector(Provider<UICourseService> uiCourseServiceProvider, Provider<Analytics> analyticsProvider) {
    this.uiCourseServiceProvider = uiCourseServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DetailStatisticsFragment> create(Provider<UICourseService> uiCourseServiceProvider, Provider<Analytics> analyticsProvider) {
    return new DetailStatisticsFragment_MembersInjector(uiCourseServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DetailStatisticsFragment instance) {
    injectUiCourseService(instance, uiCourseServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The helpers assign directly to package-visible fields, replacing any earlier value without
   * checks. Each can be used alone to set a single field.
   */
  public static void injectUiCourseService(DetailStatisticsFragment instance, UICourseService uiCourseService) {
    instance.uiCourseService = uiCourseService;
  }

  public static void injectAnalytics(DetailStatisticsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

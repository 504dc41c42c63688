/*
 * Creates AnalyticsErrorLogger objects by calling its constructor directly with an Analytics taken
 * from the provider, with no module method involved. newInstance lets a caller that already holds
 * an Analytics skip the provider, and it performs no null check.
 */
package at.lanrotix.app.service.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsErrorLogger_Factory implements Factory<AnalyticsErrorLogger> {
  private final Provider<Analytics> analyticsProvider;

  public AnalyticsErrorLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsErrorLogger get() {
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsErrorLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new AnalyticsErrorLogger_Factory(analyticsProvider);
  }

  public static AnalyticsErrorLogger newInstance(Analytics analytics) {
    return new AnalyticsErrorLogger(analytics);
  }
}

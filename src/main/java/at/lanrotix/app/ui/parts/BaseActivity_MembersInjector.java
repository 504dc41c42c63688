/*
 * Supplies a BaseActivity with its Analytics dependency. The provider is kept until injectMembers,
 * which fetches one instance and passes it to the static injectAnalytics. Injectors of subclasses
 * can call that same setter to fill the inherited field.
 */
package at.lanrotix.app.ui.parts;

import at.lanrotix.app.service.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Analytics> analyticsProvider;

  public BaseActivity_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Analytics> analyticsProvider) {
    return new BaseActivity_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

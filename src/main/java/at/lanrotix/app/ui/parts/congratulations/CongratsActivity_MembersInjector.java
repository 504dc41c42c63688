/*
 * Fills a CongratsActivity's dependencies. injectMembers first sets the analytics field inherited
 * from BaseActivity through that class's static setter. It then sets the lesson service, the
 * analytics field as seen from CongratsActivity, and the category service. Each provider is asked
 * once per injectMembers call, in that order.
 */
package at.lanrotix.app.ui.parts.congratulations;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.CategoryService;
import at.lanrotix.app.service.local.UILessonService;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CongratsActivity_MembersInjector implements MembersInjector<CongratsActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UILessonService> uiLessonServiceProvider;

  /**
   * Feeds injectAnalytics for CongratsActivity. It is separate from analyticsProvider, which goes
   * through BaseActivity's setter, so the two calls may receive different instances.
   */
  private final Provider<Analytics> analyticsProvider2;

  private final Provider<CategoryService> categoryServiceProvider;

  public CongratsActivity_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<Analytics> analyticsProvider2,
      Provider<CategoryService> categoryServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.uiLessonServiceProvider = uiLessonServiceProvider;
    this.analyticsProvider2 = analyticsProvider2;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  public static MembersInjector<CongratsActivity> create(
      Provider<Analytics> analyticsProvider,
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<Analytics> analyticsProvider2,
      Provider<CategoryService> categoryServiceProvider) {
    return new CongratsActivity_MembersInjector(
        analyticsProvider, uiLessonServiceProvider, analyticsProvider2, categoryServiceProvider);
  }

  @Override
  public void injectMembers(CongratsActivity instance) {
    // The superclass setter runs first, so the inherited field is filled before any member of
    // CongratsActivity.
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUiLessonService(instance, uiLessonServiceProvider.get());
    // Runs after the BaseActivity setter. If both setters reach the same field, the value from
    // analyticsProvider2 is the one that remains.
    injectAnalytics(instance, analyticsProvider2.get());
    injectCategoryService(instance, categoryServiceProvider.get());
  }

  /**
   * These setters are static and public, so an injector for a subclass of CongratsActivity can
   * reuse them the same way this class reuses BaseActivity's setter.
   */
  public static void injectUiLessonService(CongratsActivity instance, UILessonService uiLessonService) {
    instance.uiLessonService = uiLessonService;
  }

  public static void injectAnalytics(CongratsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCategoryService(CongratsActivity instance, CategoryService categoryService) {
    instance.categoryService = categoryService;
  }
}

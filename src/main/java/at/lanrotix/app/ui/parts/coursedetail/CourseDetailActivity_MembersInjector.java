/*
 * Injects CourseDetailActivity. It first sets the analytics field that the base activity declares,
 * through that class's static setter, and then sets this activity's own UICourseService.
 */
package at.lanrotix.app.ui.parts.coursedetail;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.UICourseService;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UICourseService> courseServiceProvider;

  public CourseDetailActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UICourseService> courseServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.courseServiceProvider = courseServiceProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(
      Provider<Analytics> analyticsProvider, Provider<UICourseService> courseServiceProvider) {
    return new CourseDetailActivity_MembersInjector(analyticsProvider, courseServiceProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // The base class field is set through BaseActivity_MembersInjector's static method, so base
    // and subclass injection share one setter for analytics. Analytics is set before the course
    // service.
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectCourseService(instance, courseServiceProvider.get());
  }

  /**
   * This writes the package-visible field directly. It has no checks, and calling it again
   * replaces the field.
   */
  public static void injectCourseService(CourseDetailActivity instance,
      UICourseService courseService) {
    instance.courseService = courseService;
  }
}

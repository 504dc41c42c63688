/*
 * Holds one provider per injected field. On each injectMembers call it takes one value from each
 * provider and writes it into the activity. The static setters let other injectors reuse the same
 * assignments, as this one does with BaseActivity's.
 */
package at.lanrotix.app.ui.parts.course;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.config.Configuration;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.versioning.VersionManager;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the inherited analytics field and the activity's own three fields. The static setters
 * assign the fields directly, so they must stay non-private and visible from this package.
 */
public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  /**
   * Scoping is up to the providers: get() may return a shared or a new instance, and this class
   * only stores whatever comes back.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<CourseService> courseServiceProvider;

  private final Provider<Configuration> configurationProvider;

  public CourseActivity_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<CourseService> courseServiceProvider,
      Provider<Configuration> configurationProvider) {
    this.analyticsProvider = analyticsProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Does the same as the constructor, but hands the result back typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CourseActivity> create(Provider<Analytics> analyticsProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<CourseService> courseServiceProvider,
      Provider<Configuration> configurationProvider) {
    return new CourseActivity_MembersInjector(analyticsProvider, versionManagerProvider, courseServiceProvider, configurationProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    // analytics is declared on BaseActivity, so it is set through that class's static setter
    // before the subclass's own fields.
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The subclass fields follow in declaration order. Each step is a single assignment, so the
    // order only matters relative to the superclass step above.
    injectVersionManager(instance, versionManagerProvider.get());
    injectCourseService(instance, courseServiceProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  /**
   * lateinit exposes the backing field itself to Java, which is what lets this plain assignment
   * reach the Kotlin property.
   */
  public static void injectVersionManager(CourseActivity instance,
      VersionManager versionManager) {
    instance.versionManager = versionManager;
  }

  public static void injectCourseService(CourseActivity instance, CourseService courseService) {
    instance.courseService = courseService;
  }

  public static void injectConfiguration(CourseActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}

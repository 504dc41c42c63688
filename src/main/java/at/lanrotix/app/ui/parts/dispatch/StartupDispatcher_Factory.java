/*
 * Builds StartupDispatcher objects from six services by passing them to its constructor. The six
 * providers are stored when the factory is created. Each call to get resolves all of them in
 * constructor-parameter order and hands the values to newInstance, which calls the
 * StartupDispatcher constructor. Nothing is cached here, so every get call on this factory
 * constructs a new dispatcher.
 */
package at.lanrotix.app.ui.parts.dispatch;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.CategoryService;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.LessonService;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupDispatcher_Factory implements Factory<StartupDispatcher> {
  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<CourseService> courseServiceProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers and does not call them, so building the factory does not yet create
   * any service. It does no null checks either.
   */
  public StartupDispatcher_Factory(Provider<VersionManager> versionManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CourseService> courseServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<LessonService> lessonServiceProvider, Provider<Analytics> analyticsProvider) {
    this.versionManagerProvider = versionManagerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.lessonServiceProvider = lessonServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartupDispatcher get() {
    // Providers are resolved left to right: version manager, account, course, category, lesson,
    // analytics. If any of them throws, the remaining ones are not asked and no dispatcher is
    // built.
    return newInstance(versionManagerProvider.get(), accountServiceProvider.get(), courseServiceProvider.get(), categoryServiceProvider.get(), lessonServiceProvider.get(), analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the six providers in the same order and returns
   * a factory that has not been used yet.
   */
  public static StartupDispatcher_Factory create(
      Provider<VersionManager> versionManagerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CourseService> courseServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<LessonService> lessonServiceProvider, Provider<Analytics> analyticsProvider) {
    return new StartupDispatcher_Factory(versionManagerProvider, accountServiceProvider, courseServiceProvider, categoryServiceProvider, lessonServiceProvider, analyticsProvider);
  }

  /**
   * Lets a caller build a dispatcher from ready values and skip the providers entirely. Argument
   * order must match StartupDispatcher's constructor. The six parameters have distinct types, so
   * passing them in the wrong order fails to compile.
   */
  public static StartupDispatcher newInstance(VersionManager versionManager,
      AccountService accountService, CourseService courseService, CategoryService categoryService,
      LessonService lessonService, Analytics analytics) {
    return new StartupDispatcher(versionManager, accountService, courseService, categoryService, lessonService, analytics);
  }
}

/*
 * Builds SyncService objects for Dagger's dependency graph by holding one Provider per constructor
 * dependency and resolving all ten only when an instance is requested. The static create method
 * wraps a set of providers in a factory, get pulls a value from each provider and hands them to
 * newInstance, and newInstance is the only place that calls the SyncService constructor. Code that
 * already holds the concrete dependencies can call newInstance directly and skip the providers.
 * Building the factory itself resolves nothing, so no dependency is touched until get runs.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.persistence.CourseDAO;
import at.lanrotix.app.persistence.TransactionManager;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.LessonAttemptService;
import at.lanrotix.app.service.local.LessonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncService_Factory implements Factory<SyncService> {
  /**
   * Providers are stored instead of their values, so each get call asks them again; whether that
   * yields shared or new objects depends on how each binding is scoped in the graph.
   */
  private final Provider<CourseDAO> courseDAOProvider;

  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<ApiHeaderService> headersProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<DownsyncService> downsyncServiceProvider;

  private final Provider<UpsyncService> upsyncServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public SyncService_Factory(Provider<CourseDAO> courseDAOProvider,
      Provider<LessonService> lessonServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<ApiHeaderService> headersProvider, Provider<SyncManager> syncManagerProvider,
      Provider<DownsyncService> downsyncServiceProvider,
      Provider<UpsyncService> upsyncServiceProvider,
      Provider<AccountService> accountServiceProvider, Provider<Analytics> analyticsProvider) {
    this.courseDAOProvider = courseDAOProvider;
    this.lessonServiceProvider = lessonServiceProvider;
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.headersProvider = headersProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.downsyncServiceProvider = downsyncServiceProvider;
    this.upsyncServiceProvider = upsyncServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SyncService get() {
    // Each provider is queried once per call, left to right in constructor order, and the result
    // is always a new SyncService because newInstance calls the constructor directly.
    return newInstance(courseDAOProvider.get(), lessonServiceProvider.get(), lessonAttemptServiceProvider.get(), transactionManagerProvider.get(), headersProvider.get(), syncManagerProvider.get(), downsyncServiceProvider.get(), upsyncServiceProvider.get(), accountServiceProvider.get(), analyticsProvider.get());
  }

  public static SyncService_Factory create(Provider<CourseDAO> courseDAOProvider,
      Provider<LessonService> lessonServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<ApiHeaderService> headersProvider, Provider<SyncManager> syncManagerProvider,
      Provider<DownsyncService> downsyncServiceProvider,
      Provider<UpsyncService> upsyncServiceProvider,
      Provider<AccountService> accountServiceProvider, Provider<Analytics> analyticsProvider) {
    return new SyncService_Factory(courseDAOProvider, lessonServiceProvider, lessonAttemptServiceProvider, transactionManagerProvider, headersProvider, syncManagerProvider, downsyncServiceProvider, upsyncServiceProvider, accountServiceProvider, analyticsProvider);
  }

  public static SyncService newInstance(CourseDAO courseDAO, LessonService lessonService,
      LessonAttemptService lessonAttemptService, TransactionManager transactionManager,
      ApiHeaderService headers, SyncManager syncManager, DownsyncService downsyncService,
      UpsyncService upsyncService, AccountService accountService, Analytics analytics) {
    // Argument order mirrors the SyncService constructor, so adding or reordering a constructor
    // parameter means changing this call, the fields, both provider parameter lists and get
    // together.
    return new SyncService(courseDAO, lessonService, lessonAttemptService, transactionManager, headers, syncManager, downsyncService, upsyncService, accountService, analytics);
  }
}

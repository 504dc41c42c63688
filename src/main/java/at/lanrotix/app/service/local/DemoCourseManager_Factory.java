/*
 * Supplies DemoCourseManager to Dagger from seven providers, covering the Android context,
 * database transactions, JSON mapping, downsync, course access, schedulers and sync progress
 * reporting. The providers are stored at construction and resolved only inside get(), which
 * resolves all seven on every call and forwards the values to newInstance. create() is the static
 * way to wrap a provider set, and newInstance() builds the manager from already resolved values.
 * CourseService comes through its own provider, so building this manager also runs that provider.
 */
package at.lanrotix.app.service.local;

import android.content.Context;

import at.lanrotix.app.persistence.TransactionManager;
import at.lanrotix.app.service.event.SyncProgressReporting;
import at.lanrotix.app.service.external.DownsyncService;
import at.lanrotix.app.service.rx.Schedulers;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoCourseManager_Factory implements Factory<DemoCourseManager> {
  /**
   * Each field keeps a provider rather than a value, deferring construction of the dependency
   * until get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<DownsyncService> downsyncServiceProvider;

  private final Provider<CourseService> courseServiceProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SyncProgressReporting> syncProgressReportingProvider;

  public DemoCourseManager_Factory(Provider<Context> contextProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<DownsyncService> downsyncServiceProvider,
      Provider<CourseService> courseServiceProvider, Provider<Schedulers> schedulersProvider,
      Provider<SyncProgressReporting> syncProgressReportingProvider) {
    this.contextProvider = contextProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.downsyncServiceProvider = downsyncServiceProvider;
    this.courseServiceProvider = courseServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.syncProgressReportingProvider = syncProgressReportingProvider;
  }

  @Override
  public DemoCourseManager get() {
    // Resolves the providers in constructor order and yields a new manager each time; any provider
    // that throws stops the build.
    return newInstance(contextProvider.get(), transactionManagerProvider.get(), objectMapperProvider.get(), downsyncServiceProvider.get(), courseServiceProvider.get(), schedulersProvider.get(), syncProgressReportingProvider.get());
  }

  public static DemoCourseManager_Factory create(Provider<Context> contextProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<DownsyncService> downsyncServiceProvider,
      Provider<CourseService> courseServiceProvider, Provider<Schedulers> schedulersProvider,
      Provider<SyncProgressReporting> syncProgressReportingProvider) {
    return new DemoCourseManager_Factory(contextProvider, transactionManagerProvider, objectMapperProvider, downsyncServiceProvider, courseServiceProvider, schedulersProvider, syncProgressReportingProvider);
  }

  /**
   * Bypasses the providers entirely, so callers must supply every argument themselves.
   */
  public static DemoCourseManager newInstance(Context context,
      TransactionManager transactionManager, ObjectMapper objectMapper,
      DownsyncService downsyncService, CourseService courseService, Schedulers schedulers,
      SyncProgressReporting syncProgressReporting) {
    return new DemoCourseManager(context, transactionManager, objectMapper, downsyncService, courseService, schedulers, syncProgressReporting);
  }
}

/*
 * Creates a LessonCheckScheduler for Dagger around a WorkManager. The WorkManager is taken from
 * the provider only when get is called, not when the factory is built.
 */
package at.lanrotix.app.service.local.android;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonCheckScheduler_Factory implements Factory<LessonCheckScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public LessonCheckScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public LessonCheckScheduler get() {
    // Each call yields a new scheduler, because this factory keeps no instance.
    return newInstance(workManagerProvider.get());
  }

  public static LessonCheckScheduler_Factory create(Provider<WorkManager> workManagerProvider) {
    return new LessonCheckScheduler_Factory(workManagerProvider);
  }

  public static LessonCheckScheduler newInstance(WorkManager workManager) {
    return new LessonCheckScheduler(workManager);
  }
}

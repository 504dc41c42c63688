/*
 * Creates an UpdateCheckScheduler for Dagger around the WorkManager that the provider returns when
 * get is called. It has the same structure as the lesson check scheduler's factory.
 */
package at.lanrotix.app.service.local.android;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCheckScheduler_Factory implements Factory<UpdateCheckScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public UpdateCheckScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public UpdateCheckScheduler get() {
    // A new scheduler is built on every call, because this factory stores no instance.
    return newInstance(workManagerProvider.get());
  }

  public static UpdateCheckScheduler_Factory create(Provider<WorkManager> workManagerProvider) {
    return new UpdateCheckScheduler_Factory(workManagerProvider);
  }

  public static UpdateCheckScheduler newInstance(WorkManager workManager) {
    return new UpdateCheckScheduler(workManager);
  }
}

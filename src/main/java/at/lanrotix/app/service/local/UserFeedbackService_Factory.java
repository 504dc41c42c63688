/*
 * Dagger factory that builds UserFeedbackService from the lesson-attempt service, a version
 * manager and a clock. Providers are stored at construction and resolved only in get(). get()
 * passes the three values to newInstance in constructor order, giving a new service on each call.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.service.time.Clock;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedbackService_Factory implements Factory<UserFeedbackService> {
  /**
   * Held as providers, so the clock and the other dependencies are fetched only when a service is
   * built.
   */
  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<Clock> clockProvider;

  public UserFeedbackService_Factory(Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<VersionManager> versionManagerProvider, Provider<Clock> clockProvider) {
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Resolves all three providers on every call; the factory itself keeps no service instance.
   */
  @Override
  public UserFeedbackService get() {
    return newInstance(lessonAttemptServiceProvider.get(), versionManagerProvider.get(), clockProvider.get());
  }

  public static UserFeedbackService_Factory create(
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<VersionManager> versionManagerProvider, Provider<Clock> clockProvider) {
    return new UserFeedbackService_Factory(lessonAttemptServiceProvider, versionManagerProvider, clockProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies.
   */
  public static UserFeedbackService newInstance(LessonAttemptService lessonAttemptService,
      VersionManager versionManager, Clock clock) {
    return new UserFeedbackService(lessonAttemptService, versionManager, clock);
  }
}

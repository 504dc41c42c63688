/*
 * Dagger members injector that sets LessonFragment's feedbackMailService field from a provider,
 * taking a value from it each time injectMembers runs.
 */
package at.lanrotix.app.ui.parts.lesson;

import at.lanrotix.app.service.local.android.FeedbackMailService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonFragment_MembersInjector implements MembersInjector<LessonFragment> {
  private final Provider<FeedbackMailService> feedbackMailServiceProvider;

  public LessonFragment_MembersInjector(
      Provider<FeedbackMailService> feedbackMailServiceProvider) {
    this.feedbackMailServiceProvider = feedbackMailServiceProvider;
  }

  public static MembersInjector<LessonFragment> create(
      Provider<FeedbackMailService> feedbackMailServiceProvider) {
    return new LessonFragment_MembersInjector(feedbackMailServiceProvider);
  }

  @Override
  public void injectMembers(LessonFragment instance) {
    injectFeedbackMailService(instance, feedbackMailServiceProvider.get());
  }

  public static void injectFeedbackMailService(LessonFragment instance,
      FeedbackMailService feedbackMailService) {
    // Writes the field directly, so the field must be visible from this package; the static form
    // lets a caller inject into an instance it already holds.
    instance.feedbackMailService = feedbackMailService;
  }
}

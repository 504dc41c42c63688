/*
 * Fills the audioStorageService and analytics fields of a QuestionAudioPlayerView from Dagger
 * providers. injectMembers asks each provider once per call and writes the storage service before
 * analytics. The two static helpers each set one field and can be called on their own. Because the
 * fields are assigned directly, they must stay visible to this package.
 */
package at.lanrotix.app.ui.parts.question;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.AudioStorageService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionAudioPlayerView_MembersInjector implements MembersInjector<QuestionAudioPlayerView> {
  private final Provider<AudioStorageService> audioStorageServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public QuestionAudioPlayerView_MembersInjector(
      Provider<AudioStorageService> audioStorageServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.audioStorageServiceProvider = audioStorageServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<QuestionAudioPlayerView> create(
      Provider<AudioStorageService> audioStorageServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new QuestionAudioPlayerView_MembersInjector(audioStorageServiceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(QuestionAudioPlayerView instance) {
    // Whether a fresh instance or a shared one comes back depends on how each provider is scoped.
    injectAudioStorageService(instance, audioStorageServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAudioStorageService(QuestionAudioPlayerView instance,
      AudioStorageService audioStorageService) {
    instance.audioStorageService = audioStorageService;
  }

  public static void injectAnalytics(QuestionAudioPlayerView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

/*
 * Fills five service fields of a SettingsFragment once it exists, following Dagger's
 * MembersInjector contract. The constructor or create stores one provider per service.
 * injectMembers asks each provider for an instance and hands it to a static helper that assigns
 * the matching package-visible field. Nothing is cached here, so repeated injection fetches again,
 * and whether instances are shared depends on each provider.
 */
package at.lanrotix.app.ui.parts.settings;

import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.local.AudioStorageService;
import at.lanrotix.app.service.local.LessonService;
import at.lanrotix.app.service.local.android.NotificationService;
import at.lanrotix.app.service.local.android.PreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<AudioStorageService> audioStorageServiceProvider;

  /**
   * Providers are stored as given, with no null checks. A null provider only fails later, when
   * injectMembers calls get on it.
   */
  public SettingsFragment_MembersInjector(Provider<PreferenceService> preferenceServiceProvider, Provider<EventFacade> eventFacadeProvider, Provider<NotificationService> notificationServiceProvider, Provider<LessonService> lessonServiceProvider, Provider<AudioStorageService> audioStorageServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.lessonServiceProvider = lessonServiceProvider;
    this.audioStorageServiceProvider = audioStorageServiceProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<PreferenceService> preferenceServiceProvider, Provider<EventFacade> eventFacadeProvider, Provider<NotificationService> notificationServiceProvider, Provider<LessonService> lessonServiceProvider, Provider<AudioStorageService> audioStorageServiceProvider) {
    return new SettingsFragment_MembersInjector(preferenceServiceProvider, eventFacadeProvider, notificationServiceProvider, lessonServiceProvider, audioStorageServiceProvider);
  }

  /**
   * Fields are set in parameter order, from the preference service through to audio storage. If a
   * provider throws, the fields before it are already set and later ones are left as they were.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPreferenceService(instance, preferenceServiceProvider.get());
    injectEventFacade(instance, eventFacadeProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectLessonService(instance, lessonServiceProvider.get());
    injectAudioStorageService(instance, audioStorageServiceProvider.get());
  }

  /**
   * Each static helper is a bare assignment that overwrites any earlier value and accepts null. It
   * can set one field without touching the others.
   */
  public static void injectPreferenceService(SettingsFragment instance, PreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectEventFacade(SettingsFragment instance, EventFacade eventFacade) {
    instance.eventFacade = eventFacade;
  }

  public static void injectNotificationService(SettingsFragment instance, NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectLessonService(SettingsFragment instance, LessonService lessonService) {
    instance.lessonService = lessonService;
  }

  public static void injectAudioStorageService(SettingsFragment instance, AudioStorageService audioStorageService) {
    instance.audioStorageService = audioStorageService;
  }
}

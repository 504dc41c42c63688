/*
 * Sets the ten service fields of a CongratsFragment from providers captured at construction.
 * injectMembers asks each provider once, in the order of the constructor parameters, and passes
 * the result to a matching static setter. Those setters can also be called on their own to fill a
 * single field.
 */
package at.lanrotix.app.ui.parts.congratulations;

import at.lanrotix.app.persistence.QuestionAttemptDAO;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.UICourseService;
import at.lanrotix.app.service.local.UILessonService;
import at.lanrotix.app.service.local.UserFeedbackService;
import at.lanrotix.app.service.local.android.FeedbackMailService;
import at.lanrotix.app.service.local.android.PreferenceService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.versioning.VersionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CongratsFragment_MembersInjector implements MembersInjector<CongratsFragment> {
  /**
   * The injector holds providers, not instances, so each injectMembers call gets its values at
   * injection time rather than when the injector was built.
   */
  private final Provider<UILessonService> uiLessonServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<UICourseService> uiCourseServiceProvider;

  private final Provider<QuestionAttemptDAO> questionAttemptDAOProvider;

  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserFeedbackService> userFeedbackServiceProvider;

  private final Provider<FeedbackMailService> feedbackMailServiceProvider;

  /**
   * No argument is checked here; a null provider fails only when injectMembers calls get on it.
   */
  public CongratsFragment_MembersInjector(
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<UICourseService> uiCourseServiceProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<UserFeedbackService> userFeedbackServiceProvider,
      Provider<FeedbackMailService> feedbackMailServiceProvider) {
    this.uiLessonServiceProvider = uiLessonServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.uiCourseServiceProvider = uiCourseServiceProvider;
    this.questionAttemptDAOProvider = questionAttemptDAOProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
    this.userFeedbackServiceProvider = userFeedbackServiceProvider;
    this.feedbackMailServiceProvider = feedbackMailServiceProvider;
  }

  /**
   * Only forwards to the constructor, with the parameters in the same order.
   */
  public static MembersInjector<CongratsFragment> create(
      Provider<UILessonService> uiLessonServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<UICourseService> uiCourseServiceProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<PreferenceService> preferenceServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<UserFeedbackService> userFeedbackServiceProvider,
      Provider<FeedbackMailService> feedbackMailServiceProvider) {
    return new CongratsFragment_MembersInjector(
        uiLessonServiceProvider,
        accountServiceProvider,
        uiCourseServiceProvider,
        questionAttemptDAOProvider,
        versionManagerProvider,
        preferenceServiceProvider,
        analyticsProvider,
        schedulersProvider,
        userFeedbackServiceProvider,
        feedbackMailServiceProvider);
  }

  /**
   * Injection runs top to bottom. If a provider's get throws, the fields after it stay unset and
   * the ones before it keep their new values.
   */
  @Override
  public void injectMembers(CongratsFragment instance) {
    injectUiLessonService(instance, uiLessonServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectUiCourseService(instance, uiCourseServiceProvider.get());
    injectQuestionAttemptDAO(instance, questionAttemptDAOProvider.get());
    injectVersionManager(instance, versionManagerProvider.get());
    injectPreferenceService(instance, preferenceServiceProvider.get());
    // Only one Analytics provider is used here, unlike the CongratsActivity injector, which takes
    // two.
    injectAnalytics(instance, analyticsProvider.get());
    // Schedulers is the app's own type from at.lanrotix.app.service.rx, not a library class of the
    // same name.
    injectSchedulers(instance, schedulersProvider.get());
    injectUserFeedbackService(instance, userFeedbackServiceProvider.get());
    // Last in the order, so once feedbackMailService has been set in a call, every other field was
    // set in that same call.
    injectFeedbackMailService(instance, feedbackMailServiceProvider.get());
  }

  /**
   * Each static setter writes one field directly and does nothing else. This works only because
   * the fields are not private, so they can be reached from this package.
   */
  public static void injectUiLessonService(CongratsFragment instance, UILessonService uiLessonService) {
    instance.uiLessonService = uiLessonService;
  }

  public static void injectAccountService(CongratsFragment instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectUiCourseService(CongratsFragment instance, UICourseService uiCourseService) {
    instance.uiCourseService = uiCourseService;
  }

  public static void injectQuestionAttemptDAO(CongratsFragment instance, QuestionAttemptDAO questionAttemptDAO) {
    instance.questionAttemptDAO = questionAttemptDAO;
  }

  public static void injectVersionManager(CongratsFragment instance, VersionManager versionManager) {
    instance.versionManager = versionManager;
  }

  public static void injectPreferenceService(CongratsFragment instance, PreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }

  public static void injectAnalytics(CongratsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSchedulers(CongratsFragment instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectUserFeedbackService(CongratsFragment instance, UserFeedbackService userFeedbackService) {
    instance.userFeedbackService = userFeedbackService;
  }

  public static void injectFeedbackMailService(CongratsFragment instance, FeedbackMailService feedbackMailService) {
    instance.feedbackMailService = feedbackMailService;
  }
}

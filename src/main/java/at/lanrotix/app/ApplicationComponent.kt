/*
 * Declares the application-wide dependency graph as an interface with three kinds of members.
 * Provision methods return shared objects such as services, DAOs, presenters, schedulers and two
 * event buses. The inject overloads accept objects whose construction the app does not control,
 * such as activities, fragments, custom views, the application, a broadcast receiver and a
 * messaging service, so dependencies reach them only through these calls. Methods that take a
 * module argument and return another component create child graphs for screens that need their own
 * inputs. Injector.component returns an implementation of this interface and fails its require
 * check until Injector.set has run.
 */
package at.lanrotix.app

import android.content.Context

import at.lanrotix.app.persistence.CategoryDAO
import at.lanrotix.app.persistence.CourseDAO
import at.lanrotix.app.persistence.LessonDAO
import at.lanrotix.app.persistence.QuestionDAO
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.analytics.ErrorLogger
import at.lanrotix.app.service.config.Configuration
import at.lanrotix.app.service.event.EventDispatcher
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.external.FcmTokenUpdateService
import at.lanrotix.app.service.external.StoreService
import at.lanrotix.app.service.external.SyncWorker
import at.lanrotix.app.service.external.VersioningService
import at.lanrotix.app.service.external.android.SyncScheduler
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.DemoCourseManager
import at.lanrotix.app.service.local.LessonCheckerService
import at.lanrotix.app.service.local.android.LessonCheckScheduler
import at.lanrotix.app.service.local.android.LocaleChangedReceiver
import at.lanrotix.app.service.local.android.NotificationService
import at.lanrotix.app.service.local.android.SquirrelFirebaseMessagingService
import at.lanrotix.app.service.local.android.UpdateCheckScheduler
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.parts.about.AboutActivity
import at.lanrotix.app.ui.parts.about.AboutFragment
import at.lanrotix.app.ui.parts.about.LicenseActivity
import at.lanrotix.app.ui.parts.about.LicenseFragment
import at.lanrotix.app.ui.parts.congratulations.CongratsActivity
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment
import at.lanrotix.app.ui.parts.course.CourseActivity
import at.lanrotix.app.ui.parts.course.CourseFragment
import at.lanrotix.app.ui.parts.course.CoursePresenter
import at.lanrotix.app.ui.parts.course.LessonInfoView
import at.lanrotix.app.ui.parts.course.LessonNotReadyView
import at.lanrotix.app.ui.parts.course.LessonNutView
import at.lanrotix.app.ui.parts.courseadd.CourseAddActivity
import at.lanrotix.app.ui.parts.courseadd.CourseAddComponent
import at.lanrotix.app.ui.parts.coursedetail.CourseDetailActivity
import at.lanrotix.app.ui.parts.coursedetail.CourseDetailView
import at.lanrotix.app.ui.parts.courselist.CourseListFragment
import at.lanrotix.app.ui.parts.courselist.CourseListPresenter
import at.lanrotix.app.ui.parts.dispatch.MainDispatchActivity
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceActivity
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationActivity
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationFragment
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceFragment
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstancePresenter
import at.lanrotix.app.ui.parts.evaluationquestion.ContinuousScoreEvaluationQuestionView
import at.lanrotix.app.ui.parts.evaluationquestion.WeightedSingleChoiceEvaluationQuestionView
import at.lanrotix.app.ui.parts.followus.FollowUsActivity
import at.lanrotix.app.ui.parts.followus.FollowUsFragment
import at.lanrotix.app.ui.parts.help.HelpActivity
import at.lanrotix.app.ui.parts.help.HelpFragment
import at.lanrotix.app.ui.parts.home.HomeComponent
import at.lanrotix.app.ui.parts.home.HomeModule
import at.lanrotix.app.ui.parts.intro.IntroActivity
import at.lanrotix.app.ui.parts.intro.IntroLoginActivity
import at.lanrotix.app.ui.parts.intro.LoginHomeActivity
import at.lanrotix.app.ui.parts.leaderboard.LeaderboardActivity
import at.lanrotix.app.ui.parts.leaderboard.LeaderboardFragment
import at.lanrotix.app.ui.parts.leaderboard.LeaderboardPresenter
import at.lanrotix.app.ui.parts.lesson.LessonActivity
import at.lanrotix.app.ui.parts.lesson.LessonFragment
import at.lanrotix.app.ui.parts.lesson.LessonPresenter
import at.lanrotix.app.ui.parts.popups.AddEmailPopup
import at.lanrotix.app.ui.parts.profile.ProfileActivity
import at.lanrotix.app.ui.parts.profile.ProfileFragment
import at.lanrotix.app.ui.parts.question.ClozeQuestionView
import at.lanrotix.app.ui.parts.question.DecisionQuestionView
import at.lanrotix.app.ui.parts.question.EliminationQuestionView
import at.lanrotix.app.ui.parts.question.MCQuestionView
import at.lanrotix.app.ui.parts.question.OpenQuestionView
import at.lanrotix.app.ui.parts.question.PairClozeQuestionView
import at.lanrotix.app.ui.parts.question.PairingQuestionView
import at.lanrotix.app.ui.parts.question.QuestionAudioPlayerView
import at.lanrotix.app.ui.parts.question.QuestionFragment
import at.lanrotix.app.ui.parts.question.SemiOpenQuestionView
import at.lanrotix.app.ui.parts.quiz.ActiveQuizView
import at.lanrotix.app.ui.parts.quiz.QuizActivity
import at.lanrotix.app.ui.parts.quiz.QuizFragment
import at.lanrotix.app.ui.parts.quiz.QuizPresenter
import at.lanrotix.app.ui.parts.quizlist.QuizListActivity
import at.lanrotix.app.ui.parts.quizlist.QuizListFragment
import at.lanrotix.app.ui.parts.quizlist.QuizListPresenter
import at.lanrotix.app.ui.parts.registration.DeepLinkConfirmationActivity
import at.lanrotix.app.ui.parts.registration.RegistrationActivity
import at.lanrotix.app.ui.parts.registration.pages.AuthenticationCodeLoginFragment
import at.lanrotix.app.ui.parts.registration.pages.MailRegistrationConfirmationStartedFragment
import at.lanrotix.app.ui.parts.registration.pages.PhoneRegistrationConfirmationFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyParentFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRegularFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRequireParentFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationIdentifierFormFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameCompletedFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameFormFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationProfileFormFragment
import at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragment
import at.lanrotix.app.ui.parts.settings.SettingsActivity
import at.lanrotix.app.ui.parts.settings.SettingsFragment
import at.lanrotix.app.ui.parts.statistics.DetailStatisticsActivity
import at.lanrotix.app.ui.parts.statistics.DetailStatisticsFragment
import at.lanrotix.app.ui.parts.store.StoreActivity
import at.lanrotix.app.ui.parts.store.StoreFragment
import at.lanrotix.app.ui.parts.store.StorePageActivity
import at.lanrotix.app.ui.parts.store.StorePageComponent
import at.lanrotix.app.ui.parts.store.StorePageModule
import at.lanrotix.app.ui.parts.store.StorePagePresenter
import at.lanrotix.app.ui.parts.store.StorePresenter
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherActivity
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherComponent
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherModule
import at.lanrotix.app.ui.util.popups.ImagePopupFragment
import at.lanrotix.app.ui.util.popups.ImagePopupFragment2

import org.greenrobot.eventbus.EventBus

/**
 * Top-level component, holds dependencies global to the application.
 */
interface ApplicationComponent {
	
	/**
	 * Exposes the Context the graph was built with. It is typed only as Context, and nothing here
	 * guarantees its concrete class, so callers that need an Activity must not cast it.
	 */
	fun context(): Context
	
	/**
	 * Factory for a child component. The module is passed in on each call rather than held by this
	 * interface, so each child graph can be built with different inputs, and the caller must keep
	 * the returned component to reuse it.
	 */
	fun courseAddComponent(redeemVoucherModule: RedeemVoucherModule): CourseAddComponent
	
	/**
	 * Presenters are exposed as provision methods instead of being injected, so a screen can fetch
	 * one directly. This interface does not say whether repeated calls return the same instance,
	 * so a screen that must keep its presenter across recreation has to hold the reference itself.
	 */
	fun courseListPresenter(): CourseListPresenter
	
	fun coursePresenter(): CoursePresenter
	
	fun lessonPresenter(): LessonPresenter
	
	fun quizPresenter(): QuizPresenter
	
	fun quizListPresenter(): QuizListPresenter
	
	fun leaderboardPresenter(): LeaderboardPresenter
	
	/**
	 * Kotlin picks among the inject overloads at compile time from the argument's declared type. A
	 * reference typed only as a plain Fragment, Activity or View matches none of them and does not
	 * compile. A subclass without its own overload resolves to the closest listed parent type.
	 */
	fun inject(courseListFragment: CourseListFragment)
	
	fun inject(courseFragment: CourseFragment)
	
	fun inject(fragment: CourseDetailView)
	
	fun inject(lessonFragment: LessonFragment)
	
	/**
	 * The target is the nested QuestionFragment.Services type, not QuestionFragment itself, so
	 * passing the fragment matches no overload.
	 */
	fun inject(questionFragmentServices: QuestionFragment.Services)
	
	fun inject(quizFragment: QuizFragment)
	
	fun inject(quizItemView: ActiveQuizView)
	
	fun inject(evaluationQuestInstanceFragment: EvaluationQuestInstanceFragment)
	
	fun inject(registrationProfileFormFragment: RegistrationProfileFormFragment)
	
	fun inject(registrationIdentifierFormFragment: RegistrationIdentifierFormFragment)
	
	fun inject(registrationNicknameFormFragment: RegistrationNicknameFormFragment)
	
	fun inject(mailRegistrationConfirmationStartedFragment: MailRegistrationConfirmationStartedFragment)
	
	fun inject(registrationNicknameCompletedFragment: RegistrationNicknameCompletedFragment)
	
	fun inject(loginFragment: RegularLoginFragment)
	
	fun inject(authenticationCodeLoginFragment: AuthenticationCodeLoginFragment)
	
	fun inject(registrationDataPrivacyRequireParentFragment: RegistrationDataPrivacyRequireParentFragment)
	
	fun inject(registrationDataPrivacyParentFragment: RegistrationDataPrivacyParentFragment)
	
	fun inject(registrationDataPrivacyRegularFragment: RegistrationDataPrivacyRegularFragment)
	
	fun inject(phoneRegistrationConfirmationFragment: PhoneRegistrationConfirmationFragment)
	
	fun inject(quizListFragment: QuizListFragment)
	
	fun inject(aboutFragment: AboutFragment)
	
	fun inject(aboutActivity: AboutActivity)
	
	fun inject(profileFragment: ProfileFragment)
	
	fun inject(courseDetailActivity: CourseDetailActivity)
	
	fun inject(lessonActivity: LessonActivity)
	
	fun inject(courseActivity: CourseActivity)
	
	fun inject(quizActivity: QuizActivity)
	
	fun inject(quizListActivity: QuizListActivity)
	
	fun inject(evaluationQuestInstanceActivity: EvaluationQuestInstanceActivity)
	
	fun inject(activity: MainDispatchActivity)
	
	fun inject(activity: CourseAddActivity)
	
	fun inject(lessonCongratulationActivity: CongratsActivity)
	
	fun inject(deepLinkConfirmationActivity: DeepLinkConfirmationActivity)
	
	fun inject(profileActivity: ProfileActivity)
	
	fun inject(leaderboardFragment: LeaderboardFragment)
	
	fun inject(leaderboardActivity: LeaderboardActivity)
	
	fun inject(evaluationQuestInstanceCongratulationFragment: EvaluationQuestInstanceCongratulationFragment)
	
	fun inject(mcQuestionView: MCQuestionView)
	
	fun inject(openQuestionView: OpenQuestionView)
	
	fun inject(semiOpenQuestionView: SemiOpenQuestionView)
	
	fun inject(continuousScoreEvaluationQuestionView: ContinuousScoreEvaluationQuestionView)
	
	fun inject(weightedSingleChoiceEvaluationQuestionView: WeightedSingleChoiceEvaluationQuestionView)
	
	fun inject(lessonInfoView: LessonInfoView)
	
	fun inject(activity: RegistrationActivity)
	
	fun inject(lessonCongratulationFragment: CongratsFragment)
	
	fun inject(clozeQuestionView: ClozeQuestionView)
	
	fun inject(pairClozeQuestionView: PairClozeQuestionView)
	
	fun inject(questionAudioPlayerView: QuestionAudioPlayerView)
	
	fun inject(lessonNutView: LessonNutView)
	
	fun inject(introActivity: IntroActivity)
	
	fun inject(licenseActivity: LicenseActivity)
	
	fun inject(licenseFragment: LicenseFragment)
	
	fun inject(evaluationQuestInstanceCongratulationActivity: EvaluationQuestInstanceCongratulationActivity)
	
	/**
	 * The Application instance is created by the platform, so it can receive dependencies only
	 * through this call, and only after Injector.set has supplied the component.
	 */
	fun inject(application: SquirrelApplication)
	
	fun inject(fragment: HelpFragment)
	
	fun inject(activity: HelpActivity)
	
	fun inject(settingsFragment: SettingsFragment)
	
	fun inject(settingsActivity: SettingsActivity)
	
	fun inject(followUsFragment: FollowUsFragment)
	
	fun inject(followUsActivity: FollowUsActivity)
	
	fun inject(lessonNotReadyView: LessonNotReadyView)
	
	fun inject(loginHomeActivity: LoginHomeActivity)
	
	fun inject(pairingQuestionView: PairingQuestionView)
	
	fun inject(introLoginActivity: IntroLoginActivity)
	
	fun inject(decisionQuestionView: DecisionQuestionView)
	
	fun inject(addEmailPopup: AddEmailPopup)
	
	fun courseService(): CourseService
	
	fun inject(eliminationQuestionView: EliminationQuestionView)
	
	fun demoCourseManager(): DemoCourseManager
	
	/**
	 * A broadcast receiver has no constructor the app controls, which is why it is injected here
	 * rather than provided.
	 */
	fun inject(localeChangedReceiver: LocaleChangedReceiver)
	
	fun fcmTokenUpdateService(): FcmTokenUpdateService
	
	fun eventDispatcher(): EventDispatcher
	
	fun lessonCheckerService(): LessonCheckerService
	
	fun evaluationQuestInstancePresenter(): EvaluationQuestInstancePresenter
	
	fun inject(statisticsFragment: DetailStatisticsFragment)
	
	fun inject(statisticsActivity: DetailStatisticsActivity)
	
	fun eventFacade(): EventFacade
	
	fun inject(squirrelFirebaseMessagingService: SquirrelFirebaseMessagingService)
	
	fun notificationService(): NotificationService
	
	fun inject(activity: StoreActivity)
	
	fun inject(fragment: StoreFragment)
	
	fun inject(activity: RedeemVoucherActivity)
	
	fun inject(imagePopupFragment: ImagePopupFragment)
	
	/**
	 * Like courseAddComponent, this takes a RedeemVoucherModule, so two different child graphs are
	 * built from the same module type. The caller chooses which graph it gets only by which method
	 * it calls.
	 */
	fun redeemVoucherComponent(redeemVoucherModule: RedeemVoucherModule): RedeemVoucherComponent
	
	fun inject(imagePopupFragment: ImagePopupFragment2)
	
	
	/**
	 * Builds a child graph from a HomeModule the caller creates. Nothing is stored by this
	 * interface, so the caller keeps the returned HomeComponent for as long as it needs it.
	 */
	fun homeComponent(module: HomeModule): HomeComponent
	
	/**
	 * The four DAO accessors let any holder of the component reach the persistence layer directly,
	 * without going through CourseService.
	 */
	fun categoryDAO(): CategoryDAO
	
	fun courseDAO(): CourseDAO
	
	fun lessonDAO(): LessonDAO
	
	fun questionDAO(): QuestionDAO
	
	fun analytics(): Analytics
	
	fun errorLogger(): ErrorLogger
	
	fun authService(): AuthService
	
	fun tenantService(): TenantService
	
	fun configuration(): Configuration
	
	fun accountService(): AccountService
	
	fun versionManager(): VersionManager
	
	fun inject(storePageActivity: StorePageActivity)
	
	/**
	 * Returns the app's own Schedulers type from its rx package, not a library class of that name,
	 * so imports must reference at.lanrotix.app.service.rx.Schedulers.
	 */
	fun schedulers(): Schedulers
	
	fun storeService(): StoreService
	
	fun versioningService(): VersioningService
	
	/**
	 * updateBus and syncBus share the EventBus type, so the method name is the only thing that
	 * tells them apart. An EventBus delivers only to subscribers registered on the same instance,
	 * so the poster and the subscriber must both fetch their bus through the same method.
	 */
	fun updateBus(): EventBus
	
	fun storePresenter(): StorePresenter
	
	fun syncBus(): EventBus
	
	fun storePageComponent(storePageModule: StorePageModule): StorePageComponent
	
	/**
	 * The lesson-check, update-check and sync schedulers are exposed alongside syncWorker, so code
	 * outside the graph can obtain these background-work objects without constructing them itself.
	 */
	fun lessonCheckScheduler(): LessonCheckScheduler
	
	fun updateCheckScheduler(): UpdateCheckScheduler
	
	fun storePagePresenter(): StorePagePresenter
	
	fun syncScheduler(): SyncScheduler
	
	fun syncWorker(): SyncWorker
	
	
}

/*
 * Builds the application's object graph and hands out its objects. A static builder collects
 * module instances, and the resulting component turns them into provider fields for persistence,
 * networking, sync, analytics and screen objects. Providers wrapped with DoubleCheck keep one
 * cached instance per component. The private helper methods and unwrapped factories build a fresh
 * object on every call, usually around those cached DAOs, buses and API clients. Setup runs in a
 * fixed order in two initialize methods, because each factory captures the provider fields
 * assigned before it. Screens get their dependencies through inject methods, and four child
 * components reuse the parent's providers, three of them adding activity-bound ones.
 */
package at.lanrotix.app;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.WorkManager;

import at.lanrotix.app.persistence.AccountDAO;
import at.lanrotix.app.persistence.ActionStorage;
import at.lanrotix.app.persistence.CategoryDAO;
import at.lanrotix.app.persistence.CourseDAO;
import at.lanrotix.app.persistence.CourseStatusDAO;
import at.lanrotix.app.persistence.EvaluationQuestDAO;
import at.lanrotix.app.persistence.EvaluationQuestInstanceAttemptDAO;
import at.lanrotix.app.persistence.EvaluationQuestInstanceClassStatusDAO;
import at.lanrotix.app.persistence.EvaluationQuestInstanceDAO;
import at.lanrotix.app.persistence.EvaluationQuestionAttemptDAO;
import at.lanrotix.app.persistence.EvaluationQuestionDAO;
import at.lanrotix.app.persistence.FaqDAO;
import at.lanrotix.app.persistence.LessonAttemptDAO;
import at.lanrotix.app.persistence.LessonClassStatusDAO;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.LessonTagDAO;
import at.lanrotix.app.persistence.PersistenceModule;
import at.lanrotix.app.persistence.PersistenceModule_ProvideAccountDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideCategoryDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideCourseDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideCourseStatusDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideDaoMasterFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideDaoSessionFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideDatabaseFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideDeletionHelperFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideDevOpenHelperFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideEvaluationQuestDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideEvaluationQuestInstanceAttemptDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideEvaluationQuestInstanceClassStatusDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideEvaluationQuestInstanceDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideEvaluationQuestionAttemptDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideEvaluationQuestionDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideFaqDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideLessonAttemptDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideLessonClassStatusDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideLessonDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideLessonTagDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideQuestionAttemptDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideQuestionDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideStoreFilterDAOFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideTransactionManagerFactory;
import at.lanrotix.app.persistence.PersistenceModule_ProvideVersionStorageFactory;
import at.lanrotix.app.persistence.QuestionAttemptDAO;
import at.lanrotix.app.persistence.QuestionDAO;
import at.lanrotix.app.persistence.StoreFilterDAO;
import at.lanrotix.app.persistence.TransactionManager;
import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoMaster;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.service.ConfigurationModule;
import at.lanrotix.app.service.ConfigurationModule_ProvideConfigurationFactory;
import at.lanrotix.app.service.ServiceModule;
import at.lanrotix.app.service.ServiceModule_ProvideClockFactory;
import at.lanrotix.app.service.ServiceModule_ProvidePhoneNumberUtilFactory;
import at.lanrotix.app.service.ServiceModule_ProvideRandomFactory;
import at.lanrotix.app.service.ServiceModule_ProvideSchedulersFactory;
import at.lanrotix.app.service.ServiceModule_ProvideTenantFacadeFactory;
import at.lanrotix.app.service.ServiceModule_ProvideWorkManagerFactory;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.analytics.AnalyticsErrorLogger;
import at.lanrotix.app.service.analytics.AnalyticsErrorLogger_Factory;
import at.lanrotix.app.service.analytics.AnalyticsModule;
import at.lanrotix.app.service.analytics.AnalyticsModule_ProvideAnalyticsFactory;
import at.lanrotix.app.service.analytics.AnalyticsModule_ProvideErrorLoggerFactory;
import at.lanrotix.app.service.analytics.ErrorLogger;
import at.lanrotix.app.service.config.ApiConfiguration;
import at.lanrotix.app.service.config.Configuration;
import at.lanrotix.app.service.config.ExtendedConfigurationModule;
import at.lanrotix.app.service.config.ExtendedConfigurationModule_ApiConfigurationFactory;
import at.lanrotix.app.service.config.ExtendedConfigurationModule_FeatureConfigurationFactory;
import at.lanrotix.app.service.config.FeatureConfiguration;
import at.lanrotix.app.service.event.EventDispatcher;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.event.SyncProgressReporting;
import at.lanrotix.app.service.external.ApiErrorHandler;
import at.lanrotix.app.service.external.ApiErrorHandler_Factory;
import at.lanrotix.app.service.external.ApiHeaderService;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.external.AuthService_Factory;
import at.lanrotix.app.service.external.AuthService_MembersInjector;
import at.lanrotix.app.service.external.BillingService;
import at.lanrotix.app.service.external.BillingService_Factory;
import at.lanrotix.app.service.external.DeadlineNotificationService;
import at.lanrotix.app.service.external.DeadlineNotificationService_Factory;
import at.lanrotix.app.service.external.DownsyncService;
import at.lanrotix.app.service.external.DownsyncService_Factory;
import at.lanrotix.app.service.external.EventSyncService;
import at.lanrotix.app.service.external.EventSyncService_Factory;
import at.lanrotix.app.service.external.ExternalCourseService;
import at.lanrotix.app.service.external.ExternalModule;
import at.lanrotix.app.service.external.ExternalModule_ProvideEventDispatcherFactory;
import at.lanrotix.app.service.external.ExternalModule_ProvideEventFacadeFactory;
import at.lanrotix.app.service.external.ExternalModule_ProvideSyncBusFactory;
import at.lanrotix.app.service.external.ExternalModule_ProvideSyncManagerFactory;
import at.lanrotix.app.service.external.ExternalModule_ProvideSyncProgressReportingFactory;
import at.lanrotix.app.service.external.ExternalModule_ProvideSyncRequestDispatcherFactory;
import at.lanrotix.app.service.external.ExternalModule_ProvideUpdateBusFactory;
import at.lanrotix.app.service.external.FcmTokenUpdateService;
import at.lanrotix.app.service.external.FcmTokenUpdateService_Factory;
import at.lanrotix.app.service.external.LeaderboardService;
import at.lanrotix.app.service.external.QuizService;
import at.lanrotix.app.service.external.StoreService;
import at.lanrotix.app.service.external.SyncManager;
import at.lanrotix.app.service.external.SyncRequestDispatcher;
import at.lanrotix.app.service.external.SyncService;
import at.lanrotix.app.service.external.SyncService_Factory;
import at.lanrotix.app.service.external.SyncWorker;
import at.lanrotix.app.service.external.SyncWorker_Factory;
import at.lanrotix.app.service.external.UpsyncService;
import at.lanrotix.app.service.external.UpsyncService_Factory;
import at.lanrotix.app.service.external.VersioningService;
import at.lanrotix.app.service.external.VersioningService_Factory;
import at.lanrotix.app.service.external.VoucherService;
import at.lanrotix.app.service.external.VoucherService_Factory;
import at.lanrotix.app.service.external.android.SyncScheduler;
import at.lanrotix.app.service.external.api.ApiAuthService;
import at.lanrotix.app.service.external.api.ApiChangeService;
import at.lanrotix.app.service.external.api.ApiCourseService;
import at.lanrotix.app.service.external.api.ApiEvaluationQuestInstanceAttemptService;
import at.lanrotix.app.service.external.api.ApiFcmTokenService;
import at.lanrotix.app.service.external.api.ApiLessonAttemptService;
import at.lanrotix.app.service.external.api.ApiModule;
import at.lanrotix.app.service.external.api.ApiModule_DebuggingInterceptorFactory;
import at.lanrotix.app.service.external.api.ApiModule_LocalhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiChangeService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiEvaluationQuestInstanceAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiFcmTokenService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiHeadersFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiLessonAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideClientFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideLoggingInterceptorFactory;
import at.lanrotix.app.service.external.api.ApiModule_ProvideRetrofitFactory;
import at.lanrotix.app.service.external.api.ApiModule_StethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiModule_UnsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.service.external.api.ApiQuestionService;
import at.lanrotix.app.service.external.api.ApiQuizService;
import at.lanrotix.app.service.external.api.ApiUserService;
import at.lanrotix.app.service.external.api.ApiVersioningService;
import at.lanrotix.app.service.external.api.ApiVoucherService;
import at.lanrotix.app.service.external.api.SerializationModule;
import at.lanrotix.app.service.external.api.SerializationModule_ProvideObjectMapperFactory;
import at.lanrotix.app.service.external.api.transformer.ApiLessonAttemptTransformer;
import at.lanrotix.app.service.external.api.transformer.ApiLessonAttemptTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.ApiQuestionAttemptTransformer;
import at.lanrotix.app.service.external.api.transformer.ApiQuestionAttemptTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.CategoryTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.CourseInfoTransformer;
import at.lanrotix.app.service.external.api.transformer.CourseInfoTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.CourseTransformer;
import at.lanrotix.app.service.external.api.transformer.CourseTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.CourseV1Transformer;
import at.lanrotix.app.service.external.api.transformer.CourseV1Transformer_Factory;
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestInstanceTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.LessonAttemptTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.LessonTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.QuestionAttemptTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.QuizInfoTransformer;
import at.lanrotix.app.service.external.api.transformer.QuizTransformer;
import at.lanrotix.app.service.external.api.transformer.StoreCourseTransformer;
import at.lanrotix.app.service.external.api.transformer.StoreFilterTransformer;
import at.lanrotix.app.service.external.api.transformer.question.AnswerTransformer;
import at.lanrotix.app.service.external.api.transformer.question.AnswerTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.BlockTransformer;
import at.lanrotix.app.service.external.api.transformer.question.BlockTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.ClozeQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.ClozeQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.DecisionQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.DecisionQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.EliminationQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.EliminationQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.MCQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.MCQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.OpenQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.OpenQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.PairClozeQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.PairClozeQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.PairingQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.PairingQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.QuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.QuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.SemiOpenQuestionTransformer;
import at.lanrotix.app.service.external.api.transformer.question.SemiOpenQuestionTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.question.TextBlockTransformer_Factory;
import at.lanrotix.app.service.external.api.transformer.questionresult.ApiQuestionResultTransformer;
import at.lanrotix.app.service.external.api.transformer.questionresult.QuestionResultTransformer;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.AccountService_Factory;
import at.lanrotix.app.service.local.AudioStorageService;
import at.lanrotix.app.service.local.AudioStorageService_Factory;
import at.lanrotix.app.service.local.CategoryService;
import at.lanrotix.app.service.local.CategoryService_Factory;
import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.local.CourseService_Factory;
import at.lanrotix.app.service.local.DeepLinkService;
import at.lanrotix.app.service.local.DemoCourseManager;
import at.lanrotix.app.service.local.DemoCourseManager_Factory;
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService;
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService_Factory;
import at.lanrotix.app.service.local.EvaluationQuestInstanceService;
import at.lanrotix.app.service.local.EvaluationQuestInstanceService_Factory;
import at.lanrotix.app.service.local.EvaluationQuestService;
import at.lanrotix.app.service.local.EvaluationQuestService_Factory;
import at.lanrotix.app.service.local.EvaluationQuestionService;
import at.lanrotix.app.service.local.EvaluationQuestionService_Factory;
import at.lanrotix.app.service.local.LessonAttemptService;
import at.lanrotix.app.service.local.LessonAttemptService_Factory;
import at.lanrotix.app.service.local.LessonCheckerService;
import at.lanrotix.app.service.local.LessonService;
import at.lanrotix.app.service.local.LessonService_Factory;
import at.lanrotix.app.service.local.LocalQuestionService;
import at.lanrotix.app.service.local.LocalQuestionService_Factory;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.local.PortalService_Factory;
import at.lanrotix.app.service.local.QuestionService;
import at.lanrotix.app.service.local.QuestionService_Factory;
import at.lanrotix.app.service.local.StatisticsService;
import at.lanrotix.app.service.local.UICourseService;
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService;
import at.lanrotix.app.service.local.UILessonService;
import at.lanrotix.app.service.local.UIQuestionService;
import at.lanrotix.app.service.local.UserFeedbackService;
import at.lanrotix.app.service.local.android.AppInfoService;
import at.lanrotix.app.service.local.android.AppInfoService_Factory;
import at.lanrotix.app.service.local.android.DeviceInfoService;
import at.lanrotix.app.service.local.android.DeviceInfoService_Factory;
import at.lanrotix.app.service.local.android.FcmTokenService;
import at.lanrotix.app.service.local.android.FcmTokenService_Factory;
import at.lanrotix.app.service.local.android.FeedbackMailService;
import at.lanrotix.app.service.local.android.FeedbackMailService_Factory;
import at.lanrotix.app.service.local.android.LessonCheckScheduler;
import at.lanrotix.app.service.local.android.LocaleChangedReceiver;
import at.lanrotix.app.service.local.android.LocaleChangedReceiver_MembersInjector;
import at.lanrotix.app.service.local.android.NotificationIdService;
import at.lanrotix.app.service.local.android.NotificationIdService_Factory;
import at.lanrotix.app.service.local.android.NotificationService;
import at.lanrotix.app.service.local.android.NotificationService_Factory;
import at.lanrotix.app.service.local.android.PreferenceService;
import at.lanrotix.app.service.local.android.PreferenceService_Factory;
import at.lanrotix.app.service.local.android.SquirrelFirebaseMessagingService;
import at.lanrotix.app.service.local.android.SquirrelFirebaseMessagingService_MembersInjector;
import at.lanrotix.app.service.local.android.TelephonyInformationService;
import at.lanrotix.app.service.local.android.UpdateCheckScheduler;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.tenant.TenantFacade;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.service.tenant.TenantService_Factory;
import at.lanrotix.app.service.time.Clock;
import at.lanrotix.app.service.versioning.VersionManager;
import at.lanrotix.app.service.versioning.VersioningModule;
import at.lanrotix.app.service.versioning.VersioningModule_ProvideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;
import at.lanrotix.app.ui.parts.about.AboutActivity;
import at.lanrotix.app.ui.parts.about.AboutFragment;
import at.lanrotix.app.ui.parts.about.LicenseActivity;
import at.lanrotix.app.ui.parts.about.LicenseFragment;
import at.lanrotix.app.ui.parts.congratulations.CongratsActivity;
import at.lanrotix.app.ui.parts.congratulations.CongratsActivity_MembersInjector;
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment;
import at.lanrotix.app.ui.parts.congratulations.CongratsFragment_MembersInjector;
import at.lanrotix.app.ui.parts.course.CourseActivity;
import at.lanrotix.app.ui.parts.course.CourseActivity_MembersInjector;
import at.lanrotix.app.ui.parts.course.CourseFragment;
import at.lanrotix.app.ui.parts.course.CourseFragment_MembersInjector;
import at.lanrotix.app.ui.parts.course.CoursePresenter;
import at.lanrotix.app.ui.parts.course.LessonInfoView;
import at.lanrotix.app.ui.parts.course.LessonInfoView_MembersInjector;
import at.lanrotix.app.ui.parts.course.LessonNotReadyView;
import at.lanrotix.app.ui.parts.course.LessonNotReadyView_MembersInjector;
import at.lanrotix.app.ui.parts.course.LessonNutView;
import at.lanrotix.app.ui.parts.course.LessonNutView_MembersInjector;
import at.lanrotix.app.ui.parts.courseadd.CourseAddActivity;
import at.lanrotix.app.ui.parts.courseadd.CourseAddComponent;
import at.lanrotix.app.ui.parts.courseadd.CourseAddFragment;
import at.lanrotix.app.ui.parts.courseadd.CourseAddFragment_MembersInjector;
import at.lanrotix.app.ui.parts.coursedetail.CourseDetailActivity;
import at.lanrotix.app.ui.parts.coursedetail.CourseDetailActivity_MembersInjector;
import at.lanrotix.app.ui.parts.coursedetail.CourseDetailView;
import at.lanrotix.app.ui.parts.coursedetail.CourseDetailView_MembersInjector;
import at.lanrotix.app.ui.parts.courselist.CourseListFragment;
import at.lanrotix.app.ui.parts.courselist.CourseListFragment_MembersInjector;
import at.lanrotix.app.ui.parts.courselist.CourseListPresenter;
import at.lanrotix.app.ui.parts.dispatch.MainDispatchActivity;
import at.lanrotix.app.ui.parts.dispatch.MainDispatchActivity_MembersInjector;
import at.lanrotix.app.ui.parts.dispatch.StartupDispatcher;
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceActivity;
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceActivity_MembersInjector;
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationActivity;
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationFragment;
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceCongratulationFragment_MembersInjector;
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstanceFragment;
import at.lanrotix.app.ui.parts.evaluationquest.EvaluationQuestInstancePresenter;
import at.lanrotix.app.ui.parts.evaluationquestion.ContinuousScoreEvaluationQuestionView;
import at.lanrotix.app.ui.parts.evaluationquestion.ContinuousScoreEvaluationQuestionView_MembersInjector;
import at.lanrotix.app.ui.parts.evaluationquestion.WeightedSingleChoiceEvaluationQuestionView;
import at.lanrotix.app.ui.parts.evaluationquestion.WeightedSingleChoiceEvaluationQuestionView_MembersInjector;
import at.lanrotix.app.ui.parts.followus.FollowUsActivity;
import at.lanrotix.app.ui.parts.followus.FollowUsFragment;
import at.lanrotix.app.ui.parts.help.HelpActivity;
import at.lanrotix.app.ui.parts.help.HelpFragment;
import at.lanrotix.app.ui.parts.help.HelpFragment_MembersInjector;
import at.lanrotix.app.ui.parts.home.DrawerManager;
import at.lanrotix.app.ui.parts.home.HomeActivity;
import at.lanrotix.app.ui.parts.home.HomeActivity_MembersInjector;
import at.lanrotix.app.ui.parts.home.HomeComponent;
import at.lanrotix.app.ui.parts.home.HomeModule;
import at.lanrotix.app.ui.parts.home.HomeModule_ProvideActivityFactory;
import at.lanrotix.app.ui.parts.home.HomeModule_ProvideDrawerManagerFactory;
import at.lanrotix.app.ui.parts.intro.IntroActivity;
import at.lanrotix.app.ui.parts.intro.IntroActivity_MembersInjector;
import at.lanrotix.app.ui.parts.intro.IntroLoginActivity;
import at.lanrotix.app.ui.parts.intro.IntroLoginActivity_MembersInjector;
import at.lanrotix.app.ui.parts.intro.LoginHomeActivity;
import at.lanrotix.app.ui.parts.leaderboard.LeaderboardActivity;
import at.lanrotix.app.ui.parts.leaderboard.LeaderboardFragment;
import at.lanrotix.app.ui.parts.leaderboard.LeaderboardPresenter;
import at.lanrotix.app.ui.parts.lesson.LessonActivity;
import at.lanrotix.app.ui.parts.lesson.LessonActivity_MembersInjector;
import at.lanrotix.app.ui.parts.lesson.LessonFragment;
import at.lanrotix.app.ui.parts.lesson.LessonFragment_MembersInjector;
import at.lanrotix.app.ui.parts.lesson.LessonPresenter;
import at.lanrotix.app.ui.parts.popups.AddEmailPopup;
import at.lanrotix.app.ui.parts.popups.AddEmailPopup_MembersInjector;
import at.lanrotix.app.ui.parts.profile.ProfileActivity;
import at.lanrotix.app.ui.parts.profile.ProfileFragment;
import at.lanrotix.app.ui.parts.profile.ProfileFragment_MembersInjector;
import at.lanrotix.app.ui.parts.question.BasePairingQuestionView_MembersInjector;
import at.lanrotix.app.ui.parts.question.ClozeQuestionView;
import at.lanrotix.app.ui.parts.question.DecisionQuestionView;
import at.lanrotix.app.ui.parts.question.EliminationQuestionView;
import at.lanrotix.app.ui.parts.question.EliminationQuestionView_MembersInjector;
import at.lanrotix.app.ui.parts.question.MCQuestionView;
import at.lanrotix.app.ui.parts.question.MCQuestionView_MembersInjector;
import at.lanrotix.app.ui.parts.question.OpenQuestionView;
import at.lanrotix.app.ui.parts.question.PairClozeQuestionView;
import at.lanrotix.app.ui.parts.question.PairClozeQuestionView_MembersInjector;
import at.lanrotix.app.ui.parts.question.PairingQuestionView;
import at.lanrotix.app.ui.parts.question.PairingSolver;
import at.lanrotix.app.ui.parts.question.QuestionAudioPlayerView;
import at.lanrotix.app.ui.parts.question.QuestionAudioPlayerView_MembersInjector;
import at.lanrotix.app.ui.parts.question.QuestionFragment;
import at.lanrotix.app.ui.parts.question.QuestionFragment_Services_MembersInjector;
import at.lanrotix.app.ui.parts.question.SemiOpenQuestionView;
import at.lanrotix.app.ui.parts.quiz.ActiveQuizView;
import at.lanrotix.app.ui.parts.quiz.ActiveQuizView_MembersInjector;
import at.lanrotix.app.ui.parts.quiz.QuizActivity;
import at.lanrotix.app.ui.parts.quiz.QuizFragment;
import at.lanrotix.app.ui.parts.quiz.QuizFragment_MembersInjector;
import at.lanrotix.app.ui.parts.quiz.QuizPresenter;
import at.lanrotix.app.ui.parts.quizlist.QuizListActivity;
import at.lanrotix.app.ui.parts.quizlist.QuizListFragment;
import at.lanrotix.app.ui.parts.quizlist.QuizListFragment_MembersInjector;
import at.lanrotix.app.ui.parts.quizlist.QuizListPresenter;
import at.lanrotix.app.ui.parts.registration.DeepLinkConfirmationActivity;
import at.lanrotix.app.ui.parts.registration.DeepLinkConfirmationActivity_MembersInjector;
import at.lanrotix.app.ui.parts.registration.RegistrationActivity;
import at.lanrotix.app.ui.parts.registration.RegistrationActivity_MembersInjector;
import at.lanrotix.app.ui.parts.registration.pages.AuthenticationCodeLoginFragment;
import at.lanrotix.app.ui.parts.registration.pages.AuthenticationCodeLoginFragment_MembersInjector;
import at.lanrotix.app.ui.parts.registration.pages.MailRegistrationConfirmationStartedFragment;
import at.lanrotix.app.ui.parts.registration.pages.MailRegistrationConfirmationStartedFragment_MembersInjector;
import at.lanrotix.app.ui.parts.registration.pages.PhoneRegistrationConfirmationFragment;
import at.lanrotix.app.ui.parts.registration.pages.PhoneRegistrationConfirmationFragment_MembersInjector;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyParentFragment;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRegularFragment;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRequireParentFragment;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationIdentifierFormFragment;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationIdentifierFormFragment_MembersInjector;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameCompletedFragment;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameFormFragment;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameFormFragment_MembersInjector;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationProfileFormFragment;
import at.lanrotix.app.ui.parts.registration.pages.RegistrationProfileFormFragment_MembersInjector;
import at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragment;
import at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragment_MembersInjector;
import at.lanrotix.app.ui.parts.registration.tools.LoginCommon;
import at.lanrotix.app.ui.parts.settings.SettingsActivity;
import at.lanrotix.app.ui.parts.settings.SettingsFragment;
import at.lanrotix.app.ui.parts.settings.SettingsFragment_MembersInjector;
import at.lanrotix.app.ui.parts.statistics.DetailStatisticsActivity;
import at.lanrotix.app.ui.parts.statistics.DetailStatisticsFragment;
import at.lanrotix.app.ui.parts.statistics.DetailStatisticsFragment_MembersInjector;
import at.lanrotix.app.ui.parts.store.StoreActivity;
import at.lanrotix.app.ui.parts.store.StoreFragment;
import at.lanrotix.app.ui.parts.store.StoreFragment_MembersInjector;
import at.lanrotix.app.ui.parts.store.StorePageActivity;
import at.lanrotix.app.ui.parts.store.StorePageComponent;
import at.lanrotix.app.ui.parts.store.StorePageFragment;
import at.lanrotix.app.ui.parts.store.StorePageModule;
import at.lanrotix.app.ui.parts.store.StorePagePresenter;
import at.lanrotix.app.ui.parts.store.StorePresenter;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherActivity;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherComponent;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherFragment;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherFragment_MembersInjector;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherLogic;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherLogic_Factory;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherModule;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherModule_ProvideActivityFactory;
import at.lanrotix.app.ui.parts.voucher.RedeemVoucherModule_ProvideLifecycleProviderFactory;
import at.lanrotix.app.ui.util.popups.ImagePopupFragment;
import at.lanrotix.app.ui.util.popups.ImagePopupFragment2;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Set;

import kotlin.random.Random;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Holds only static access to the graph. The private constructor leaves builder() as the only way
 * to obtain a component, and every component it yields is an ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  /**
   * Returns a new, empty builder on every call. Components built from separate builders, or from
   * separate build() calls, each get their own provider fields, so their cached objects are never
   * shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects one instance per module before the graph is built. Only the application module is
   * mandatory; build() gives every other module a default instance created with its no-argument
   * constructor. Each setter rejects null through Preconditions.checkNotNull, which throws
   * NullPointerException. Setters return the builder so calls can be chained in any order, and a
   * setter called twice keeps the last value.
   */
  public static final class Builder {
    /**
     * The only module without a default: build() throws if it is still null, because the
     * application context binding comes from it alone.
     */
    private ApplicationModule applicationModule;

    private PersistenceModule persistenceModule;

    private ServiceModule serviceModule;

    private ExternalModule externalModule;

    private ApiModule apiModule;

    private SerializationModule serializationModule;

    private ExtendedConfigurationModule extendedConfigurationModule;

    private ConfigurationModule configurationModule;

    private AnalyticsModule analyticsModule;

    private VersioningModule versioningModule;

    private Builder() {}

    /**
     * Must be called before build(). Passing null throws at once, so the missing-module check in
     * build() only catches a setter that was never called.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Deprecated
    public Builder androidModule(AndroidModule androidModule) {
      // The argument is checked for null and then dropped. No field stores it and the component
      // never reads it, so the module passed here changes nothing in the graph.
      Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Optional. Every DAO, the DaoSession chain, the transaction manager, the version storage and
     * the FAQ DAO are created through this module, so a custom instance given here replaces all of
     * that wiring at once.
     */
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    /**
     * Optional. Supplies schedulers, clock, Random, WorkManager, phone-number utility and tenant
     * facade; build() falls back to a default ServiceModule when this is not called.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Optional. Supplies the two event buses, the event facade, the sync request dispatcher, the
     * sync manager, the progress reporting and the event dispatcher.
     */
    public Builder externalModule(ExternalModule externalModule) {
      this.externalModule = Preconditions.checkNotNull(externalModule);
      return this;
    }

    /**
     * Optional. Supplies the HTTP interceptors, the OkHttp client, Retrofit, the API header
     * service and every Api* service interface used below.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Optional. Its ObjectMapper is cached once and shared by Retrofit, the tenant services, error
     * handling, upsync and several DAOs.
     */
    public Builder serializationModule(SerializationModule serializationModule) {
      this.serializationModule = Preconditions.checkNotNull(serializationModule);
      return this;
    }

    /**
     * Optional. Derives the feature and API configuration views from the cached Configuration
     * supplied by the configuration module.
     */
    public Builder extendedConfigurationModule(ExtendedConfigurationModule extendedConfigurationModule) {
      this.extendedConfigurationModule = Preconditions.checkNotNull(extendedConfigurationModule);
      return this;
    }

    /**
     * Optional. Provides the base Configuration; the feature and API configuration providers read
     * it through the extended configuration module.
     */
    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    /**
     * Optional. Supplies the cached Analytics and the exposed ErrorLogger wrapper around
     * AnalyticsErrorLogger.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Optional. Supplies the cached VersionManager built from version storage, app info and the
     * clock.
     */
    public Builder versioningModule(VersioningModule versioningModule) {
      this.versioningModule = Preconditions.checkNotNull(versioningModule);
      return this;
    }

    /**
     * Fills defaults in place: each default module is written back into the builder's field. As a
     * result, calling build() twice on the same builder passes the same module instances to both
     * components. Each component still creates and caches its own provided objects, because
     * DoubleCheck providers live in the component, not in the modules.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming the missing module type. The application module is the
      // one module this method never constructs, so it must come from applicationModule(...).
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (externalModule == null) {
        this.externalModule = new ExternalModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (serializationModule == null) {
        this.serializationModule = new SerializationModule();
      }
      if (extendedConfigurationModule == null) {
        this.extendedConfigurationModule = new ExtendedConfigurationModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (versioningModule == null) {
        this.versioningModule = new VersioningModule();
      }
      // Passes all ten modules positionally. Each parameter has a distinct type, so a misordered
      // argument fails to compile instead of silently miswiring. The constructor creates providers
      // only; no module method runs until a provided object is first requested.
      return new ApplicationComponentImpl(applicationModule, persistenceModule, serviceModule, externalModule, apiModule, serializationModule, extendedConfigurationModule, configurationModule, analyticsModule, versioningModule);
    }
  }

  /**
   * Child graph for the home screen. It keeps a reference to the application graph and reads that
   * graph's provider fields directly, adding only the two HomeModule bindings, which are cached
   * per child instance. Each homeComponent(...) call creates a new child. Two home screens
   * therefore get separate activity and drawer manager instances while sharing the
   * application-wide cached objects.
   */
  private static final class HomeComponentImpl implements HomeComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final HomeComponentImpl homeComponentImpl = this;

    /**
     * Cached for the life of this child. The drawer manager factory captures this provider, so the
     * drawer manager and any other user within this child see the same activity object.
     */
    private Provider<HomeActivity> provideActivityProvider;

    /**
     * Cached per child. It is assigned only in initialize, so it stays null until the constructor
     * has run initialize.
     */
    private Provider<DrawerManager> provideDrawerManagerProvider;

    private HomeComponentImpl(ApplicationComponentImpl applicationComponentImpl, HomeModule homeModule) {
      this.applicationComponentImpl = applicationComponentImpl;


      // Must run after applicationComponentImpl is assigned, because initialize reads the parent's
      // provider fields through that reference. Swapping the two statements would throw
      // NullPointerException during construction.
      initialize(homeModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeModule homeModule) {
      // The activity comes from the module instance passed to homeComponent. DoubleCheck keeps the
      // first value the module returns, so later module state changes do not reach this child.
      this.provideActivityProvider = DoubleCheck.provider(HomeModule_ProvideActivityFactory.create(homeModule));
      // Receives the module, this child's activity provider and nine parent providers. The
      // account, portal, lesson attempt, feedback mail, auth and tenant providers are unscoped and
      // yield a new object per get(). The event facade, analytics and schedulers providers are
      // cached application-wide. The activity provider must be assigned on the line above, since
      // its current field value is captured here.
      this.provideDrawerManagerProvider = DoubleCheck.provider(HomeModule_ProvideDrawerManagerFactory.create(homeModule, provideActivityProvider, applicationComponentImpl.accountServiceProvider, applicationComponentImpl.portalServiceProvider, applicationComponentImpl.lessonAttemptServiceProvider, applicationComponentImpl.feedbackMailServiceProvider, applicationComponentImpl.authServiceProvider, applicationComponentImpl.provideEventFacadeProvider, applicationComponentImpl.provideAnalyticsProvider, applicationComponentImpl.provideSchedulersProvider, applicationComponentImpl.tenantServiceProvider));
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    /**
     * Sets the base-activity analytics field first, then seven home-specific fields. Account, auth
     * and tenant services are built fresh for this activity through the parent's helper methods.
     * The version manager, schedulers, update bus and analytics are the application-wide cached
     * instances, and the drawer manager is the one cached by this child.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, applicationComponentImpl.provideAnalyticsProvider.get());
      HomeActivity_MembersInjector.injectVersionManager(instance, applicationComponentImpl.provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
      HomeActivity_MembersInjector.injectSchedulers(instance, applicationComponentImpl.provideSchedulersProvider.get());
      HomeActivity_MembersInjector.injectAccountService(instance, applicationComponentImpl.accountService());
      HomeActivity_MembersInjector.injectAuthService(instance, applicationComponentImpl.authService());
      HomeActivity_MembersInjector.injectUpdateBus(instance, applicationComponentImpl.provideUpdateBusProvider.get());
      HomeActivity_MembersInjector.injectDrawerManager(instance, provideDrawerManagerProvider.get());
      HomeActivity_MembersInjector.injectTenantService(instance, applicationComponentImpl.tenantService());
      return instance;
    }
  }

  /**
   * Child graph for the voucher screen. The module supplies the activity and a fragment lifecycle
   * provider. Both are cached together with the RedeemVoucherLogic for as long as this child
   * object is kept.
   */
  private static final class RedeemVoucherComponentImpl implements RedeemVoucherComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final RedeemVoucherComponentImpl redeemVoucherComponentImpl = this;

    /**
     * Typed as plain Activity here, unlike the home child, because RedeemVoucherModule binds the
     * activity under that type.
     */
    private Provider<Activity> provideActivityProvider;

    private Provider<LifecycleProvider<FragmentEvent>> provideLifecycleProvider;

    /**
     * One RedeemVoucherLogic per child component. Repeated inject calls on the same child hand the
     * same logic object to every fragment they receive.
     */
    private Provider<RedeemVoucherLogic> redeemVoucherLogicProvider;

    private RedeemVoucherComponentImpl(ApplicationComponentImpl applicationComponentImpl, RedeemVoucherModule redeemVoucherModule) {
      this.applicationComponentImpl = applicationComponentImpl;


      // Must follow the parent assignment, because initialize reads the parent's account, voucher,
      // course, portal, event and scheduler providers through applicationComponentImpl.
      initialize(redeemVoucherModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RedeemVoucherModule redeemVoucherModule) {
      this.provideActivityProvider = DoubleCheck.provider(RedeemVoucherModule_ProvideActivityFactory.create(redeemVoucherModule));
      this.provideLifecycleProvider = DoubleCheck.provider(RedeemVoucherModule_ProvideLifecycleProviderFactory.create(redeemVoucherModule));
      // The logic captures the parent's account, voucher, course and portal service providers,
      // which build new objects per get(), plus the cached event facade and schedulers. The
      // child's activity and lifecycle providers are assigned on the two lines above. They must
      // stay first, because the factory copies the field values at this point and would otherwise
      // hold null.
      this.redeemVoucherLogicProvider = DoubleCheck.provider(RedeemVoucherLogic_Factory.create(provideActivityProvider, provideLifecycleProvider, applicationComponentImpl.accountServiceProvider, applicationComponentImpl.voucherServiceProvider, applicationComponentImpl.courseServiceProvider, applicationComponentImpl.provideEventFacadeProvider, applicationComponentImpl.portalServiceProvider, applicationComponentImpl.provideSchedulersProvider));
    }

    @Override
    public void inject(RedeemVoucherFragment redeemVoucherFragment) {
      injectRedeemVoucherFragment(redeemVoucherFragment);
    }

    private RedeemVoucherFragment injectRedeemVoucherFragment(RedeemVoucherFragment instance) {
      // The only field this child fills. The fragment receives the cached logic, whose activity
      // and lifecycle come from the RedeemVoucherModule given when the child was created.
      RedeemVoucherFragment_MembersInjector.injectRedeemVoucherLogic(instance, redeemVoucherLogicProvider.get());
      return instance;
    }
  }

  /**
   * Child graph for adding a course. It takes a RedeemVoucherModule and repeats the voucher
   * wiring, so the course-add fragment gets its own RedeemVoucherLogic, separate from any logic
   * made by a voucher child component. All other dependencies come straight from the parent's
   * helper methods and cached providers.
   */
  private static final class CourseAddComponentImpl implements CourseAddComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final CourseAddComponentImpl courseAddComponentImpl = this;

    private Provider<Activity> provideActivityProvider;

    private Provider<LifecycleProvider<FragmentEvent>> provideLifecycleProvider;

    /**
     * Independent of the field of the same name in RedeemVoucherComponentImpl. Two children
     * created from the same module still hold two distinct logic objects.
     */
    private Provider<RedeemVoucherLogic> redeemVoucherLogicProvider;

    private CourseAddComponentImpl(ApplicationComponentImpl applicationComponentImpl, RedeemVoucherModule redeemVoucherModule) {
      this.applicationComponentImpl = applicationComponentImpl;


      initialize(redeemVoucherModule);

    }

    /**
     * Builds a new DeepLinkService per call around a fresh TenantService from the parent; nothing
     * here is cached.
     */
    private DeepLinkService deepLinkService() {
      return new DeepLinkService(applicationComponentImpl.tenantService());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RedeemVoucherModule redeemVoucherModule) {
      this.provideActivityProvider = DoubleCheck.provider(RedeemVoucherModule_ProvideActivityFactory.create(redeemVoucherModule));
      this.provideLifecycleProvider = DoubleCheck.provider(RedeemVoucherModule_ProvideLifecycleProviderFactory.create(redeemVoucherModule));
      // Same wiring as the voucher child. The activity and lifecycle providers above must be
      // assigned first because their current values are captured here.
      this.redeemVoucherLogicProvider = DoubleCheck.provider(RedeemVoucherLogic_Factory.create(provideActivityProvider, provideLifecycleProvider, applicationComponentImpl.accountServiceProvider, applicationComponentImpl.voucherServiceProvider, applicationComponentImpl.courseServiceProvider, applicationComponentImpl.provideEventFacadeProvider, applicationComponentImpl.portalServiceProvider, applicationComponentImpl.provideSchedulersProvider));
    }

    @Override
    public void inject(CourseAddFragment courseAddFragment) {
      injectCourseAddFragment(courseAddFragment);
    }

    /**
     * Fills eleven fields. The sync, external course, account, course, voucher and tenant services
     * and the deep-link service are new objects built for this fragment. The event facade,
     * schedulers and analytics are the application-wide instances, and the voucher logic is the
     * one cached by this child. The new sync service still reaches the cached sync manager and
     * downsync service.
     */
    private CourseAddFragment injectCourseAddFragment(CourseAddFragment instance) {
      CourseAddFragment_MembersInjector.injectSyncService(instance, applicationComponentImpl.syncService());
      CourseAddFragment_MembersInjector.injectExternalCourseService(instance, applicationComponentImpl.externalCourseService());
      CourseAddFragment_MembersInjector.injectAccountService(instance, applicationComponentImpl.accountService());
      CourseAddFragment_MembersInjector.injectEventFacade(instance, applicationComponentImpl.provideEventFacadeProvider.get());
      CourseAddFragment_MembersInjector.injectCourseService(instance, applicationComponentImpl.courseService());
      CourseAddFragment_MembersInjector.injectSchedulers(instance, applicationComponentImpl.provideSchedulersProvider.get());
      CourseAddFragment_MembersInjector.injectDeepLinkService(instance, deepLinkService());
      CourseAddFragment_MembersInjector.injectAnalytics(instance, applicationComponentImpl.provideAnalyticsProvider.get());
      CourseAddFragment_MembersInjector.injectVoucherService(instance, applicationComponentImpl.voucherService());
      CourseAddFragment_MembersInjector.injectRedeemVoucherLogic(instance, redeemVoucherLogicProvider.get());
      CourseAddFragment_MembersInjector.injectTenantService(instance, applicationComponentImpl.tenantService());
      return instance;
    }
  }

  /**
   * Child component that stores its parent but never reads the StorePageModule passed in. It
   * defines no providers of its own.
   */
  private static final class StorePageComponentImpl implements StorePageComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final StorePageComponentImpl storePageComponentImpl = this;

    private StorePageComponentImpl(ApplicationComponentImpl applicationComponentImpl, StorePageModule storePageModule) {
      this.applicationComponentImpl = applicationComponentImpl;


    }

    /**
     * Sets no fields on the fragment. Calling it is valid and leaves the fragment exactly as it
     * was.
     */
    @Override
    public void inject(StorePageFragment storePageFragment) {
    }
  }

  /**
   * Root graph. Its fields hold providers that are created once, in the constructor. Providers
   * wrapped by DoubleCheck cache their first result for this component's lifetime, and the others
   * rebuild on each get(). The public accessors and inject methods either read these providers or
   * call private helpers that construct plain objects directly, passing the cached DAOs and
   * services into new instances.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Cached base configuration. Both the feature configuration and the API configuration
     * providers are derived from it.
     */
    private Provider<Configuration> provideConfigurationProvider;

    /**
     * Cached application context from ApplicationModule. The database helper, WorkManager,
     * notification, tenant, preference, device and app info services all read it.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Cached open helper, so the database below is always obtained through one helper object.
     */
    private Provider<DaoMaster.DevOpenHelper> provideDevOpenHelperProvider;

    /**
     * Opened lazily. Building the component does no database work, because DoubleCheck defers each
     * factory until its first get(). The first DAO request walks context, helper, database,
     * DaoMaster and session once.
     */
    private Provider<SQLiteDatabase> provideDatabaseProvider;

    private Provider<DaoMaster> provideDaoMasterProvider;

    /**
     * Single cached session handed to every session-based DAO factory, the deletion helper and the
     * transaction manager.
     */
    private Provider<DaoSession> provideDaoSessionProvider;

    /**
     * Cached helper built from the shared session. It is passed to the DAOs that remove related
     * rows: course, category, lesson, lesson attempt, the evaluation DAOs and the store filter
     * DAO.
     */
    private Provider<DeletionHelper> provideDeletionHelperProvider;

    private Provider<CourseDAO> provideCourseDAOProvider;

    private Provider<CourseStatusDAO> provideCourseStatusDAOProvider;

    private Provider<CategoryDAO> provideCategoryDAOProvider;

    private Provider<LessonDAO> provideLessonDAOProvider;

    private Provider<QuestionDAO> provideQuestionDAOProvider;

    /**
     * The sync bus and the update bus have the same EventBus type. They come from separate module
     * methods and are cached separately, so callers select one by accessor or field, never by
     * type.
     */
    private Provider<EventBus> provideSyncBusProvider;

    private Provider<EventBus> provideUpdateBusProvider;

    /**
     * Cached reporter built over the sync bus. The event sync service and the demo course manager
     * both receive this same instance.
     */
    private Provider<SyncProgressReporting> provideSyncProgressReportingProvider;

    private Provider<LessonClassStatusDAO> provideLessonClassStatusDAOProvider;

    /**
     * Unscoped factory: each get() builds a new LessonService over the cached lesson and
     * class-status DAOs, matching what lessonService() does.
     */
    private Provider<LessonService> lessonServiceProvider;

    private Provider<LessonAttemptDAO> provideLessonAttemptDAOProvider;

    private Provider<QuestionAttemptDAO> provideQuestionAttemptDAOProvider;

    /**
     * Cached feature flags derived from the configuration. They feed the preference service, the
     * lesson attempt service and the three interceptor providers assigned from them.
     */
    private Provider<FeatureConfiguration> featureConfigurationProvider;

    /**
     * Cached Schedulers instance shared by every service, presenter and view in this component
     * that takes one.
     */
    private Provider<Schedulers> provideSchedulersProvider;

    private Provider<AccountDAO> provideAccountDAOProvider;

    private Provider<SyncRequestDispatcher> provideSyncRequestDispatcherProvider;

    /**
     * Cached facade built from the update bus and the sync request dispatcher. Every holder of an
     * EventFacade shares it.
     */
    private Provider<EventFacade> provideEventFacadeProvider;

    /**
     * Unscoped. Analytics receives this provider, while screens get separate PreferenceService
     * objects from preferenceService().
     */
    private Provider<PreferenceService> preferenceServiceProvider;

    /**
     * Unscoped: each get() builds a new TenantService from the cached context and mapper.
     * Retrofit, analytics and the home drawer receive this provider.
     */
    private Provider<TenantService> tenantServiceProvider;

    /**
     * Cached Analytics built from the context and the unscoped preference and tenant providers.
     * Base activities and many screens receive this one instance.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * The first of four single-interceptor providers, each cached. They are gathered with the
     * set-valued redirect binding into setOfInterceptorProvider, which the HTTP client is built
     * from.
     */
    private Provider<Interceptor> provideLoggingInterceptorProvider;

    private Provider<Interceptor> debuggingInterceptorProvider;

    private Provider<Interceptor> stethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    /**
     * Unlike the three interceptors above it, this one is built from the context and analytics
     * instead of the feature configuration.
     */
    private Provider<Interceptor> unsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    /**
     * Set-valued binding built from the API configuration. Its elements are added to the
     * interceptor set one by one, so it may contribute zero or more interceptors.
     */
    private Provider<Set<Interceptor>> localhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    /**
     * Cached HTTP client built from the interceptor set. Retrofit and the audio storage service
     * both use this same client, so they share its interceptors.
     */
    private Provider<OkHttpClient> provideClientProvider;

    /**
     * Cached Retrofit built from the mapper, client, API configuration and tenant service. Every
     * Api* service provider in this component is created from it, so they all share one base
     * setup.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiFcmTokenService> provideApiFcmTokenService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    /**
     * Unscoped provider, each get() building a new update service. The account service provider
     * receives it alongside its own FcmTokenService factory.
     */
    private Provider<FcmTokenUpdateService> fcmTokenUpdateServiceProvider;

    /**
     * Unscoped: each get() returns a new AccountService. All of them share the cached account DAO,
     * event facade, analytics and schedulers.
     */
    private Provider<AccountService> accountServiceProvider;

    /**
     * Cached transaction manager built from the shared session. Every service that receives it
     * uses the same manager.
     */
    private Provider<TransactionManager> provideTransactionManagerProvider;

    private Provider<LessonAttemptService> lessonAttemptServiceProvider;

    /**
     * Cached header service built from the account service provider. Auth, voucher, store,
     * leaderboard, quiz, question, external course and sync services all receive this same header
     * service.
     */
    private Provider<ApiHeaderService> provideApiHeadersProvider;

    /**
     * Cached sync manager with no inputs of its own. Every SyncService and the event sync service
     * share it.
     */
    private Provider<SyncManager> provideSyncManagerProvider;

    private Provider<CourseService> courseServiceProvider;

    /**
     * Assembled in initialize from the four single interceptors and the set-valued one. It is not
     * wrapped in DoubleCheck, but the client that reads it is cached.
     */
    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    private Provider<CategoryService> categoryServiceProvider;

    private Provider<LocalQuestionService> localQuestionServiceProvider;

    private Provider<EvaluationQuestDAO> provideEvaluationQuestDAOProvider;

    private Provider<EvaluationQuestService> evaluationQuestServiceProvider;

    private Provider<EvaluationQuestionDAO> provideEvaluationQuestionDAOProvider;

    private Provider<EvaluationQuestionService> evaluationQuestionServiceProvider;

    private Provider<EvaluationQuestInstanceDAO> provideEvaluationQuestInstanceDAOProvider;

    private Provider<EvaluationQuestInstanceClassStatusDAO> provideEvaluationQuestInstanceClassStatusDAOProvider;

    private Provider<EvaluationQuestInstanceService> evaluationQuestInstanceServiceProvider;

    private Provider<EvaluationQuestInstanceAttemptDAO> provideEvaluationQuestInstanceAttemptDAOProvider;

    private Provider<EvaluationQuestionAttemptDAO> provideEvaluationQuestionAttemptDAOProvider;

    private Provider<EvaluationQuestInstanceAttemptService> evaluationQuestInstanceAttemptServiceProvider;

    private Provider<LessonTagDAO> provideLessonTagDAOProvider;

    /**
     * Cached audio store built from the context and the shared HTTP client. The lesson presenter,
     * quiz service, settings screen, question audio player and downsync all use this one instance.
     */
    private Provider<AudioStorageService> audioStorageServiceProvider;

    private Provider<ApiChangeService> provideApiChangeService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    private Provider<ApiCourseService> provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    private Provider<ApiLessonAttemptService> provideApiLessonAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    private Provider<ApiEvaluationQuestInstanceAttemptService> provideApiEvaluationQuestInstanceAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    /**
     * Unscoped transformer providers. Each per-type question transformer below is rebuilt on every
     * get() of the composite that uses it.
     */
    private Provider<CourseTransformer> courseTransformerProvider;

    private Provider<CourseV1Transformer> courseV1TransformerProvider;

    private Provider<AnswerTransformer> answerTransformerProvider;

    private Provider<MCQuestionTransformer> mCQuestionTransformerProvider;

    private Provider<DecisionQuestionTransformer> decisionQuestionTransformerProvider;

    private Provider<EliminationQuestionTransformer> eliminationQuestionTransformerProvider;

    private Provider<OpenQuestionTransformer> openQuestionTransformerProvider;

    private Provider<BlockTransformer> blockTransformerProvider;

    private Provider<SemiOpenQuestionTransformer> semiOpenQuestionTransformerProvider;

    private Provider<ClozeQuestionTransformer> clozeQuestionTransformerProvider;

    private Provider<PairingQuestionTransformer> pairingQuestionTransformerProvider;

    private Provider<PairClozeQuestionTransformer> pairClozeQuestionTransformerProvider;

    /**
     * Unscoped composite over eight per-type question transformers. Each get() builds a new
     * transformer from those per-type providers, which are unscoped as well.
     */
    private Provider<QuestionTransformer> questionTransformerProvider;

    /**
     * Cached, so every NotificationService shares one id service, whether it comes from the
     * provider or from notificationService().
     */
    private Provider<NotificationIdService> notificationIdServiceProvider;

    private Provider<NotificationService> notificationServiceProvider;

    private Provider<DeadlineNotificationService> deadlineNotificationServiceProvider;

    /**
     * Cached. The sync services, whether built by the provider or by syncService(), and the demo
     * course manager all reach this one downsync service.
     */
    private Provider<DownsyncService> downsyncServiceProvider;

    private Provider<ApiLessonAttemptTransformer> apiLessonAttemptTransformerProvider;

    private Provider<UpsyncService> upsyncServiceProvider;

    /**
     * Unscoped, each get() building a new SyncService. The event sync service factory receives
     * this provider.
     */
    private Provider<SyncService> syncServiceProvider;

    private Provider<EventSyncService> eventSyncServiceProvider;

    private Provider<AppInfoService> appInfoServiceProvider;

    private Provider<ApiVersioningService> provideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    private Provider<VersioningService> versioningServiceProvider;

    /**
     * Cached dispatcher wired to the event sync service, both buses, the versioning service and
     * the notification service providers.
     */
    private Provider<EventDispatcher> provideEventDispatcherProvider;

    /**
     * Cached WorkManager from the context. Every lesson-check, update-check and sync scheduler is
     * built around this instance.
     */
    private Provider<WorkManager> provideWorkManagerProvider;

    /**
     * Cached clock shared by the lesson checker, user feedback, billing and version manager, so
     * they all read time from one source.
     */
    private Provider<Clock> provideClockProvider;

    private Provider<ApiQuestionService> provideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    private Provider<ActionStorage> provideVersionStorageProvider;

    /**
     * Cached and shared by every presenter and screen in this component that takes a
     * VersionManager.
     */
    private Provider<VersionManager> provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    /**
     * Cached Random instance. Each new lesson presenter receives the same generator.
     */
    private Provider<Random> provideRandomProvider;

    private Provider<StoreFilterDAO> provideStoreFilterDAOProvider;

    private Provider<ApiVoucherService> provideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    private Provider<ApiQuizService> provideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    /**
     * Cached billing service built from the context, course service provider and clock. Store
     * services and the locale receiver share it.
     */
    private Provider<BillingService> billingServiceProvider;

    private Provider<ApiUserService> provideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    private Provider<ApiAuthService> provideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider;

    /**
     * Cached mapper shared by Retrofit, the tenant services, error handlers, upsync, the demo
     * course manager, the FAQ DAO and the evaluation DAOs.
     */
    private Provider<ObjectMapper> provideObjectMapperProvider;

    private Provider<ApiConfiguration> apiConfigurationProvider;

    private Provider<AnalyticsErrorLogger> analyticsErrorLoggerProvider;

    /**
     * Exposed error logger: a cached wrapper produced by the analytics module from the cached
     * AnalyticsErrorLogger.
     */
    private Provider<ErrorLogger> provideErrorLoggerProvider;

    /**
     * Cached, so syncWorker() returns the same SyncWorker on every call.
     */
    private Provider<SyncWorker> syncWorkerProvider;

    /**
     * Cached, so demoCourseManager() and the locale receiver share one manager.
     */
    private Provider<DemoCourseManager> demoCourseManagerProvider;

    private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;

    private Provider<FaqDAO> provideFaqDAOProvider;

    private Provider<TenantFacade> provideTenantFacadeProvider;

    private Provider<PortalService> portalServiceProvider;

    private Provider<DeviceInfoService> deviceInfoServiceProvider;

    private Provider<FeedbackMailService> feedbackMailServiceProvider;

    private Provider<ApiErrorHandler> apiErrorHandlerProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<VoucherService> voucherServiceProvider;

    /**
     * Set before the constructor body runs, because instance field initializers execute first. The
     * subcomponent factory methods pass it as their parent.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private ApplicationComponentImpl(ApplicationModule applicationModule, PersistenceModule persistenceModule, ServiceModule serviceModule, ExternalModule externalModule, ApiModule apiModule, SerializationModule serializationModule, ExtendedConfigurationModule extendedConfigurationModule, ConfigurationModule configurationModule, AnalyticsModule analyticsModule, VersioningModule versioningModule) {


      // Setup is split across two methods. initialize2 reads providers assigned in initialize,
      // such as event sync, sync request dispatcher, analytics, transaction manager and downsync,
      // so it must run second; reversed, those reads would capture null.
      initialize(applicationModule, persistenceModule, serviceModule, externalModule, apiModule, serializationModule, extendedConfigurationModule, configurationModule, analyticsModule, versioningModule);
      initialize2(applicationModule, persistenceModule, serviceModule, externalModule, apiModule, serializationModule, extendedConfigurationModule, configurationModule, analyticsModule, versioningModule);

    }

    /**
     * Returns the same cached instance as courseDAO(); both read provideCourseDAOProvider.
     */
    private CourseDAO getCourseDAO() {
      return provideCourseDAOProvider.get();
    }

    private LessonClassStatusDAO getLessonClassStatusDAO() {
      return provideLessonClassStatusDAOProvider.get();
    }

    /**
     * Builds a new LessonService per call over the cached lesson and class-status DAOs. Callers
     * never share one.
     */
    private LessonService lessonService() {
      return new LessonService(getLessonDAO(), getLessonClassStatusDAO());
    }

    private CategoryDAO getCategoryDAO() {
      return provideCategoryDAOProvider.get();
    }

    private LessonDAO getLessonDAO() {
      return provideLessonDAOProvider.get();
    }

    private LessonAttemptDAO getLessonAttemptDAO() {
      return provideLessonAttemptDAOProvider.get();
    }

    private QuestionAttemptDAO getQuestionAttemptDAO() {
      return provideQuestionAttemptDAOProvider.get();
    }

    /**
     * Builds a new LessonAttemptService with a fresh QuestionService and a fresh AccountService
     * from accountService(), plus the cached DAOs, feature configuration, analytics and
     * transaction manager. Calling it twice yields two service objects over the same stored data.
     */
    private LessonAttemptService lessonAttemptService() {
      return new LessonAttemptService(getCourseDAO(), getQuestionDAO(), getLessonAttemptDAO(), getQuestionAttemptDAO(), new QuestionService(), featureConfigurationProvider.get(), accountService(), provideAnalyticsProvider.get(), provideTransactionManagerProvider.get());
    }

    private QuestionDAO getQuestionDAO() {
      return provideQuestionDAOProvider.get();
    }

    /**
     * Builds a new PreferenceService per call from the cached context and feature configuration.
     */
    private PreferenceService preferenceService() {
      return new PreferenceService(provideApplicationContextProvider.get(), featureConfigurationProvider.get());
    }

    /**
     * Composes fresh lesson and lesson-attempt services with four cached DAOs. Each call therefore
     * also creates a new AccountService, through lessonAttemptService().
     */
    private UILessonService uILessonService() {
      return new UILessonService(lessonService(), lessonAttemptService(), getCategoryDAO(), getCourseDAO(), getQuestionAttemptDAO(), getLessonTagDAO());
    }

    private LessonTagDAO getLessonTagDAO() {
      return provideLessonTagDAOProvider.get();
    }

    /**
     * Builds a whole UILessonService chain on each call, then adds the cached question API service
     * and header service.
     */
    private UIQuestionService uIQuestionService() {
      return new UIQuestionService(getQuestionDAO(), uILessonService(), provideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), provideApiHeadersProvider.get());
    }

    /**
     * New per call; it shares the cached question DAO with every other question user.
     */
    private LocalQuestionService localQuestionService() {
      return new LocalQuestionService(getQuestionDAO());
    }

    /**
     * Builds a new PortalService around a new TenantService; tenant data is not cached at this
     * level.
     */
    private PortalService portalService() {
      return new PortalService(tenantService());
    }

    /**
     * New per call over the cached category DAO.
     */
    private CategoryService categoryService() {
      return new CategoryService(getCategoryDAO());
    }

    /**
     * Each call builds its own category, lesson and lesson-attempt services. Only the
     * question-attempt DAO and analytics are shared instances.
     */
    private StatisticsService statisticsService() {
      return new StatisticsService(categoryService(), lessonService(), lessonAttemptService(), getQuestionAttemptDAO(), provideAnalyticsProvider.get());
    }

    /**
     * A call creates a course service, a statistics service with its own inner services, and
     * another category service. Example: one uICourseService() call runs categoryService() twice,
     * once here and once inside statisticsService(), and builds one AccountService through the
     * statistics service's lessonAttemptService().
     */
    private UICourseService uICourseService() {
      return new UICourseService(courseService(), statisticsService(), categoryService(), provideAnalyticsProvider.get());
    }

    /**
     * New per call over the cached instance and class-status DAOs.
     */
    private EvaluationQuestInstanceService evaluationQuestInstanceService() {
      return new EvaluationQuestInstanceService(getEvaluationQuestInstanceDAO(), getEvaluationQuestInstanceClassStatusDAO());
    }

    private EvaluationQuestInstanceDAO getEvaluationQuestInstanceDAO() {
      return provideEvaluationQuestInstanceDAOProvider.get();
    }

    private EvaluationQuestInstanceClassStatusDAO getEvaluationQuestInstanceClassStatusDAO() {
      return provideEvaluationQuestInstanceClassStatusDAOProvider.get();
    }

    /**
     * New per call over the cached evaluation quest DAO.
     */
    private EvaluationQuestService evaluationQuestService() {
      return new EvaluationQuestService(provideEvaluationQuestDAOProvider.get());
    }

    /**
     * Gathers seven cached DAOs (course, category, quest, quest instance, instance attempt,
     * question attempt and question) with the shared transaction manager. It also creates a new
     * AccountService on each call.
     */
    private EvaluationQuestInstanceAttemptService evaluationQuestInstanceAttemptService() {
      return new EvaluationQuestInstanceAttemptService(getCourseDAO(), getCategoryDAO(), provideEvaluationQuestDAOProvider.get(), getEvaluationQuestInstanceDAO(), provideEvaluationQuestInstanceAttemptDAOProvider.get(), provideEvaluationQuestionAttemptDAOProvider.get(), provideEvaluationQuestionDAOProvider.get(), provideTransactionManagerProvider.get(), accountService());
    }

    private EvaluationQuestionService evaluationQuestionService() {
      return new EvaluationQuestionService(provideEvaluationQuestionDAOProvider.get());
    }

    /**
     * One call builds four evaluation services, the attempt service among them creating its own
     * AccountService, and passes in the cached category and course DAOs.
     */
    private UIEvaluationQuestInstanceService uIEvaluationQuestInstanceService() {
      return new UIEvaluationQuestInstanceService(evaluationQuestInstanceService(), evaluationQuestService(), evaluationQuestInstanceAttemptService(), evaluationQuestionService(), getCategoryDAO(), getCourseDAO());
    }

    /**
     * New handler per call around the cached ObjectMapper.
     */
    private ApiErrorHandler apiErrorHandler() {
      return new ApiErrorHandler(provideObjectMapperProvider.get());
    }

    /**
     * Uses the cached header and course API services. The CourseInfoTransformer is created inline
     * with no arguments, so each call gets a new one.
     */
    private ExternalCourseService externalCourseService() {
      return new ExternalCourseService(apiErrorHandler(), provideApiHeadersProvider.get(), provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), new CourseInfoTransformer(), provideAnalyticsProvider.get());
    }

    /**
     * New per call. Only the error handler is fresh; the header service and voucher API are
     * cached.
     */
    private VoucherService voucherService() {
      return new VoucherService(provideApiHeadersProvider.get(), provideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), apiErrorHandler());
    }

    /**
     * New per call, built from the cached header service and the cached course API service.
     */
    private LeaderboardService leaderboardService() {
      return new LeaderboardService(provideApiHeadersProvider.get(), provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
    }

    /**
     * Builds a QuizTransformer around its own new QuizInfoTransformer.
     */
    private QuizTransformer quizTransformer() {
      return new QuizTransformer(new QuizInfoTransformer());
    }

    @Override
    public Configuration configuration() {
      return provideConfigurationProvider.get();
    }

    @Override
    public Context context() {
      return provideApplicationContextProvider.get();
    }

    /**
     * A public accessor that still builds a new CourseService on each call, over the cached course
     * and course-status DAOs.
     */
    @Override
    public CourseService courseService() {
      return new CourseService(getCourseDAO(), getCourseStatusDAO());
    }

    private CourseStatusDAO getCourseStatusDAO() {
      return provideCourseStatusDAOProvider.get();
    }

    /**
     * Returns the cached course DAO; getCourseDAO() reads the same provider.
     */
    @Override
    public CourseDAO courseDAO() {
      return provideCourseDAOProvider.get();
    }

    @Override
    public CategoryDAO categoryDAO() {
      return provideCategoryDAOProvider.get();
    }

    @Override
    public LessonDAO lessonDAO() {
      return provideLessonDAOProvider.get();
    }

    @Override
    public QuestionDAO questionDAO() {
      return provideQuestionDAOProvider.get();
    }

    /**
     * Returns the cached sync bus. It is a different cached binding from updateBus(), even though
     * both are EventBus.
     */
    @Override
    public EventBus syncBus() {
      return provideSyncBusProvider.get();
    }

    /**
     * Returns the cached update bus, the same one the event facade and the home activity were
     * built with.
     */
    @Override
    public EventBus updateBus() {
      return provideUpdateBusProvider.get();
    }

    @Override
    public EventDispatcher eventDispatcher() {
      return provideEventDispatcherProvider.get();
    }

    @Override
    public EventFacade eventFacade() {
      return provideEventFacadeProvider.get();
    }

    /**
     * New per call. All instances share the cached context, id service and analytics.
     */
    @Override
    public NotificationService notificationService() {
      return new NotificationService(provideApplicationContextProvider.get(), notificationIdServiceProvider.get(), provideAnalyticsProvider.get());
    }

    /**
     * New scheduler object per call. All scheduler objects share the cached WorkManager, so work
     * scheduled through different instances goes to one WorkManager.
     */
    @Override
    public LessonCheckScheduler lessonCheckScheduler() {
      return new LessonCheckScheduler(provideWorkManagerProvider.get());
    }

    @Override
    public UpdateCheckScheduler updateCheckScheduler() {
      return new UpdateCheckScheduler(provideWorkManagerProvider.get());
    }

    /**
     * Builds the notification, lesson, attempt and preference services anew for each call. The
     * clock is the cached one shared with the other time-based services.
     */
    @Override
    public LessonCheckerService lessonCheckerService() {
      return new LessonCheckerService(notificationService(), lessonService(), lessonAttemptService(), preferenceService(), provideClockProvider.get());
    }

    @Override
    public SyncScheduler syncScheduler() {
      return new SyncScheduler(provideWorkManagerProvider.get());
    }

    /**
     * New presenter per call with fifteen collaborators. They are the UI lesson and question
     * services, attempt and local question services, a fresh QuestionService, the cached audio
     * storage, event facade, version manager, analytics, schedulers and Random, new portal and
     * tenant services, and the cached header and course API services.
     */
    @Override
    public LessonPresenter lessonPresenter() {
      return new LessonPresenter(uILessonService(), uIQuestionService(), lessonAttemptService(), localQuestionService(), new QuestionService(), audioStorageServiceProvider.get(), provideEventFacadeProvider.get(), provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), provideAnalyticsProvider.get(), provideSchedulersProvider.get(), provideRandomProvider.get(), portalService(), tenantService(), provideApiHeadersProvider.get(), provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
    }

    @Override
    public CoursePresenter coursePresenter() {
      // Receives the sync bus, while the event facade it also gets is built over the update bus.
      // The presenter therefore holds both event channels.
      return new CoursePresenter(uICourseService(), categoryService(), uILessonService(), uIEvaluationQuestInstanceService(), lessonAttemptService(), provideAnalyticsProvider.get(), provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), provideSchedulersProvider.get(), provideEventFacadeProvider.get(), accountService(), provideSyncBusProvider.get(), externalCourseService());
    }

    @Override
    public CourseListPresenter courseListPresenter() {
      // Like the course presenter, it gets the cached sync bus plus the event facade built over
      // the update bus.
      return new CourseListPresenter(courseService(), uICourseService(), externalCourseService(), lessonAttemptService(), accountService(), provideSyncBusProvider.get(), provideEventFacadeProvider.get(), provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), provideAnalyticsProvider.get(), provideSchedulersProvider.get());
    }

    @Override
    public StorePresenter storePresenter() {
      // Receives the cached store filter DAO both directly and inside storeService(). Both
      // references point to the same instance.
      return new StorePresenter(storeService(), externalCourseService(), provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), accountService(), provideEventFacadeProvider.get(), provideAnalyticsProvider.get(), provideSchedulersProvider.get(), courseService(), provideStoreFilterDAOProvider.get(), tenantService());
    }

    @Override
    public StorePagePresenter storePagePresenter() {
      // Each call builds new store, external course, account, course, portal and voucher services.
      // Schedulers, event facade and analytics are cached.
      return new StorePagePresenter(provideSchedulersProvider.get(), storeService(), externalCourseService(), provideEventFacadeProvider.get(), provideAnalyticsProvider.get(), accountService(), courseService(), portalService(), voucherService());
    }

    @Override
    public LeaderboardPresenter leaderboardPresenter() {
      // New presenter with a new course service and leaderboard service per call.
      return new LeaderboardPresenter(courseService(), leaderboardService(), provideAnalyticsProvider.get(), provideSchedulersProvider.get());
    }

    @Override
    public VersionManager versionManager() {
      return provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get();
    }

    @Override
    public StoreService storeService() {
      // A public accessor that builds a new StoreService on each call. The billing service and
      // store filter DAO are cached, while its three transformers are new. The
      // StoreCourseTransformer gets its own CourseInfoTransformer, separate from the one passed
      // directly.
      return new StoreService(provideApiHeadersProvider.get(), provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), billingServiceProvider.get(), storeCourseTransformer(), new StoreFilterTransformer(), provideStoreFilterDAOProvider.get(), new CourseInfoTransformer(), provideAnalyticsProvider.get());
    }

    private StoreCourseTransformer storeCourseTransformer() {
      return new StoreCourseTransformer(new CourseInfoTransformer());
    }

    /**
     * Builds a new QuizService with four fresh transformers and a fresh QuestionService. The audio
     * storage, header service and quiz API are cached, and the course service is new.
     */
    private QuizService quizService() {
      return new QuizService(getQuestionDAO(), new QuestionService(), audioStorageServiceProvider.get(), provideApiHeadersProvider.get(), provideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), new QuizInfoTransformer(), quizTransformer(), new QuestionResultTransformer(), new ApiQuestionResultTransformer(), courseService());
    }

    @Override
    public QuizPresenter quizPresenter() {
      // New presenter per call. The quiz service inside it is new as well.
      return new QuizPresenter(provideSchedulersProvider.get(), quizService(), new QuestionService());
    }

    @Override
    public QuizListPresenter quizListPresenter() {
      return new QuizListPresenter(provideSchedulersProvider.get(), quizService(), accountService());
    }

    @Override
    public Schedulers schedulers() {
      return provideSchedulersProvider.get();
    }

    @Override
    public Analytics analytics() {
      return provideAnalyticsProvider.get();
    }

    @Override
    public FcmTokenUpdateService fcmTokenUpdateService() {
      // New per call with its own FcmTokenService. The FCM token API and schedulers are the cached
      // instances.
      return new FcmTokenUpdateService(provideApiFcmTokenService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), new FcmTokenService(), provideSchedulersProvider.get());
    }

    @Override
    public AccountService accountService() {
      // Each call also builds a new FcmTokenUpdateService with a second FcmTokenService. One
      // AccountService therefore ends up with two FcmTokenService objects, one held directly and
      // one inside the update service.
      return new AccountService(provideSchedulersProvider.get(), provideAccountDAOProvider.get(), provideEventFacadeProvider.get(), provideAnalyticsProvider.get(), new FcmTokenService(), fcmTokenUpdateService());
    }

    @Override
    public AuthService authService() {
      // Built in two steps. newInstance takes seven constructor arguments, then injectAuthService
      // sets the schedulers field. The provider in initialize2 instead hands the schedulers to
      // AuthService_Factory as an eighth argument.
      return injectAuthService(AuthService_Factory.newInstance(provideApiHeadersProvider.get(), apiErrorHandler(), provideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), provideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), accountService(), deviceInfoService(), provideAnalyticsProvider.get()));
    }

    @Override
    public SyncWorker syncWorker() {
      // Always returns the one cached SyncWorker, unlike most accessors here, which build new
      // objects.
      return syncWorkerProvider.get();
    }

    @Override
    public ErrorLogger errorLogger() {
      return provideErrorLoggerProvider.get();
    }

    @Override
    public DemoCourseManager demoCourseManager() {
      return demoCourseManagerProvider.get();
    }

    @Override
    public VersioningService versioningService() {
      // New per call. The versioning API service and event facade are cached; the app info service
      // is new.
      return new VersioningService(appInfoService(), provideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), provideEventFacadeProvider.get());
    }

    private AppInfoService appInfoService() {
      return new AppInfoService(provideApplicationContextProvider.get());
    }

    private DeviceInfoService deviceInfoService() {
      return new DeviceInfoService(provideApplicationContextProvider.get());
    }

    private TelephonyInformationService telephonyInformationService() {
      // New per call, combining the cached context with the cached phone-number utility.
      return new TelephonyInformationService(provideApplicationContextProvider.get(), providePhoneNumberUtilProvider.get());
    }

    private LoginCommon loginCommon() {
      // Each call creates its own AuthService. A screen given both authService() and loginCommon()
      // therefore holds two distinct AuthService objects.
      return new LoginCommon(provideAnalyticsProvider.get(), authService());
    }

    private UserFeedbackService userFeedbackService() {
      // New per call with a new lesson attempt service; the version manager and clock are cached.
      return new UserFeedbackService(lessonAttemptService(), provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), provideClockProvider.get());
    }

    private FeedbackMailService feedbackMailService() {
      // New per call. Its device info and account services are new objects too.
      return new FeedbackMailService(deviceInfoService(), accountService());
    }

    private PairingSolver pairingSolver() {
      // New solver per question view, built from the cached context and a fresh QuestionService.
      return new PairingSolver(provideApplicationContextProvider.get(), new QuestionService());
    }

    @Override
    public TenantService tenantService() {
      // A public accessor that builds a new TenantService per call from the cached context and
      // mapper. tenantServiceProvider builds it the same way.
      return new TenantService(provideApplicationContextProvider.get(), provideObjectMapperProvider.get());
    }

    private StartupDispatcher startupDispatcher() {
      // Gathers the cached version manager and analytics with new account, course, category and
      // lesson services for the main dispatch screen.
      return new StartupDispatcher(provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), accountService(), courseService(), categoryService(), lessonService(), provideAnalyticsProvider.get());
    }

    private ApiLessonAttemptTransformer apiLessonAttemptTransformer() {
      // Builds the attempt transformer around its own new question attempt transformer.
      return new ApiLessonAttemptTransformer(new ApiQuestionAttemptTransformer());
    }

    private UpsyncService upsyncService() {
      // New per call. It shares the cached question-attempt and evaluation-question-attempt DAOs,
      // the transaction manager and both attempt APIs with the downsync service. Its two attempt
      // services and its account service are new.
      return new UpsyncService(getQuestionAttemptDAO(), lessonAttemptService(), evaluationQuestInstanceAttemptService(), provideEvaluationQuestionAttemptDAOProvider.get(), provideTransactionManagerProvider.get(), accountService(), provideApiLessonAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), provideApiEvaluationQuestInstanceAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get(), apiLessonAttemptTransformer(), provideObjectMapperProvider.get());
    }

    private SyncService syncService() {
      // New SyncService per call, but the sync manager and downsync service inside it are the
      // cached ones, so every SyncService shares them. The upsync service is built fresh by
      // upsyncService().
      return new SyncService(getCourseDAO(), lessonService(), lessonAttemptService(), provideTransactionManagerProvider.get(), provideApiHeadersProvider.get(), provideSyncManagerProvider.get(), downsyncServiceProvider.get(), upsyncService(), accountService(), provideAnalyticsProvider.get());
    }

    /**
     * Each public inject overload forwards to a private inject helper. The helper sets fields on
     * the given object and returns it; that return value is not used here.
     */
    @Override
    public void inject(final AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(final CourseActivity courseActivity) {
      injectCourseActivity(courseActivity);
    }

    @Override
    public void inject(final LessonActivity lessonActivity) {
      injectLessonActivity(lessonActivity);
    }

    @Override
    public void inject(final RegistrationActivity registrationActivity) {
      injectRegistrationActivity(registrationActivity);
    }

    @Override
    public void inject(final SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(final CourseAddActivity courseAddActivity) {
      injectCourseAddActivity(courseAddActivity);
    }

    @Override
    public void inject(final CourseDetailActivity courseDetailActivity) {
      injectCourseDetailActivity(courseDetailActivity);
    }

    @Override
    public void inject(final StoreActivity storeActivity) {
      injectStoreActivity(storeActivity);
    }

    @Override
    public void inject(final CourseFragment courseFragment) {
      injectCourseFragment(courseFragment);
    }

    @Override
    public void inject(final CourseListFragment courseListFragment) {
      injectCourseListFragment(courseListFragment);
    }

    @Override
    public void inject(final CongratsFragment congratsFragment) {
      injectCongratsFragment(congratsFragment);
    }

    @Override
    public void inject(final LessonFragment lessonFragment) {
      injectLessonFragment(lessonFragment);
    }

    @Override
    public void inject(final RegularLoginFragment regularLoginFragment) {
      injectRegularLoginFragment(regularLoginFragment);
    }

    @Override
    public void inject(final RegistrationProfileFormFragment registrationProfileFormFragment) {
      injectRegistrationProfileFormFragment(registrationProfileFormFragment);
    }

    @Override
    public void inject(final ClozeQuestionView clozeQuestionView) {
      injectClozeQuestionView(clozeQuestionView);
    }

    @Override
    public void inject(final EliminationQuestionView eliminationQuestionView) {
      injectEliminationQuestionView(eliminationQuestionView);
    }

    @Override
    public void inject(final MCQuestionView mCQuestionView) {
      injectMCQuestionView(mCQuestionView);
    }

    @Override
    public void inject(final PairingQuestionView pairingQuestionView) {
      injectPairingQuestionView(pairingQuestionView);
    }

    @Override
    public void inject(final PairClozeQuestionView pairClozeQuestionView) {
      injectPairClozeQuestionView(pairClozeQuestionView);
    }

    @Override
    public void inject(final SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(final CourseDetailView courseDetailView) {
      injectCourseDetailView(courseDetailView);
    }

    @Override
    public void inject(final HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }

    @Override
    public void inject(final HelpActivity helpActivity) {
      injectHelpActivity(helpActivity);
    }

    @Override
    public void inject(final MainDispatchActivity mainDispatchActivity) {
      injectMainDispatchActivity(mainDispatchActivity);
    }

    @Override
    public void inject(final IntroActivity introActivity) {
      injectIntroActivity(introActivity);
    }

    @Override
    public void inject(final LicenseActivity licenseActivity) {
      injectLicenseActivity(licenseActivity);
    }

    @Override
    public void inject(final MailRegistrationConfirmationStartedFragment mailRegistrationConfirmationStartedFragment) {
      injectMailRegistrationConfirmationStartedFragment(mailRegistrationConfirmationStartedFragment);
    }

    @Override
    public void inject(final StoreFragment storeFragment) {
      injectStoreFragment(storeFragment);
    }

    @Override
    public void inject(final AddEmailPopup addEmailPopup) {
      injectAddEmailPopup(addEmailPopup);
    }

    @Override
    public void inject(final LeaderboardActivity leaderboardActivity) {
      injectLeaderboardActivity(leaderboardActivity);
    }

    @Override
    public void inject(final IntroLoginActivity introLoginActivity) {
      injectIntroLoginActivity(introLoginActivity);
    }

    @Override
    public void inject(final LoginHomeActivity loginHomeActivity) {
      injectLoginHomeActivity(loginHomeActivity);
    }

    @Override
    public void inject(final DetailStatisticsActivity detailStatisticsActivity) {
      injectDetailStatisticsActivity(detailStatisticsActivity);
    }

    @Override
    public void inject(final DetailStatisticsFragment detailStatisticsFragment) {
      injectDetailStatisticsFragment(detailStatisticsFragment);
    }

    @Override
    public void inject(final CongratsActivity congratsActivity) {
      injectCongratsActivity(congratsActivity);
    }

    @Override
    public void inject(final StorePageActivity storePageActivity) {
      injectStorePageActivity(storePageActivity);
    }

    /**
     * Fills a nested Services holder; this call sets fields only on that holder object.
     */
    @Override
    public void inject(final QuestionFragment.Services services) {
      injectServices(services);
    }

    @Override
    public void inject(final QuizListFragment quizListFragment) {
      injectQuizListFragment(quizListFragment);
    }

    @Override
    public void inject(final QuizListActivity quizListActivity) {
      injectQuizListActivity(quizListActivity);
    }

    @Override
    public void inject(final QuizFragment quizFragment) {
      injectQuizFragment(quizFragment);
    }

    @Override
    public void inject(final QuizActivity quizActivity) {
      injectQuizActivity(quizActivity);
    }

    @Override
    public void inject(final ActiveQuizView activeQuizView) {
      injectActiveQuizView(activeQuizView);
    }

    @Override
    public void inject(final PhoneRegistrationConfirmationFragment phoneRegistrationConfirmationFragment) {
      injectPhoneRegistrationConfirmationFragment(phoneRegistrationConfirmationFragment);
    }

    @Override
    public void inject(final DeepLinkConfirmationActivity deepLinkConfirmationActivity) {
      injectDeepLinkConfirmationActivity(deepLinkConfirmationActivity);
    }

    @Override
    public void inject(final RegistrationIdentifierFormFragment registrationIdentifierFormFragment) {
      injectRegistrationIdentifierFormFragment(registrationIdentifierFormFragment);
    }

    @Override
    public void inject(final RedeemVoucherActivity redeemVoucherActivity) {
      injectRedeemVoucherActivity(redeemVoucherActivity);
    }

    @Override
    public void inject(final LessonInfoView lessonInfoView) {
      injectLessonInfoView(lessonInfoView);
    }

    @Override
    public void inject(final LessonNotReadyView lessonNotReadyView) {
      injectLessonNotReadyView(lessonNotReadyView);
    }

    /**
     * Fills an already created messaging service. Fields are set only during this call, so each
     * new service instance needs its own inject call.
     */
    @Override
    public void inject(final SquirrelFirebaseMessagingService squirrelFirebaseMessagingService) {
      injectSquirrelFirebaseMessagingService(squirrelFirebaseMessagingService);
    }

    @Override
    public void inject(final QuestionAudioPlayerView questionAudioPlayerView) {
      injectQuestionAudioPlayerView(questionAudioPlayerView);
    }

    /**
     * Gives the receiver the cached billing service and demo course manager, the same instances
     * used elsewhere in the graph.
     */
    @Override
    public void inject(final LocaleChangedReceiver localeChangedReceiver) {
      injectLocaleChangedReceiver(localeChangedReceiver);
    }

    @Override
    public void inject(final FollowUsActivity followUsActivity) {
      injectFollowUsActivity(followUsActivity);
    }

    @Override
    public void inject(final LessonNutView lessonNutView) {
      injectLessonNutView(lessonNutView);
    }

    @Override
    public void inject(final AuthenticationCodeLoginFragment authenticationCodeLoginFragment) {
      injectAuthenticationCodeLoginFragment(authenticationCodeLoginFragment);
    }

    @Override
    public void inject(final RegistrationNicknameFormFragment registrationNicknameFormFragment) {
      injectRegistrationNicknameFormFragment(registrationNicknameFormFragment);
    }

    @Override
    public void inject(final ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(final ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(final EvaluationQuestInstanceCongratulationFragment evaluationQuestInstanceCongratulationFragment) {
      injectEvaluationQuestInstanceCongratulationFragment(evaluationQuestInstanceCongratulationFragment);
    }

    @Override
    public void inject(final EvaluationQuestInstanceActivity evaluationQuestInstanceActivity) {
      injectEvaluationQuestInstanceActivity(evaluationQuestInstanceActivity);
    }

    @Override
    public void inject(final EvaluationQuestInstanceCongratulationActivity evaluationQuestInstanceCongratulationActivity) {
      injectEvaluationQuestInstanceCongratulationActivity(evaluationQuestInstanceCongratulationActivity);
    }

    @Override
    public void inject(final WeightedSingleChoiceEvaluationQuestionView weightedSingleChoiceEvaluationQuestionView) {
      injectWeightedSingleChoiceEvaluationQuestionView(weightedSingleChoiceEvaluationQuestionView);
    }

    @Override
    public void inject(final ContinuousScoreEvaluationQuestionView continuousScoreEvaluationQuestionView) {
      injectContinuousScoreEvaluationQuestionView(continuousScoreEvaluationQuestionView);
    }

    @Override
    public EvaluationQuestInstancePresenter evaluationQuestInstancePresenter() {
      // New presenter per call. Its evaluation services and attempt service are built fresh, and
      // the event facade and analytics are cached.
      return new EvaluationQuestInstancePresenter(uIEvaluationQuestInstanceService(), evaluationQuestionService(), evaluationQuestInstanceAttemptService(), provideEventFacadeProvider.get(), provideAnalyticsProvider.get());
    }

    @Override
    public HomeComponent homeComponent(HomeModule homeModule) {
      // A null module fails here with NullPointerException. Otherwise every call returns a new
      // child with its own cached activity and drawer manager.
      Preconditions.checkNotNull(homeModule);
      return new HomeComponentImpl(applicationComponentImpl, homeModule);
    }

    @Override
    public RedeemVoucherComponent redeemVoucherComponent(RedeemVoucherModule redeemVoucherModule) {
      // Each call returns a new child holding its own RedeemVoucherLogic, even when given the same
      // module again.
      Preconditions.checkNotNull(redeemVoucherModule);
      return new RedeemVoucherComponentImpl(applicationComponentImpl, redeemVoucherModule);
    }

    @Override
    public CourseAddComponent courseAddComponent(RedeemVoucherModule redeemVoucherModule) {
      // Takes a RedeemVoucherModule too, because this child builds a RedeemVoucherLogic of its
      // own.
      Preconditions.checkNotNull(redeemVoucherModule);
      return new CourseAddComponentImpl(applicationComponentImpl, redeemVoucherModule);
    }

    @Override
    public StorePageComponent storePageComponent(StorePageModule storePageModule) {
      // The module is null-checked and passed on, but the child stores nothing from it.
      Preconditions.checkNotNull(storePageModule);
      return new StorePageComponentImpl(applicationComponentImpl, storePageModule);
    }

    /**
     * Sets the schedulers field after construction. Without this step, AuthService objects from
     * authService() would not have their schedulers set.
     */
    private AuthService injectAuthService(AuthService instance) {
      AuthService_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      return instance;
    }

    /**
     * Several activities need only the analytics field from the shared base class; this helper and
     * the other one-line base injections set just that.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Course service and the version manager come in alongside the cached configuration; only the
     * course service is new.
     */
    private CourseActivity injectCourseActivity(CourseActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      CourseActivity_MembersInjector.injectVersionManager(instance, provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
      CourseActivity_MembersInjector.injectCourseService(instance, courseService());
      CourseActivity_MembersInjector.injectConfiguration(instance, provideConfigurationProvider.get());
      return instance;
    }

    /**
     * Analytics is set twice, once through the base-class injector and once through the
     * lesson-activity injector. Both receive the same cached Analytics object.
     */
    private LessonActivity injectLessonActivity(LessonActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      LessonActivity_MembersInjector.injectUiLessonService(instance, uILessonService());
      LessonActivity_MembersInjector.injectLessonService(instance, lessonService());
      LessonActivity_MembersInjector.injectEventFacade(instance, provideEventFacadeProvider.get());
      LessonActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * One injection builds three AccountService objects: one directly, one inside authService(),
     * and one inside the AuthService that loginCommon() creates. Analytics is set twice, both
     * times to the same cached instance.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      RegistrationActivity_MembersInjector.injectAuthService(instance, authService());
      RegistrationActivity_MembersInjector.injectAccountService(instance, accountService());
      RegistrationActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      RegistrationActivity_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      RegistrationActivity_MembersInjector.injectPhoneNumberUtil(instance, providePhoneNumberUtilProvider.get());
      RegistrationActivity_MembersInjector.injectTelephonyInformationService(instance, telephonyInformationService());
      RegistrationActivity_MembersInjector.injectLoginCommon(instance, loginCommon());
      RegistrationActivity_MembersInjector.injectTenantService(instance, tenantService());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private CourseAddActivity injectCourseAddActivity(CourseAddActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private CourseDetailActivity injectCourseDetailActivity(CourseDetailActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      // The field filled by injectCourseService receives the UI course service built by
      // uICourseService().
      CourseDetailActivity_MembersInjector.injectCourseService(instance, uICourseService());
      return instance;
    }

    private StoreActivity injectStoreActivity(StoreActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Gets the cached analytics and a new category service.
     */
    private CourseFragment injectCourseFragment(CourseFragment instance) {
      CourseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      CourseFragment_MembersInjector.injectCategoryService(instance, categoryService());
      return instance;
    }

    private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
      // Only the tenant service is set; the list presenter is obtained separately through
      // courseListPresenter().
      CourseListFragment_MembersInjector.injectTenantService(instance, tenantService());
      return instance;
    }

    /**
     * Fills ten fields. The UI lesson, UI course, user feedback and feedback mail services each
     * build their own attempt or account services, while the question-attempt DAO, version
     * manager, analytics and schedulers are cached.
     */
    private CongratsFragment injectCongratsFragment(CongratsFragment instance) {
      CongratsFragment_MembersInjector.injectUiLessonService(instance, uILessonService());
      CongratsFragment_MembersInjector.injectAccountService(instance, accountService());
      CongratsFragment_MembersInjector.injectUiCourseService(instance, uICourseService());
      CongratsFragment_MembersInjector.injectQuestionAttemptDAO(instance, provideQuestionAttemptDAOProvider.get());
      CongratsFragment_MembersInjector.injectVersionManager(instance, provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
      CongratsFragment_MembersInjector.injectPreferenceService(instance, preferenceService());
      CongratsFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      CongratsFragment_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      CongratsFragment_MembersInjector.injectUserFeedbackService(instance, userFeedbackService());
      CongratsFragment_MembersInjector.injectFeedbackMailService(instance, feedbackMailService());
      return instance;
    }

    private LessonFragment injectLessonFragment(LessonFragment instance) {
      LessonFragment_MembersInjector.injectFeedbackMailService(instance, feedbackMailService());
      return instance;
    }

    /**
     * Sets seven fields and ends up with two AuthService objects: one from authService() and one
     * inside loginCommon().
     */
    private RegularLoginFragment injectRegularLoginFragment(RegularLoginFragment instance) {
      RegularLoginFragment_MembersInjector.injectPortalService(instance, portalService());
      RegularLoginFragment_MembersInjector.injectTelephonyInformationService(instance, telephonyInformationService());
      RegularLoginFragment_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      RegularLoginFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      RegularLoginFragment_MembersInjector.injectAuthService(instance, authService());
      RegularLoginFragment_MembersInjector.injectLoginCommon(instance, loginCommon());
      RegularLoginFragment_MembersInjector.injectTenantService(instance, tenantService());
      return instance;
    }

    private RegistrationProfileFormFragment injectRegistrationProfileFormFragment(RegistrationProfileFormFragment instance) {
      RegistrationProfileFormFragment_MembersInjector.injectTelephonyInformationService(instance, telephonyInformationService());
      RegistrationProfileFormFragment_MembersInjector.injectTenantService(instance, tenantService());
      return instance;
    }

    /**
     * Cloze views are filled through the base pairing-view injector and receive a new
     * PairingSolver, the same way pairing views do.
     */
    private ClozeQuestionView injectClozeQuestionView(ClozeQuestionView instance) {
      BasePairingQuestionView_MembersInjector.injectSolver(instance, pairingSolver());
      return instance;
    }

    private EliminationQuestionView injectEliminationQuestionView(EliminationQuestionView instance) {
      // Each view gets its own new QuestionService.
      EliminationQuestionView_MembersInjector.injectQuestionService(instance, new QuestionService());
      return instance;
    }

    private MCQuestionView injectMCQuestionView(MCQuestionView instance) {
      MCQuestionView_MembersInjector.injectQuestionService(instance, new QuestionService());
      return instance;
    }

    private PairingQuestionView injectPairingQuestionView(PairingQuestionView instance) {
      BasePairingQuestionView_MembersInjector.injectSolver(instance, pairingSolver());
      return instance;
    }

    /**
     * Uses the pair-cloze injector rather than the base pairing one, but still receives a new
     * PairingSolver.
     */
    private PairClozeQuestionView injectPairClozeQuestionView(PairClozeQuestionView instance) {
      PairClozeQuestionView_MembersInjector.injectSolver(instance, pairingSolver());
      return instance;
    }

    /**
     * The audio storage service here is the cached one, so the settings screen acts on the same
     * instance that the lesson presenter and the audio player view use.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPreferenceService(instance, preferenceService());
      SettingsFragment_MembersInjector.injectEventFacade(instance, provideEventFacadeProvider.get());
      SettingsFragment_MembersInjector.injectNotificationService(instance, notificationService());
      SettingsFragment_MembersInjector.injectLessonService(instance, lessonService());
      SettingsFragment_MembersInjector.injectAudioStorageService(instance, audioStorageServiceProvider.get());
      return instance;
    }

    private CourseDetailView injectCourseDetailView(CourseDetailView instance) {
      // Gets new portal and external course services plus the cached event facade and schedulers.
      CourseDetailView_MembersInjector.injectPortalService(instance, portalService());
      CourseDetailView_MembersInjector.injectExternalCourseService(instance, externalCourseService());
      CourseDetailView_MembersInjector.injectEventFacade(instance, provideEventFacadeProvider.get());
      CourseDetailView_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      return instance;
    }

    private HelpFragment injectHelpFragment(HelpFragment instance) {
      // The FAQ DAO is cached, and it is built from the context and mapper rather than the
      // database session.
      HelpFragment_MembersInjector.injectFaqDAO(instance, provideFaqDAOProvider.get());
      return instance;
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private MainDispatchActivity injectMainDispatchActivity(MainDispatchActivity instance) {
      // The startup dispatcher is built new for each injection, with its own account, course,
      // category and lesson services.
      MainDispatchActivity_MembersInjector.injectStartupDispatcher(instance, startupDispatcher());
      MainDispatchActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      MainDispatchActivity_MembersInjector.injectVersionManager(instance, provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
      MainDispatchActivity_MembersInjector.injectTenantService(instance, tenantService());
      return instance;
    }

    /**
     * Analytics is set through both the base and the intro injectors, to the same cached instance.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      IntroActivity_MembersInjector.injectVersionManager(instance, provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
      IntroActivity_MembersInjector.injectPreferenceService(instance, preferenceService());
      IntroActivity_MembersInjector.injectTenantService(instance, tenantService());
      IntroActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private LicenseActivity injectLicenseActivity(LicenseActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private MailRegistrationConfirmationStartedFragment injectMailRegistrationConfirmationStartedFragment(MailRegistrationConfirmationStartedFragment instance) {
      MailRegistrationConfirmationStartedFragment_MembersInjector.injectPortalService(instance, portalService());
      return instance;
    }

    private StoreFragment injectStoreFragment(StoreFragment instance) {
      // Sets three fields. The AuthService comes with its own inner AccountService, separate from
      // the account service set directly.
      StoreFragment_MembersInjector.injectVersionManager(instance, provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
      StoreFragment_MembersInjector.injectAccountService(instance, accountService());
      StoreFragment_MembersInjector.injectAuthService(instance, authService());
      return instance;
    }

    private AddEmailPopup injectAddEmailPopup(AddEmailPopup instance) {
      // Sets four fields. The auth service is new, and the version manager, schedulers and
      // analytics are cached.
      AddEmailPopup_MembersInjector.injectAuthService(instance, authService());
      AddEmailPopup_MembersInjector.injectVersionManager(instance, provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
      AddEmailPopup_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      AddEmailPopup_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private LeaderboardActivity injectLeaderboardActivity(LeaderboardActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private IntroLoginActivity injectIntroLoginActivity(IntroLoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      IntroLoginActivity_MembersInjector.injectVersionManager(instance, provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider.get());
      IntroLoginActivity_MembersInjector.injectAccountService(instance, accountService());
      IntroLoginActivity_MembersInjector.injectPortalService(instance, portalService());
      return instance;
    }

    private LoginHomeActivity injectLoginHomeActivity(LoginHomeActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private DetailStatisticsActivity injectDetailStatisticsActivity(DetailStatisticsActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private DetailStatisticsFragment injectDetailStatisticsFragment(DetailStatisticsFragment instance) {
      // Gets a new UI course service per injection plus the cached analytics.
      DetailStatisticsFragment_MembersInjector.injectUiCourseService(instance, uICourseService());
      DetailStatisticsFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Analytics is set twice, once per injector, to the same cached instance.
     */
    private CongratsActivity injectCongratsActivity(CongratsActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      CongratsActivity_MembersInjector.injectUiLessonService(instance, uILessonService());
      CongratsActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      CongratsActivity_MembersInjector.injectCategoryService(instance, categoryService());
      return instance;
    }

    private StorePageActivity injectStorePageActivity(StorePageActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private QuestionFragment.Services injectServices(QuestionFragment.Services instance) {
      // The holder gets a new UI question service, which carries its own UI lesson service chain.
      QuestionFragment_Services_MembersInjector.injectUiQuestionService(instance, uIQuestionService());
      QuestionFragment_Services_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private QuizListFragment injectQuizListFragment(QuizListFragment instance) {
      // Receives only schedulers and analytics; the quiz list presenter is obtained separately
      // through quizListPresenter().
      QuizListFragment_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      QuizListFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private QuizListActivity injectQuizListActivity(QuizListActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private QuizFragment injectQuizFragment(QuizFragment instance) {
      QuizFragment_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      return instance;
    }

    private QuizActivity injectQuizActivity(QuizActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private ActiveQuizView injectActiveQuizView(ActiveQuizView instance) {
      ActiveQuizView_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      ActiveQuizView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private PhoneRegistrationConfirmationFragment injectPhoneRegistrationConfirmationFragment(PhoneRegistrationConfirmationFragment instance) {
      // Sets five fields. The auth service and the account service passed here are distinct
      // objects, since authService() builds its own account service.
      PhoneRegistrationConfirmationFragment_MembersInjector.injectPortalService(instance, portalService());
      PhoneRegistrationConfirmationFragment_MembersInjector.injectAuthService(instance, authService());
      PhoneRegistrationConfirmationFragment_MembersInjector.injectAccountService(instance, accountService());
      PhoneRegistrationConfirmationFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      PhoneRegistrationConfirmationFragment_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      return instance;
    }

    private DeepLinkConfirmationActivity injectDeepLinkConfirmationActivity(DeepLinkConfirmationActivity instance) {
      // Analytics is set through both the base and the deep-link injectors, to the same cached
      // instance.
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      DeepLinkConfirmationActivity_MembersInjector.injectPortalService(instance, portalService());
      DeepLinkConfirmationActivity_MembersInjector.injectAuthService(instance, authService());
      DeepLinkConfirmationActivity_MembersInjector.injectAccountService(instance, accountService());
      DeepLinkConfirmationActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      DeepLinkConfirmationActivity_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      return instance;
    }

    private RegistrationIdentifierFormFragment injectRegistrationIdentifierFormFragment(RegistrationIdentifierFormFragment instance) {
      RegistrationIdentifierFormFragment_MembersInjector.injectPortalService(instance, portalService());
      return instance;
    }

    private RedeemVoucherActivity injectRedeemVoucherActivity(RedeemVoucherActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private LessonInfoView injectLessonInfoView(LessonInfoView instance) {
      LessonInfoView_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      LessonInfoView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private LessonNotReadyView injectLessonNotReadyView(LessonNotReadyView instance) {
      LessonNotReadyView_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      LessonNotReadyView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private SquirrelFirebaseMessagingService injectSquirrelFirebaseMessagingService(SquirrelFirebaseMessagingService instance) {
      // Gets a new FcmTokenService directly and another inside fcmTokenUpdateService(), and
      // accountService() adds two more. One injection therefore creates four FcmTokenService
      // objects. The sync scheduler is new but wraps the cached WorkManager.
      SquirrelFirebaseMessagingService_MembersInjector.injectSyncScheduler(instance, syncScheduler());
      SquirrelFirebaseMessagingService_MembersInjector.injectFcmTokenService(instance, new FcmTokenService());
      SquirrelFirebaseMessagingService_MembersInjector.injectFcmTokenUpdateService(instance, fcmTokenUpdateService());
      SquirrelFirebaseMessagingService_MembersInjector.injectAccountService(instance, accountService());
      return instance;
    }

    private QuestionAudioPlayerView injectQuestionAudioPlayerView(QuestionAudioPlayerView instance) {
      // Shares the cached audio storage with the lesson presenter, quiz service and settings
      // screen.
      QuestionAudioPlayerView_MembersInjector.injectAudioStorageService(instance, audioStorageServiceProvider.get());
      QuestionAudioPlayerView_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private LocaleChangedReceiver injectLocaleChangedReceiver(LocaleChangedReceiver instance) {
      LocaleChangedReceiver_MembersInjector.injectBillingService(instance, billingServiceProvider.get());
      LocaleChangedReceiver_MembersInjector.injectDemoCourseManager(instance, demoCourseManagerProvider.get());
      return instance;
    }

    private FollowUsActivity injectFollowUsActivity(FollowUsActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private LessonNutView injectLessonNutView(LessonNutView instance) {
      // Receives the cached tenant facade, which is built once over the unscoped tenant service
      // provider.
      LessonNutView_MembersInjector.injectTenantFacade(instance, provideTenantFacadeProvider.get());
      return instance;
    }

    private AuthenticationCodeLoginFragment injectAuthenticationCodeLoginFragment(AuthenticationCodeLoginFragment instance) {
      // Sets four fields and ends up with two AuthService objects: one direct and one inside the
      // new LoginCommon.
      AuthenticationCodeLoginFragment_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      AuthenticationCodeLoginFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      AuthenticationCodeLoginFragment_MembersInjector.injectAuthService(instance, authService());
      AuthenticationCodeLoginFragment_MembersInjector.injectLoginCommon(instance, loginCommon());
      return instance;
    }

    private RegistrationNicknameFormFragment injectRegistrationNicknameFormFragment(RegistrationNicknameFormFragment instance) {
      RegistrationNicknameFormFragment_MembersInjector.injectPortalService(instance, portalService());
      return instance;
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // Sets five fields. The account and auth services are new; the schedulers and analytics are
      // cached.
      ProfileFragment_MembersInjector.injectAccountService(instance, accountService());
      ProfileFragment_MembersInjector.injectAuthService(instance, authService());
      ProfileFragment_MembersInjector.injectSchedulers(instance, provideSchedulersProvider.get());
      ProfileFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      ProfileFragment_MembersInjector.injectPortalService(instance, portalService());
      return instance;
    }

    private EvaluationQuestInstanceCongratulationFragment injectEvaluationQuestInstanceCongratulationFragment(EvaluationQuestInstanceCongratulationFragment instance) {
      // Sets five fields. Every service here is new per injection, and only analytics is cached.
      EvaluationQuestInstanceCongratulationFragment_MembersInjector.injectEvaluationQuestService(instance, evaluationQuestService());
      EvaluationQuestInstanceCongratulationFragment_MembersInjector.injectUiEvaluationQuestInstanceService(instance, uIEvaluationQuestInstanceService());
      EvaluationQuestInstanceCongratulationFragment_MembersInjector.injectEvaluationQuestionService(instance, evaluationQuestionService());
      EvaluationQuestInstanceCongratulationFragment_MembersInjector.injectCourseService(instance, courseService());
      EvaluationQuestInstanceCongratulationFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private EvaluationQuestInstanceActivity injectEvaluationQuestInstanceActivity(EvaluationQuestInstanceActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      // Alongside base analytics, it gets a new UI evaluation quest instance service.
      EvaluationQuestInstanceActivity_MembersInjector.injectUiEvaluationQuestInstanceService(instance, uIEvaluationQuestInstanceService());
      return instance;
    }

    private EvaluationQuestInstanceCongratulationActivity injectEvaluationQuestInstanceCongratulationActivity(EvaluationQuestInstanceCongratulationActivity instance) {
      BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private WeightedSingleChoiceEvaluationQuestionView injectWeightedSingleChoiceEvaluationQuestionView(WeightedSingleChoiceEvaluationQuestionView instance) {
      // Both evaluation question views get their own new EvaluationQuestionService over the cached
      // DAO.
      WeightedSingleChoiceEvaluationQuestionView_MembersInjector.injectEvaluationQuestionService(instance, evaluationQuestionService());
      return instance;
    }

    private ContinuousScoreEvaluationQuestionView injectContinuousScoreEvaluationQuestionView(ContinuousScoreEvaluationQuestionView instance) {
      ContinuousScoreEvaluationQuestionView_MembersInjector.injectEvaluationQuestionService(instance, evaluationQuestionService());
      return instance;
    }

    /**
     * The overloads from here on set no fields. These types take nothing from the graph, so
     * calling inject on them has no effect.
     */
    @Override
    public void inject(final SquirrelApplication squirrelApplication) {
    }

    @Override
    public void inject(final AboutFragment aboutFragment) {
    }

    @Override
    public void inject(final LicenseFragment licenseFragment) {
    }

    @Override
    public void inject(final EvaluationQuestInstanceFragment evaluationQuestInstanceFragment) {
    }

    @Override
    public void inject(final FollowUsFragment followUsFragment) {
    }

    @Override
    public void inject(final LeaderboardFragment leaderboardFragment) {
    }

    @Override
    public void inject(final DecisionQuestionView decisionQuestionView) {
    }

    @Override
    public void inject(final OpenQuestionView openQuestionView) {
    }

    @Override
    public void inject(final SemiOpenQuestionView semiOpenQuestionView) {
    }

    @Override
    public void inject(final RegistrationDataPrivacyParentFragment registrationDataPrivacyParentFragment) {
    }

    @Override
    public void inject(final RegistrationDataPrivacyRegularFragment registrationDataPrivacyRegularFragment) {
    }

    @Override
    public void inject(final RegistrationDataPrivacyRequireParentFragment registrationDataPrivacyRequireParentFragment) {
    }

    @Override
    public void inject(final RegistrationNicknameCompletedFragment registrationNicknameCompletedFragment) {
    }

    @Override
    public void inject(final ImagePopupFragment2 imagePopupFragment2) {
    }

    @Override
    public void inject(final ImagePopupFragment imagePopupFragment) {
    }

    /**
     * Assigns the first group of providers in dependency order. Each factory receives provider
     * fields by value, so a field read before its own assignment would be captured as null.
     * Nothing is created yet: objects appear only on a provider's first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModule,
        final PersistenceModule persistenceModule, final ServiceModule serviceModule,
        final ExternalModule externalModule, final ApiModule apiModule,
        final SerializationModule serializationModule,
        final ExtendedConfigurationModule extendedConfigurationModule,
        final ConfigurationModule configurationModule,
        final AnalyticsModule analyticsModule, final VersioningModule versioningModule) {
      this.provideConfigurationProvider = DoubleCheck.provider(ConfigurationModule_ProvideConfigurationFactory.create(configurationModule));
      // Assigned before the database chain and every Android-facing service, since they all
      // capture this provider.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModule));
      this.provideDevOpenHelperProvider = DoubleCheck.provider(PersistenceModule_ProvideDevOpenHelperFactory.create(persistenceModule, provideApplicationContextProvider));
      // Database chain: context, open helper, database, DaoMaster, DaoSession. Each link is
      // cached, so the first DAO request opens the database once and every DAO shares the
      // resulting session.
      this.provideDatabaseProvider = DoubleCheck.provider(PersistenceModule_ProvideDatabaseFactory.create(persistenceModule, provideDevOpenHelperProvider));
      this.provideDaoMasterProvider = DoubleCheck.provider(PersistenceModule_ProvideDaoMasterFactory.create(persistenceModule, provideDatabaseProvider));
      this.provideDaoSessionProvider = DoubleCheck.provider(PersistenceModule_ProvideDaoSessionFactory.create(persistenceModule, provideDaoMasterProvider));
      this.provideDeletionHelperProvider = DoubleCheck.provider(PersistenceModule_ProvideDeletionHelperFactory.create(persistenceModule, provideDaoSessionProvider));
      // The course DAO receives the deletion helper. The category, lesson and question DAOs below
      // each also receive the DAO one level up (course, category, lesson), so they must be
      // assigned in this order.
      this.provideCourseDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideCourseDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideDeletionHelperProvider));
      this.provideCourseStatusDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideCourseStatusDAOFactory.create(persistenceModule, provideDaoSessionProvider));
      this.provideCategoryDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideCategoryDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideCourseDAOProvider, provideDeletionHelperProvider));
      this.provideLessonDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideLessonDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideCategoryDAOProvider, provideDeletionHelperProvider));
      this.provideQuestionDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideQuestionDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideLessonDAOProvider, provideDeletionHelperProvider));
      this.provideSyncBusProvider = DoubleCheck.provider(ExternalModule_ProvideSyncBusFactory.create(externalModule));
      this.provideUpdateBusProvider = DoubleCheck.provider(ExternalModule_ProvideUpdateBusFactory.create(externalModule));
      this.provideLessonClassStatusDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideLessonClassStatusDAOFactory.create(persistenceModule, provideDaoSessionProvider));
      // Not wrapped in DoubleCheck: lesson services built through this provider are new per get(),
      // matching lessonService().
      this.lessonServiceProvider = LessonService_Factory.create(provideLessonDAOProvider, provideLessonClassStatusDAOProvider);
      this.provideLessonAttemptDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideLessonAttemptDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideLessonDAOProvider, provideDeletionHelperProvider));
      // Depends on both the lesson attempt DAO and the question DAO assigned above.
      this.provideQuestionAttemptDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideQuestionAttemptDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideLessonAttemptDAOProvider, provideQuestionDAOProvider));
      // Derived from the configuration provider assigned first in this method.
      this.featureConfigurationProvider = DoubleCheck.provider(ExtendedConfigurationModule_FeatureConfigurationFactory.create(extendedConfigurationModule, provideConfigurationProvider));
      this.provideSchedulersProvider = DoubleCheck.provider(ServiceModule_ProvideSchedulersFactory.create(serviceModule));
      this.provideAccountDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideAccountDAOFactory.create(persistenceModule, provideDaoSessionProvider));
      this.provideSyncRequestDispatcherProvider = DoubleCheck.provider(ExternalModule_ProvideSyncRequestDispatcherFactory.create(externalModule));
      // Combines the update bus and the sync request dispatcher, both assigned just above.
      this.provideEventFacadeProvider = DoubleCheck.provider(ExternalModule_ProvideEventFacadeFactory.create(externalModule, provideUpdateBusProvider, provideSyncRequestDispatcherProvider));
      this.preferenceServiceProvider = PreferenceService_Factory.create(provideApplicationContextProvider, featureConfigurationProvider);
      this.provideObjectMapperProvider = DoubleCheck.provider(SerializationModule_ProvideObjectMapperFactory.create(serializationModule));
      this.tenantServiceProvider = TenantService_Factory.create(provideApplicationContextProvider, provideObjectMapperProvider);
      // Analytics is cached, but the preference and tenant service providers it receives are
      // unscoped. It needs the mapper, which the tenant provider uses, to be assigned first.
      this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule, provideApplicationContextProvider, preferenceServiceProvider, tenantServiceProvider));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideLoggingInterceptorFactory.create(apiModule, featureConfigurationProvider));
      this.debuggingInterceptorProvider = DoubleCheck.provider(ApiModule_DebuggingInterceptorFactory.create(apiModule, featureConfigurationProvider));
      this.stethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_StethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, featureConfigurationProvider));
      // Needs analytics, so it must follow the analytics assignment. The three interceptors before
      // it need only the feature configuration.
      this.unsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_UnsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideApplicationContextProvider, provideAnalyticsProvider));
      this.apiConfigurationProvider = DoubleCheck.provider(ExtendedConfigurationModule_ApiConfigurationFactory.create(extendedConfigurationModule, provideConfigurationProvider));
      // Needs apiConfigurationProvider, which is assigned on the line before.
      this.localhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_LocalhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, apiConfigurationProvider));
      // Builds the interceptor set from four single providers and one collection provider; the
      // arguments 4 and 1 size the builder for exactly those counts. On each get() the set holds
      // the four interceptors plus every element of the collection, for example up to five when
      // the redirect binding yields one element and four when it yields none. SetFactory rejects a
      // null contribution.
      this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(4, 1).addProvider(provideLoggingInterceptorProvider).addProvider(debuggingInterceptorProvider).addProvider(stethoInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider).addProvider(unsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider).addCollectionProvider(localhostRedirectInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider).build();
      this.provideClientProvider = DoubleCheck.provider(ApiModule_ProvideClientFactory.create(apiModule, setOfInterceptorProvider));
      // Retrofit needs the mapper, client, API configuration and tenant service. All of them must
      // be assigned above, because this is where each field's value is captured.
      this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModule, provideObjectMapperProvider, provideClientProvider, apiConfigurationProvider, tenantServiceProvider));
      this.provideApiFcmTokenService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiFcmTokenService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      // FcmTokenService_Factory.create() is called again for the account service below.
      // FcmTokenService is unscoped, so each consumer receives its own object.
      this.fcmTokenUpdateServiceProvider = FcmTokenUpdateService_Factory.create(provideApiFcmTokenService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, FcmTokenService_Factory.create(), provideSchedulersProvider);
      // Every later consumer of accounts, such as the headers, attempt services, downsync and
      // auth, captures this unscoped provider.
      this.accountServiceProvider = AccountService_Factory.create(provideSchedulersProvider, provideAccountDAOProvider, provideEventFacadeProvider, provideAnalyticsProvider, FcmTokenService_Factory.create(), fcmTokenUpdateServiceProvider);
      this.provideTransactionManagerProvider = DoubleCheck.provider(PersistenceModule_ProvideTransactionManagerFactory.create(persistenceModule, provideDaoSessionProvider));
      // Built with QuestionService_Factory.create(), so each lesson attempt service gets a new
      // QuestionService, the same as the helper method.
      this.lessonAttemptServiceProvider = LessonAttemptService_Factory.create(provideCourseDAOProvider, provideQuestionDAOProvider, provideLessonAttemptDAOProvider, provideQuestionAttemptDAOProvider, QuestionService_Factory.create(), featureConfigurationProvider, accountServiceProvider, provideAnalyticsProvider, provideTransactionManagerProvider);
      // Cached headers, built from the unscoped account service provider assigned above.
      this.provideApiHeadersProvider = DoubleCheck.provider(ApiModule_ProvideApiHeadersFactory.create(apiModule, accountServiceProvider));
      this.provideSyncManagerProvider = DoubleCheck.provider(ExternalModule_ProvideSyncManagerFactory.create(externalModule));
      this.courseServiceProvider = CourseService_Factory.create(provideCourseDAOProvider, provideCourseStatusDAOProvider);
      this.categoryServiceProvider = CategoryService_Factory.create(provideCategoryDAOProvider);
      this.localQuestionServiceProvider = LocalQuestionService_Factory.create(provideQuestionDAOProvider);
      this.provideEvaluationQuestDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideEvaluationQuestDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideDeletionHelperProvider));
      this.evaluationQuestServiceProvider = EvaluationQuestService_Factory.create(provideEvaluationQuestDAOProvider);
      // The question DAO also takes the mapper, which must therefore be assigned earlier in this
      // method.
      this.provideEvaluationQuestionDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideEvaluationQuestionDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideDeletionHelperProvider, provideObjectMapperProvider));
      this.evaluationQuestionServiceProvider = EvaluationQuestionService_Factory.create(provideEvaluationQuestionDAOProvider);
      this.provideEvaluationQuestInstanceDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideEvaluationQuestInstanceDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideDeletionHelperProvider));
      this.provideEvaluationQuestInstanceClassStatusDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideEvaluationQuestInstanceClassStatusDAOFactory.create(persistenceModule, provideDaoSessionProvider));
      this.evaluationQuestInstanceServiceProvider = EvaluationQuestInstanceService_Factory.create(provideEvaluationQuestInstanceDAOProvider, provideEvaluationQuestInstanceClassStatusDAOProvider);
      this.provideEvaluationQuestInstanceAttemptDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideEvaluationQuestInstanceAttemptDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideDeletionHelperProvider));
      this.provideEvaluationQuestionAttemptDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideEvaluationQuestionAttemptDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideObjectMapperProvider));
      this.evaluationQuestInstanceAttemptServiceProvider = EvaluationQuestInstanceAttemptService_Factory.create(provideCourseDAOProvider, provideCategoryDAOProvider, provideEvaluationQuestDAOProvider, provideEvaluationQuestInstanceDAOProvider, provideEvaluationQuestInstanceAttemptDAOProvider, provideEvaluationQuestionAttemptDAOProvider, provideEvaluationQuestionDAOProvider, provideTransactionManagerProvider, accountServiceProvider);
      this.provideLessonTagDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideLessonTagDAOFactory.create(persistenceModule, provideDaoSessionProvider));
      // Needs the HTTP client, so it must follow the client assignment.
      this.audioStorageServiceProvider = DoubleCheck.provider(AudioStorageService_Factory.create(provideApplicationContextProvider, provideClientProvider));
      this.provideApiChangeService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiChangeService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      this.provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      this.provideApiLessonAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiLessonAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      this.provideApiEvaluationQuestInstanceAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiEvaluationQuestInstanceAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      // Transformer tree: answer and block transformers feed the per-type ones, the pairing
      // transformer wraps the cloze one, and QuestionTransformer combines all eight per-type
      // providers. The leaves must therefore be assigned first.
      this.courseTransformerProvider = CourseTransformer_Factory.create(CourseInfoTransformer_Factory.create());
      this.courseV1TransformerProvider = CourseV1Transformer_Factory.create(CourseInfoTransformer_Factory.create());
      this.answerTransformerProvider = AnswerTransformer_Factory.create(TextBlockTransformer_Factory.create());
      this.mCQuestionTransformerProvider = MCQuestionTransformer_Factory.create(answerTransformerProvider, TextBlockTransformer_Factory.create());
      this.decisionQuestionTransformerProvider = DecisionQuestionTransformer_Factory.create(TextBlockTransformer_Factory.create());
      this.eliminationQuestionTransformerProvider = EliminationQuestionTransformer_Factory.create(answerTransformerProvider, TextBlockTransformer_Factory.create());
      this.openQuestionTransformerProvider = OpenQuestionTransformer_Factory.create(answerTransformerProvider, TextBlockTransformer_Factory.create());
      this.blockTransformerProvider = BlockTransformer_Factory.create(TextBlockTransformer_Factory.create());
      this.semiOpenQuestionTransformerProvider = SemiOpenQuestionTransformer_Factory.create(answerTransformerProvider, blockTransformerProvider, TextBlockTransformer_Factory.create());
      this.clozeQuestionTransformerProvider = ClozeQuestionTransformer_Factory.create(answerTransformerProvider, TextBlockTransformer_Factory.create(), blockTransformerProvider);
      // Built from the cloze transformer provider, so the cloze assignment has to come before it.
      this.pairingQuestionTransformerProvider = PairingQuestionTransformer_Factory.create(clozeQuestionTransformerProvider, TextBlockTransformer_Factory.create());
      this.pairClozeQuestionTransformerProvider = PairClozeQuestionTransformer_Factory.create(answerTransformerProvider, blockTransformerProvider, TextBlockTransformer_Factory.create());
      // Takes the eight per-type providers in a fixed parameter order; each is unscoped, so every
      // composite built gets new per-type transformers.
      this.questionTransformerProvider = QuestionTransformer_Factory.create(mCQuestionTransformerProvider, decisionQuestionTransformerProvider, eliminationQuestionTransformerProvider, openQuestionTransformerProvider, semiOpenQuestionTransformerProvider, clozeQuestionTransformerProvider, pairingQuestionTransformerProvider, pairClozeQuestionTransformerProvider);
      this.notificationIdServiceProvider = DoubleCheck.provider(NotificationIdService_Factory.create(provideApplicationContextProvider));
      this.notificationServiceProvider = NotificationService_Factory.create(provideApplicationContextProvider, notificationIdServiceProvider, provideAnalyticsProvider);
      // Unscoped, and built over the unscoped notification and course service providers.
      this.deadlineNotificationServiceProvider = DeadlineNotificationService_Factory.create(notificationServiceProvider, courseServiceProvider);
      // The largest consumer in the graph. It receives lesson, course, category and evaluation
      // services, the attempt and status DAOs, the transaction manager, audio storage, four API
      // services and the transformers. Everything it names must already be assigned, which is why
      // it follows the transformer tree and the deadline notification service.
      this.downsyncServiceProvider = DoubleCheck.provider(DownsyncService_Factory.create(provideSchedulersProvider, courseServiceProvider, categoryServiceProvider, lessonServiceProvider, lessonAttemptServiceProvider, localQuestionServiceProvider, evaluationQuestServiceProvider, evaluationQuestionServiceProvider, evaluationQuestInstanceServiceProvider, evaluationQuestInstanceAttemptServiceProvider, provideEvaluationQuestionAttemptDAOProvider, provideQuestionAttemptDAOProvider, provideLessonClassStatusDAOProvider, provideEvaluationQuestInstanceClassStatusDAOProvider, provideLessonTagDAOProvider, provideQuestionDAOProvider, provideTransactionManagerProvider, audioStorageServiceProvider, accountServiceProvider, provideApiChangeService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, provideApiCourseService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, provideApiLessonAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, provideApiEvaluationQuestInstanceAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, provideAnalyticsProvider, courseTransformerProvider, courseV1TransformerProvider, CategoryTransformer_Factory.create(), LessonTransformer_Factory.create(), questionTransformerProvider, LessonAttemptTransformer_Factory.create(), QuestionAttemptTransformer_Factory.create(), deadlineNotificationServiceProvider, EvaluationQuestTransformer_Factory.create(), EvaluationQuestionTransformer_Factory.create(), EvaluationQuestInstanceTransformer_Factory.create()));
      this.apiLessonAttemptTransformerProvider = ApiLessonAttemptTransformer_Factory.create(ApiQuestionAttemptTransformer_Factory.create());
      // Unscoped; it shares the attempt DAOs, transaction manager and attempt APIs with the
      // downsync service.
      this.upsyncServiceProvider = UpsyncService_Factory.create(provideQuestionAttemptDAOProvider, lessonAttemptServiceProvider, evaluationQuestInstanceAttemptServiceProvider, provideEvaluationQuestionAttemptDAOProvider, provideTransactionManagerProvider, accountServiceProvider, provideApiLessonAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, provideApiEvaluationQuestInstanceAttemptService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, apiLessonAttemptTransformerProvider, provideObjectMapperProvider);
      // Unscoped, but it captures the cached sync manager and downsync service.
      this.syncServiceProvider = SyncService_Factory.create(provideCourseDAOProvider, lessonServiceProvider, lessonAttemptServiceProvider, provideTransactionManagerProvider, provideApiHeadersProvider, provideSyncManagerProvider, downsyncServiceProvider, upsyncServiceProvider, accountServiceProvider, provideAnalyticsProvider);
      this.provideSyncProgressReportingProvider = DoubleCheck.provider(ExternalModule_ProvideSyncProgressReportingFactory.create(externalModule, provideSyncBusProvider));
      // Unscoped, and built from the unscoped sync service provider with the cached sync manager,
      // progress reporting and analytics.
      this.eventSyncServiceProvider = EventSyncService_Factory.create(syncServiceProvider, provideSyncManagerProvider, provideSyncProgressReportingProvider, provideAnalyticsProvider);
      this.appInfoServiceProvider = AppInfoService_Factory.create(provideApplicationContextProvider);
      this.provideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      this.versioningServiceProvider = VersioningService_Factory.create(appInfoServiceProvider, provideApiVersioningService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, provideEventFacadeProvider);
      // Cached. Its five inputs must all be assigned above: event sync, sync bus, versioning,
      // notification and update bus.
      this.provideEventDispatcherProvider = DoubleCheck.provider(ExternalModule_ProvideEventDispatcherFactory.create(externalModule, eventSyncServiceProvider, provideSyncBusProvider, versioningServiceProvider, notificationServiceProvider, provideUpdateBusProvider));
      this.provideWorkManagerProvider = DoubleCheck.provider(ServiceModule_ProvideWorkManagerFactory.create(serviceModule, provideApplicationContextProvider));
      this.provideClockProvider = DoubleCheck.provider(ServiceModule_ProvideClockFactory.create(serviceModule));
      this.provideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      this.provideVersionStorageProvider = DoubleCheck.provider(PersistenceModule_ProvideVersionStorageFactory.create(persistenceModule, provideApplicationContextProvider));
      // Needs version storage, app info and the clock, all of which are assigned earlier in this
      // method.
      this.provideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(VersioningModule_ProvideVersionManager$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(versioningModule, provideVersionStorageProvider, appInfoServiceProvider, provideClockProvider));
      this.provideRandomProvider = DoubleCheck.provider(ServiceModule_ProvideRandomFactory.create(serviceModule));
      this.provideStoreFilterDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideStoreFilterDAOFactory.create(persistenceModule, provideDaoSessionProvider, provideDeletionHelperProvider));
      this.provideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      this.provideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiQuizService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      // Cached billing service over the unscoped course service provider and the cached clock.
      this.billingServiceProvider = DoubleCheck.provider(BillingService_Factory.create(provideApplicationContextProvider, courseServiceProvider, provideClockProvider));
      this.provideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
      this.provideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider = DoubleCheck.provider(ApiModule_ProvideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory.create(apiModule, provideRetrofitProvider));
    }

    /**
     * Second group of assignments. Every provider it reads is assigned either in initialize or
     * earlier in this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationModule applicationModule,
        final PersistenceModule persistenceModule, final ServiceModule serviceModule,
        final ExternalModule externalModule, final ApiModule apiModule,
        final SerializationModule serializationModule,
        final ExtendedConfigurationModule extendedConfigurationModule,
        final ConfigurationModule configurationModule,
        final AnalyticsModule analyticsModule, final VersioningModule versioningModule) {
      // Needs the event sync service and sync request dispatcher from initialize.
      this.syncWorkerProvider = DoubleCheck.provider(SyncWorker_Factory.create(eventSyncServiceProvider, provideSyncRequestDispatcherProvider, provideAnalyticsProvider));
      this.analyticsErrorLoggerProvider = DoubleCheck.provider(AnalyticsErrorLogger_Factory.create(provideAnalyticsProvider));
      // The exposed logger wraps the cached AnalyticsErrorLogger assigned on the line before.
      this.provideErrorLoggerProvider = DoubleCheck.provider(AnalyticsModule_ProvideErrorLoggerFactory.create(analyticsModule, analyticsErrorLoggerProvider));
      // Reuses the cached downsync service and sync progress reporting, so demo data flows through
      // the same downsync instance that real syncs use.
      this.demoCourseManagerProvider = DoubleCheck.provider(DemoCourseManager_Factory.create(provideApplicationContextProvider, provideTransactionManagerProvider, provideObjectMapperProvider, downsyncServiceProvider, courseServiceProvider, provideSchedulersProvider, provideSyncProgressReportingProvider));
      this.providePhoneNumberUtilProvider = DoubleCheck.provider(ServiceModule_ProvidePhoneNumberUtilFactory.create(serviceModule, provideApplicationContextProvider));
      this.provideFaqDAOProvider = DoubleCheck.provider(PersistenceModule_ProvideFaqDAOFactory.create(persistenceModule, provideApplicationContextProvider, provideObjectMapperProvider));
      // Cached facade built over the unscoped tenant service provider.
      this.provideTenantFacadeProvider = DoubleCheck.provider(ServiceModule_ProvideTenantFacadeFactory.create(serviceModule, tenantServiceProvider));
      this.portalServiceProvider = PortalService_Factory.create(tenantServiceProvider);
      this.deviceInfoServiceProvider = DeviceInfoService_Factory.create(provideApplicationContextProvider);
      this.feedbackMailServiceProvider = FeedbackMailService_Factory.create(deviceInfoServiceProvider, accountServiceProvider);
      this.apiErrorHandlerProvider = ApiErrorHandler_Factory.create(provideObjectMapperProvider);
      // Takes eight providers, schedulers among them, so the factory fills the schedulers itself
      // rather than through injectAuthService.
      this.authServiceProvider = AuthService_Factory.create(provideApiHeadersProvider, apiErrorHandlerProvider, provideApiUserService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, provideApiAuthService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, accountServiceProvider, deviceInfoServiceProvider, provideAnalyticsProvider, provideSchedulersProvider);
      // Unscoped; it shares the cached header service and voucher API with voucherService().
      this.voucherServiceProvider = VoucherService_Factory.create(provideApiHeadersProvider, provideApiVoucherService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseProvider, apiErrorHandlerProvider);
    }
  }
}

/*
 * Builds LessonAttemptService objects for the dependency graph from nine providers: four DAOs, the
 * question and account services, feature configuration, analytics and the transaction manager.
 * create() and the constructor only store the providers in one fixed order. get() resolves all
 * nine from left to right and passes them to newInstance, which forwards them unchanged to the
 * service constructor. A provider that throws during get() ends the build before the service
 * exists.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.CourseDAO;
import at.lanrotix.app.persistence.LessonAttemptDAO;
import at.lanrotix.app.persistence.QuestionAttemptDAO;
import at.lanrotix.app.persistence.QuestionDAO;
import at.lanrotix.app.persistence.TransactionManager;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.config.FeatureConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers, not instances, so each get() builds a new LessonAttemptService from
 * whatever the providers return at that moment.
 */
public final class LessonAttemptService_Factory implements Factory<LessonAttemptService> {
  /**
   * One field per constructor argument of the service. None is resolved while the factory is
   * built, so a dependency that is not ready yet raises no error until get().
   */
  private final Provider<CourseDAO> courseDAOProvider;

  private final Provider<QuestionDAO> questionDAOProvider;

  private final Provider<LessonAttemptDAO> lessonAttemptDAOProvider;

  private final Provider<QuestionAttemptDAO> questionAttemptDAOProvider;

  private final Provider<QuestionService> questionServiceProvider;

  private final Provider<FeatureConfiguration> configurationProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Resolved last in get(), so a failure here comes only after the other eight providers have
   * already run.
   */
  private final Provider<TransactionManager> transactionManagerProvider;

  /**
   * Providers are stored as given, without checks; a null one surfaces as a NullPointerException
   * only in get().
   */
  public LessonAttemptService_Factory(Provider<CourseDAO> courseDAOProvider,
      Provider<QuestionDAO> questionDAOProvider,
      Provider<LessonAttemptDAO> lessonAttemptDAOProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<FeatureConfiguration> configurationProvider,
      Provider<AccountService> accountServiceProvider, Provider<Analytics> analyticsProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    this.courseDAOProvider = courseDAOProvider;
    this.questionDAOProvider = questionDAOProvider;
    this.lessonAttemptDAOProvider = lessonAttemptDAOProvider;
    this.questionAttemptDAOProvider = questionAttemptDAOProvider;
    this.questionServiceProvider = questionServiceProvider;
    this.configurationProvider = configurationProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.transactionManagerProvider = transactionManagerProvider;
  }

  @Override
  public LessonAttemptService get() {
    // Argument order must match the LessonAttemptService constructor: course, question, lesson
    // attempt and question attempt DAOs, question service, feature configuration, account service,
    // analytics, then transaction manager.
    return newInstance(courseDAOProvider.get(), questionDAOProvider.get(), lessonAttemptDAOProvider.get(), questionAttemptDAOProvider.get(), questionServiceProvider.get(), configurationProvider.get(), accountServiceProvider.get(), analyticsProvider.get(), transactionManagerProvider.get());
  }

  /**
   * Forwards the nine providers unchanged and in the same order to the constructor. Each has a
   * distinct type, so a swapped argument fails to compile.
   */
  public static LessonAttemptService_Factory create(Provider<CourseDAO> courseDAOProvider,
      Provider<QuestionDAO> questionDAOProvider,
      Provider<LessonAttemptDAO> lessonAttemptDAOProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<QuestionService> questionServiceProvider,
      Provider<FeatureConfiguration> configurationProvider,
      Provider<AccountService> accountServiceProvider, Provider<Analytics> analyticsProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new LessonAttemptService_Factory(courseDAOProvider, questionDAOProvider, lessonAttemptDAOProvider, questionAttemptDAOProvider, questionServiceProvider, configurationProvider, accountServiceProvider, analyticsProvider, transactionManagerProvider);
  }

  /**
   * Takes resolved instances, so a service can be built without any provider. The arguments pass
   * straight through, so the service receives exactly the objects given here.
   */
  public static LessonAttemptService newInstance(CourseDAO courseDAO, QuestionDAO questionDAO,
      LessonAttemptDAO lessonAttemptDAO, QuestionAttemptDAO questionAttemptDAO,
      QuestionService questionService, FeatureConfiguration configuration,
      AccountService accountService, Analytics analytics, TransactionManager transactionManager) {
    return new LessonAttemptService(courseDAO, questionDAO, lessonAttemptDAO, questionAttemptDAO, questionService, configuration, accountService, analytics, transactionManager);
  }
}

/*
 * Dagger factory that builds StatisticsService from five providers: the category, lesson and
 * lesson-attempt services, the question-attempt DAO and analytics. The constructor and create()
 * only store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and passes them to newInstance in the service constructor's order. newInstance can also
 * be called directly with dependencies already in hand, bypassing the providers.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.QuestionAttemptDAO;
import at.lanrotix.app.service.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsService_Factory implements Factory<StatisticsService> {
  /**
   * Providers are kept rather than resolved values, so dependencies are fetched only when get()
   * builds a service.
   */
  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  private final Provider<QuestionAttemptDAO> questionAttemptDAOProvider;

  private final Provider<Analytics> analyticsProvider;

  public StatisticsService_Factory(
      Provider<CategoryService> categoryServiceProvider,
      Provider<LessonService> lessonServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<Analytics> analyticsProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
    this.lessonServiceProvider = lessonServiceProvider;
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.questionAttemptDAOProvider = questionAttemptDAOProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call asks each provider again, so whether collaborators are shared or new depends on how
   * those providers are scoped.
   */
  @Override
  public StatisticsService get() {
    return newInstance(
        categoryServiceProvider.get(),
        lessonServiceProvider.get(),
        lessonAttemptServiceProvider.get(),
        questionAttemptDAOProvider.get(),
        analyticsProvider.get());
  }

  public static StatisticsService_Factory create(
      Provider<CategoryService> categoryServiceProvider,
      Provider<LessonService> lessonServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<Analytics> analyticsProvider) {
    return new StatisticsService_Factory(categoryServiceProvider, lessonServiceProvider, lessonAttemptServiceProvider, questionAttemptDAOProvider, analyticsProvider);
  }

  /**
   * The argument order here must match the parameter order of the StatisticsService constructor.
   */
  public static StatisticsService newInstance(CategoryService categoryService,
      LessonService lessonService, LessonAttemptService lessonAttemptService,
      QuestionAttemptDAO questionAttemptDAO, Analytics analytics) {
    return new StatisticsService(categoryService, lessonService, lessonAttemptService, questionAttemptDAO, analytics);
  }
}

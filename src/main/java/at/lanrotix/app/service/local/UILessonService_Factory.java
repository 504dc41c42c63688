/*
 * Dagger factory that produces UILessonService from the lesson and lesson-attempt services plus
 * four DAOs: categories, courses, question attempts and lesson tags. The constructor or create()
 * captures the providers, and they are resolved only inside get(). get() hands the six values to
 * newInstance in the same order as the service constructor, so each call yields a new service
 * object.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.CategoryDAO;
import at.lanrotix.app.persistence.CourseDAO;
import at.lanrotix.app.persistence.LessonTagDAO;
import at.lanrotix.app.persistence.QuestionAttemptDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UILessonService_Factory implements Factory<UILessonService> {
  /**
   * The two service providers come first and the DAO providers follow, matching the constructor
   * order of UILessonService.
   */
  private final Provider<LessonService> lessonServiceProvider;

  private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

  /**
   * The DAO providers give the built service persistence objects alongside the service-level
   * lesson data.
   */
  private final Provider<CategoryDAO> categoryDAOProvider;

  private final Provider<CourseDAO> courseDAOProvider;

  private final Provider<QuestionAttemptDAO> questionAttemptDAOProvider;

  private final Provider<LessonTagDAO> lessonTagDAOProvider;

  public UILessonService_Factory(
      Provider<LessonService> lessonServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<CategoryDAO> categoryDAOProvider,
      Provider<CourseDAO> courseDAOProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<LessonTagDAO> lessonTagDAOProvider) {
    this.lessonServiceProvider = lessonServiceProvider;
    this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
    this.categoryDAOProvider = categoryDAOProvider;
    this.courseDAOProvider = courseDAOProvider;
    this.questionAttemptDAOProvider = questionAttemptDAOProvider;
    this.lessonTagDAOProvider = lessonTagDAOProvider;
  }

  /**
   * Pulls a value from every provider on each call; if any provider throws, no service is built.
   */
  @Override
  public UILessonService get() {
    return newInstance(
        lessonServiceProvider.get(),
        lessonAttemptServiceProvider.get(),
        categoryDAOProvider.get(),
        courseDAOProvider.get(),
        questionAttemptDAOProvider.get(),
        lessonTagDAOProvider.get());
  }

  /**
   * Returns a new factory on every call; none is cached.
   */
  public static UILessonService_Factory create(
      Provider<LessonService> lessonServiceProvider,
      Provider<LessonAttemptService> lessonAttemptServiceProvider,
      Provider<CategoryDAO> categoryDAOProvider,
      Provider<CourseDAO> courseDAOProvider,
      Provider<QuestionAttemptDAO> questionAttemptDAOProvider,
      Provider<LessonTagDAO> lessonTagDAOProvider) {
    return new UILessonService_Factory(lessonServiceProvider, lessonAttemptServiceProvider, categoryDAOProvider, courseDAOProvider, questionAttemptDAOProvider, lessonTagDAOProvider);
  }

  /**
   * Builds the service straight from the supplied dependencies, bypassing the providers.
   */
  public static UILessonService newInstance(LessonService lessonService,
      LessonAttemptService lessonAttemptService, CategoryDAO categoryDAO,
      CourseDAO courseDAO, QuestionAttemptDAO questionAttemptDAO, LessonTagDAO lessonTagDAO) {
    return new UILessonService(lessonService, lessonAttemptService, categoryDAO, courseDAO, questionAttemptDAO, lessonTagDAO);
  }
}

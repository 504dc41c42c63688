/*
 * Builds LessonService objects for the dependency graph from a lesson DAO provider and a
 * class-status DAO provider. Construction and create() only store them. get() resolves both and
 * delegates to newInstance, which calls the service constructor with the DAOs in that same order.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.LessonClassStatusDAO;
import at.lanrotix.app.persistence.LessonDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() fetches both DAOs from their providers and builds a new
 * LessonService.
 */
public final class LessonService_Factory implements Factory<LessonService> {
  private final Provider<LessonDAO> lessonDAOProvider;

  private final Provider<LessonClassStatusDAO> lessonClassStatusDAOProvider;

  public LessonService_Factory(Provider<LessonDAO> lessonDAOProvider,
      Provider<LessonClassStatusDAO> lessonClassStatusDAOProvider) {
    this.lessonDAOProvider = lessonDAOProvider;
    this.lessonClassStatusDAOProvider = lessonClassStatusDAOProvider;
  }

  @Override
  public LessonService get() {
    // The lesson DAO is resolved before the class-status DAO; a throwing provider stops the build.
    return newInstance(lessonDAOProvider.get(), lessonClassStatusDAOProvider.get());
  }

  public static LessonService_Factory create(Provider<LessonDAO> lessonDAOProvider,
      Provider<LessonClassStatusDAO> lessonClassStatusDAOProvider) {
    return new LessonService_Factory(lessonDAOProvider, lessonClassStatusDAOProvider);
  }

  /**
   * Static, so a service can be built from DAOs already at hand.
   */
  public static LessonService newInstance(LessonDAO lessonDAO,
      LessonClassStatusDAO lessonClassStatusDAO) {
    return new LessonService(lessonDAO, lessonClassStatusDAO);
  }
}

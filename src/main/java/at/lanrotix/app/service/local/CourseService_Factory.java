/*
 * Supplies CourseService to Dagger, holding providers for the course DAO and the course status DAO
 * and resolving both on each get() before passing them to newInstance in constructor order.
 * create() wraps the two providers, and newInstance() builds the service directly from ready DAOs.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.CourseDAO;
import at.lanrotix.app.persistence.CourseStatusDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseService_Factory implements Factory<CourseService> {
  private final Provider<CourseDAO> courseDAOProvider;

  private final Provider<CourseStatusDAO> courseStatusDAOProvider;

  public CourseService_Factory(Provider<CourseDAO> courseDAOProvider,
      Provider<CourseStatusDAO> courseStatusDAOProvider) {
    this.courseDAOProvider = courseDAOProvider;
    this.courseStatusDAOProvider = courseStatusDAOProvider;
  }

  @Override
  public CourseService get() {
    // A new CourseService is built on every call.
    return newInstance(courseDAOProvider.get(), courseStatusDAOProvider.get());
  }

  public static CourseService_Factory create(Provider<CourseDAO> courseDAOProvider,
      Provider<CourseStatusDAO> courseStatusDAOProvider) {
    return new CourseService_Factory(courseDAOProvider, courseStatusDAOProvider);
  }

  public static CourseService newInstance(CourseDAO courseDAO,
      CourseStatusDAO courseStatusDAO) {
    return new CourseService(courseDAO, courseStatusDAO);
  }
}

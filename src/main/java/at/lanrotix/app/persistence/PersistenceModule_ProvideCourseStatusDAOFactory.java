/*
 * Supplies a CourseStatusDAO, which needs only a DaoSession: get resolves the session provider and
 * hands the session to the module's provideCourseStatusDAO. Unlike the course DAO, it is given no
 * DeletionHelper.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCourseStatusDAOFactory implements Factory<CourseStatusDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideCourseStatusDAOFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Nothing is cached; repeated calls resolve the session again and call the module again, and
   * checkNotNullFromProvides rejects a null result with a NullPointerException.
   */
  @Override
  public CourseStatusDAO get() {
    return provideCourseStatusDAO(module, sessionProvider.get());
  }

  public static PersistenceModule_ProvideCourseStatusDAOFactory create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideCourseStatusDAOFactory(module, sessionProvider);
  }

  public static CourseStatusDAO provideCourseStatusDAO(
      PersistenceModule instance, DaoSession session) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseStatusDAO(session));
  }
}

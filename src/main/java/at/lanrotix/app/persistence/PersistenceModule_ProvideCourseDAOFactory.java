/*
 * Supplies a CourseDAO by taking a DaoSession and a DeletionHelper from their providers and
 * passing both to the module's provideCourseDAO. The DeletionHelper provider draws on a DaoSession
 * too, so whether both dependencies see the same session depends on how the session provider is
 * scoped.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCourseDAOFactory implements Factory<CourseDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideCourseDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.deletionHelperProvider = deletionHelperProvider;
  }

  @Override
  public CourseDAO get() {
    return provideCourseDAO(module, sessionProvider.get(), deletionHelperProvider.get());
  }

  public static PersistenceModule_ProvideCourseDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideCourseDAOFactory(module, sessionProvider, deletionHelperProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides turns a null from the module
   * into a NullPointerException instead of injecting it.
   */
  public static CourseDAO provideCourseDAO(
      PersistenceModule instance, DaoSession session, DeletionHelper deletionHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseDAO(session, deletionHelper));
  }
}

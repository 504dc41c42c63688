/*
 * Supplies a CategoryDAO by resolving three providers, a DaoSession, a CourseDAO and a
 * DeletionHelper, and passing them in that order to the module's provideCategoryDAO. The result is
 * null-checked and not cached, so each get call resolves the providers again and asks the module
 * again.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCategoryDAOFactory implements Factory<CategoryDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  /**
   * The CourseDAO behind this provider is built from its own session and deletion-helper
   * providers, so a CategoryDAO depends on them too.
   */
  private final Provider<CourseDAO> courseDAOProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideCategoryDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<CourseDAO> courseDAOProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.courseDAOProvider = courseDAOProvider;
    this.deletionHelperProvider = deletionHelperProvider;
  }

  /**
   * Providers are resolved only here, at get time, not when the factory is created, so create can
   * run before the dependencies have produced anything.
   */
  @Override
  public CategoryDAO get() {
    return provideCategoryDAO(
        module, sessionProvider.get(), courseDAOProvider.get(), deletionHelperProvider.get());
  }

  public static PersistenceModule_ProvideCategoryDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<CourseDAO> courseDAOProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideCategoryDAOFactory(
        module, sessionProvider, courseDAOProvider, deletionHelperProvider);
  }

  public static CategoryDAO provideCategoryDAO(
      PersistenceModule instance,
      DaoSession session,
      CourseDAO courseDAO,
      DeletionHelper deletionHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideCategoryDAO(session, courseDAO, deletionHelper));
  }
}

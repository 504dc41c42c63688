/*
 * Supplies LessonTagDAO to Dagger, built by PersistenceModule.provideLessonTagDAO from the
 * DaoSession the provider returns; the DAO takes nothing but the session.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLessonTagDAOFactory implements Factory<LessonTagDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideLessonTagDAOFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LessonTagDAO get() {
    // The session is resolved lazily, at the moment a LessonTagDAO is requested, not when the
    // factory is created.
    return provideLessonTagDAO(module, sessionProvider.get());
  }

  public static PersistenceModule_ProvideLessonTagDAOFactory create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideLessonTagDAOFactory(module, sessionProvider);
  }

  public static LessonTagDAO provideLessonTagDAO(PersistenceModule instance, DaoSession session) {
    // A null DAO from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonTagDAO(session));
  }
}

/*
 * Produces the LessonClassStatusDAO binding: get fetches the current DaoSession and passes it to
 * PersistenceModule.provideLessonClassStatusDAO, while the static create and
 * provideLessonClassStatusDAO let the graph build the factory or call the module directly with a
 * session it already holds.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLessonClassStatusDAOFactory implements Factory<LessonClassStatusDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideLessonClassStatusDAOFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LessonClassStatusDAO get() {
    // A session is requested from the provider on each call.
    return provideLessonClassStatusDAO(module, sessionProvider.get());
  }

  public static PersistenceModule_ProvideLessonClassStatusDAOFactory create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideLessonClassStatusDAOFactory(module, sessionProvider);
  }

  public static LessonClassStatusDAO provideLessonClassStatusDAO(PersistenceModule instance, DaoSession session) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonClassStatusDAO(session));
  }
}

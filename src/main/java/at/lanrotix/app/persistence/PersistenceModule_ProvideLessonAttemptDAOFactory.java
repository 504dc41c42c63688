/*
 * Builds a LessonAttemptDAO for Dagger from a DaoSession, a LessonDAO and a DeletionHelper, each
 * taken from its own provider and passed to PersistenceModule.provideLessonAttemptDAO. Because it
 * needs a LessonDAO, resolving it also drives the LessonDAO binding, which in turn needs a
 * CategoryDAO.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLessonAttemptDAOFactory implements Factory<LessonAttemptDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<LessonDAO> lessonDAOProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideLessonAttemptDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<LessonDAO> lessonDAOProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.lessonDAOProvider = lessonDAOProvider;
    this.deletionHelperProvider = deletionHelperProvider;
  }

  @Override
  public LessonAttemptDAO get() {
    // Java evaluates arguments left to right, so the session is fetched first, then the LessonDAO,
    // then the DeletionHelper; a provider that throws stops the later ones from running.
    return provideLessonAttemptDAO(module, sessionProvider.get(), lessonDAOProvider.get(), deletionHelperProvider.get());
  }

  public static PersistenceModule_ProvideLessonAttemptDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<LessonDAO> lessonDAOProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideLessonAttemptDAOFactory(module, sessionProvider, lessonDAOProvider, deletionHelperProvider);
  }

  public static LessonAttemptDAO provideLessonAttemptDAO(PersistenceModule instance, DaoSession session, LessonDAO lessonDAO, DeletionHelper deletionHelper) {
    // A null from the module method fails here with a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonAttemptDAO(session, lessonDAO, deletionHelper));
  }
}

/*
 * Makes a LessonDAO from a DaoSession, a CategoryDAO and a DeletionHelper by handing them to
 * PersistenceModule.provideLessonDAO. The LessonAttemptDAO and QuestionDAO factories both take a
 * LessonDAO provider, so this binding sits under both of them, and a failure here surfaces when
 * either of those is resolved.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideLessonDAOFactory implements Factory<LessonDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<CategoryDAO> categoryDAOProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideLessonDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<CategoryDAO> categoryDAOProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.categoryDAOProvider = categoryDAOProvider;
    this.deletionHelperProvider = deletionHelperProvider;
  }

  @Override
  public LessonDAO get() {
    // Each call asks all three providers again; whether they return the same objects each time is
    // decided by the graph that supplies them, not by this class.
    return provideLessonDAO(module, sessionProvider.get(), categoryDAOProvider.get(), deletionHelperProvider.get());
  }

  public static PersistenceModule_ProvideLessonDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<CategoryDAO> categoryDAOProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideLessonDAOFactory(module, sessionProvider, categoryDAOProvider, deletionHelperProvider);
  }

  public static LessonDAO provideLessonDAO(PersistenceModule instance, DaoSession session, CategoryDAO categoryDAO, DeletionHelper deletionHelper) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLessonDAO(session, categoryDAO, deletionHelper));
  }
}

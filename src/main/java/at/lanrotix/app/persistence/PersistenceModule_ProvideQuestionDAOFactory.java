/*
 * Produces a QuestionDAO by passing a DaoSession, a LessonDAO and a DeletionHelper to
 * PersistenceModule.provideQuestionDAO. It takes the same inputs as the LessonAttemptDAO factory,
 * and its output feeds the QuestionAttemptDAO factory, so changing what this DAO needs also
 * changes what that one must resolve.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideQuestionDAOFactory implements Factory<QuestionDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<LessonDAO> lessonDAOProvider;

  private final Provider<DeletionHelper> deletionHelperProvider;

  public PersistenceModule_ProvideQuestionDAOFactory(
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
  public QuestionDAO get() {
    // The three providers are queried in argument order on every call, so a session provider that
    // throws stops the LessonDAO and DeletionHelper from being requested.
    return provideQuestionDAO(module, sessionProvider.get(), lessonDAOProvider.get(), deletionHelperProvider.get());
  }

  public static PersistenceModule_ProvideQuestionDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<LessonDAO> lessonDAOProvider,
      Provider<DeletionHelper> deletionHelperProvider) {
    return new PersistenceModule_ProvideQuestionDAOFactory(module, sessionProvider, lessonDAOProvider, deletionHelperProvider);
  }

  public static QuestionDAO provideQuestionDAO(PersistenceModule instance, DaoSession session, LessonDAO lessonDAO, DeletionHelper deletionHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionDAO(session, lessonDAO, deletionHelper));
  }
}

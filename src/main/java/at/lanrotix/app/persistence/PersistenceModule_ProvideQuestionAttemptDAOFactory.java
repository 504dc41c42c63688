/*
 * Builds a QuestionAttemptDAO from a DaoSession, a LessonAttemptDAO and a QuestionDAO via
 * PersistenceModule.provideQuestionAttemptDAO. It sits at the top of a chain in this package: the
 * LessonAttemptDAO needs a LessonDAO, the QuestionDAO needs a LessonDAO too, and the LessonDAO
 * needs a CategoryDAO, so one get here can resolve all of them.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideQuestionAttemptDAOFactory implements Factory<QuestionAttemptDAO> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  private final Provider<LessonAttemptDAO> lessonAttemptDAOProvider;

  private final Provider<QuestionDAO> questionDAOProvider;

  public PersistenceModule_ProvideQuestionAttemptDAOFactory(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<LessonAttemptDAO> lessonAttemptDAOProvider,
      Provider<QuestionDAO> questionDAOProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.lessonAttemptDAOProvider = lessonAttemptDAOProvider;
    this.questionDAOProvider = questionDAOProvider;
  }

  @Override
  public QuestionAttemptDAO get() {
    // Arguments run left to right: session, then LessonAttemptDAO, then QuestionDAO; through their
    // factories the LessonDAO provider is asked twice in one call.
    return provideQuestionAttemptDAO(module, sessionProvider.get(), lessonAttemptDAOProvider.get(), questionDAOProvider.get());
  }

  public static PersistenceModule_ProvideQuestionAttemptDAOFactory create(
      PersistenceModule module,
      Provider<DaoSession> sessionProvider,
      Provider<LessonAttemptDAO> lessonAttemptDAOProvider,
      Provider<QuestionDAO> questionDAOProvider) {
    return new PersistenceModule_ProvideQuestionAttemptDAOFactory(module, sessionProvider, lessonAttemptDAOProvider, questionDAOProvider);
  }

  public static QuestionAttemptDAO provideQuestionAttemptDAO(PersistenceModule instance, DaoSession session, LessonAttemptDAO lessonAttemptDAO, QuestionDAO questionDAO) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionAttemptDAO(session, lessonAttemptDAO, questionDAO));
  }
}

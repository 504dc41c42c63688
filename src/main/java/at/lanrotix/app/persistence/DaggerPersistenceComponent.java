/*
 * Builds the persistence object graph from a PersistenceModule and an ApplicationModule. The
 * Builder collects both modules. The implementation wires one provider per object along a chain:
 * application context, open helper, database, DaoMaster, DaoSession, DeletionHelper, then the
 * DAOs. Each accessor pulls from its provider. Every provider is wrapped in DoubleCheck, so within
 * one component each object is created on first request and then reused, and all DAOs share one
 * DaoSession and one database.
 */
package at.lanrotix.app.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.ApplicationModule;
import at.lanrotix.app.ApplicationModule_ProvideApplicationContextFactory;
import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.greendao.DaoMaster;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPersistenceComponent {
  private DaggerPersistenceComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the providers as fields; initialize fills them once from the constructor, and they are
   * not reassigned afterwards.
   */
  private static final class PersistenceComponentImpl implements PersistenceComponent {
    private final PersistenceComponentImpl persistenceComponentImpl = this;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<DaoMaster.DevOpenHelper> provideDevOpenHelperProvider;

    private Provider<SQLiteDatabase> provideDatabaseProvider;

    private Provider<DaoMaster> provideDaoMasterProvider;

    private Provider<DaoSession> provideDaoSessionProvider;

    private Provider<DeletionHelper> provideDeletionHelperProvider;

    private Provider<CourseDAO> provideCourseDAOProvider;

    private Provider<CategoryDAO> provideCategoryDAOProvider;

    private Provider<LessonDAO> provideLessonDAOProvider;

    private Provider<QuestionDAO> provideQuestionDAOProvider;

    private Provider<AccountDAO> provideAccountDAOProvider;

    private Provider<LessonAttemptDAO> provideLessonAttemptDAOProvider;

    private Provider<QuestionAttemptDAO> provideQuestionAttemptDAOProvider;

    private PersistenceComponentImpl(PersistenceModule persistenceModuleParam,
        ApplicationModule applicationModuleParam) {

      initialize(persistenceModuleParam, applicationModuleParam);
    }

    /**
     * Providers are created in dependency order because each factory receives the provider fields
     * themselves at creation time. Moving a line above a provider it needs would hand that factory
     * a field that is still null.
     */
    private void initialize(final PersistenceModule persistenceModuleParam,
        final ApplicationModule applicationModuleParam) {
      // The application context is the root of the chain; the open helper needs it to reach the
      // database file.
      this.provideApplicationContextProvider =
          DoubleCheck.provider(
              ApplicationModule_ProvideApplicationContextFactory.create(
                  applicationModuleParam));
      this.provideDevOpenHelperProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideDevOpenHelperFactory.create(
                  persistenceModuleParam, provideApplicationContextProvider));
      // The first request for the database, directly or through any DAO, opens the SQLite file
      // through PersistenceModule.provideDatabase.
      this.provideDatabaseProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideDatabaseFactory.create(
                  persistenceModuleParam, provideDevOpenHelperProvider));
      this.provideDaoMasterProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideDaoMasterFactory.create(
                  persistenceModuleParam, provideDatabaseProvider));
      // The DeletionHelper and every DAO below receive this one cached session.
      this.provideDaoSessionProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideDaoSessionFactory.create(
                  persistenceModuleParam, provideDaoMasterProvider));
      this.provideDeletionHelperProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideDeletionHelperFactory.create(
                  persistenceModuleParam, provideDaoSessionProvider));
      // Course comes first among the DAOs: the category DAO takes the course DAO provider, the
      // lesson DAO takes the category one, and the question DAO takes the lesson one.
      this.provideCourseDAOProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideCourseDAOFactory.create(
                  persistenceModuleParam,
                  provideDaoSessionProvider,
                  provideDeletionHelperProvider));
      this.provideCategoryDAOProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideCategoryDAOFactory.create(
                  persistenceModuleParam,
                  provideDaoSessionProvider,
                  provideCourseDAOProvider,
                  provideDeletionHelperProvider));
      this.provideLessonDAOProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideLessonDAOFactory.create(
                  persistenceModuleParam,
                  provideDaoSessionProvider,
                  provideCategoryDAOProvider,
                  provideDeletionHelperProvider));
      this.provideQuestionDAOProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideQuestionDAOFactory.create(
                  persistenceModuleParam,
                  provideDaoSessionProvider,
                  provideLessonDAOProvider,
                  provideDeletionHelperProvider));
      this.provideAccountDAOProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideAccountDAOFactory.create(
                  persistenceModuleParam, provideDaoSessionProvider));
      // The attempt DAOs come last because they take the lesson, lesson attempt and question DAO
      // providers.
      this.provideLessonAttemptDAOProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideLessonAttemptDAOFactory.create(
                  persistenceModuleParam,
                  provideDaoSessionProvider,
                  provideLessonDAOProvider,
                  provideDeletionHelperProvider));
      this.provideQuestionAttemptDAOProvider =
          DoubleCheck.provider(
              PersistenceModule_ProvideQuestionAttemptDAOFactory.create(
                  persistenceModuleParam,
                  provideDaoSessionProvider,
                  provideLessonAttemptDAOProvider,
                  provideQuestionDAOProvider));
    }

    @Override
    public CourseDAO courseDAO() {
      // The first call builds this DAO and anything it depends on; later calls return the same
      // instance.
      return provideCourseDAOProvider.get();
    }

    @Override
    public CategoryDAO categoryDAO() {
      return provideCategoryDAOProvider.get();
    }

    @Override
    public LessonDAO lessonDAO() {
      return provideLessonDAOProvider.get();
    }

    @Override
    public QuestionDAO questionDAO() {
      return provideQuestionDAOProvider.get();
    }

    @Override
    public AccountDAO accountDAO() {
      return provideAccountDAOProvider.get();
    }

    @Override
    public LessonAttemptDAO lessonAttemptDAO() {
      return provideLessonAttemptDAOProvider.get();
    }

    @Override
    public QuestionAttemptDAO questionAttemptDAO() {
      return provideQuestionAttemptDAOProvider.get();
    }

    /**
     * Returns the same cached session the DAOs use.
     */
    @Override
    public DaoSession daoSession() {
      return provideDaoSessionProvider.get();
    }

    @Override
    public DaoMaster daoMaster() {
      return provideDaoMasterProvider.get();
    }

    @Override
    public DaoMaster.DevOpenHelper devOpenHelper() {
      return provideDevOpenHelperProvider.get();
    }

    @Override
    public SQLiteDatabase sqliteDatabase() {
      return provideDatabaseProvider.get();
    }
  }

  /**
   * Each module setter rejects null at once: checkNotNull throws NullPointerException instead of
   * storing it.
   */
  public static final class Builder {
    private PersistenceModule persistenceModule;

    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * A missing PersistenceModule is replaced by a fresh default one. The ApplicationModule is
     * required: checkBuilderRequirement throws IllegalStateException if it was never set, because
     * the context has no other source.
     */
    public PersistenceComponent build() {
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new PersistenceComponentImpl(persistenceModule, applicationModule);
    }
  }
}

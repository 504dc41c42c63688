/*
 * Creates the persistence objects: the SQLite database named by DATABASE, its greenDAO open
 * helper, master and session, a DeletionHelper, and one DAO or storage implementation per method.
 * Each method builds a new instance from its parameters; how often a method is called is up to the
 * component using it. Schema upgrades are routed to a MigrationManager instead of the open
 * helper's own upgrade handling.
 */
package at.lanrotix.app.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.AccountDAOImpl;
import at.lanrotix.app.persistence.impl.ActionStorageImpl;
import at.lanrotix.app.persistence.impl.CategoryDAOImpl;
import at.lanrotix.app.persistence.impl.CourseDAOImpl;
import at.lanrotix.app.persistence.impl.CourseStatusDAOImpl;
import at.lanrotix.app.persistence.impl.DeletionHelper;
import at.lanrotix.app.persistence.impl.EvaluationQuestDAOImpl;
import at.lanrotix.app.persistence.impl.EvaluationQuestInstanceAttemptDAOImpl;
import at.lanrotix.app.persistence.impl.EvaluationQuestInstanceClassStatusDAOImpl;
import at.lanrotix.app.persistence.impl.EvaluationQuestInstanceDAOImpl;
import at.lanrotix.app.persistence.impl.EvaluationQuestionAttemptDAOImpl;
import at.lanrotix.app.persistence.impl.EvaluationQuestionDAOImpl;
import at.lanrotix.app.persistence.impl.FaqDAOImpl;
import at.lanrotix.app.persistence.impl.LessonAttemptDAOImpl;
import at.lanrotix.app.persistence.impl.LessonClassStatusDAOImpl;
import at.lanrotix.app.persistence.impl.LessonDAOImpl;
import at.lanrotix.app.persistence.impl.LessonTagDAOImpl;
import at.lanrotix.app.persistence.impl.QuestionAttemptDAOImpl;
import at.lanrotix.app.persistence.impl.QuestionDAOImpl;
import at.lanrotix.app.persistence.impl.StoreFilterDAOImpl;
import at.lanrotix.app.persistence.impl.TransactionManagerImpl;
import at.lanrotix.app.persistence.impl.greendao.DaoMaster;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.migration.MigrationManager;
import at.lanrotix.app.persistence.impl.migration.Migrations;

import com.fasterxml.jackson.databind.ObjectMapper;

public class PersistenceModule {

    /**
     * Database name handed to the open helper, which uses it to locate or create the SQLite file.
     */
    private static final String DATABASE = "courses";

    /**
     * Migration set applied on each schema upgrade; every open helper this module creates shares
     * it.
     */
    private MigrationManager migrationManager = Migrations.defaultMigrationManager();

    public TransactionManager provideTransactionManager(DaoSession daoSession) {
        return new TransactionManagerImpl(daoSession);
    }

    public AccountDAO provideAccountDAO(DaoSession daoSession) {
        return new AccountDAOImpl(daoSession);
    }

    /**
     * FAQ access is built from the Android context and a Jackson ObjectMapper rather than from a
     * DaoSession.
     */
    public FaqDAO provideFaqDAO(Context context, ObjectMapper objectMapper) {
        return new FaqDAOImpl(context, objectMapper);
    }

    /**
     * DAOs that take a DeletionHelper receive it from the caller instead of making their own.
     */
    public CourseDAO provideCourseDAO(DaoSession daoSession, DeletionHelper deletionHelper) {
        return new CourseDAOImpl(daoSession, deletionHelper);
    }

    public CourseStatusDAO provideCourseStatusDAO(DaoSession daoSession) {
        return new CourseStatusDAOImpl(daoSession);
    }

    /**
     * Each parent-level DAO is passed into the DAO one level down, course into category and
     * category into lesson, so the parent has to be provided first.
     */
    public CategoryDAO provideCategoryDAO(DaoSession daoSession, CourseDAO courseDAO, DeletionHelper deletionHelper) {
        return new CategoryDAOImpl(daoSession, courseDAO, deletionHelper);
    }

    public LessonDAO provideLessonDAO(DaoSession daoSession, CategoryDAO categoryDAO, DeletionHelper deletionHelper) {
        return new LessonDAOImpl(daoSession, categoryDAO, deletionHelper);
    }

    public LessonClassStatusDAO provideLessonClassStatusDAO(DaoSession daoSession) {
        return new LessonClassStatusDAOImpl(daoSession);
    }

    public QuestionDAO provideQuestionDAO(DaoSession daoSession, LessonDAO lessonDAO, DeletionHelper deletionHelper) {
        return new QuestionDAOImpl(daoSession, lessonDAO, deletionHelper);
    }

    public LessonAttemptDAO provideLessonAttemptDAO(DaoSession daoSession, LessonDAO lessonDAO, DeletionHelper deletionHelper) {
        return new LessonAttemptDAOImpl(daoSession, deletionHelper);
    }

    public QuestionAttemptDAO provideQuestionAttemptDAO(DaoSession daoSession, LessonAttemptDAO lessonAttemptDAO, QuestionDAO questionDAO) {
        return new QuestionAttemptDAOImpl(daoSession);
    }

    public LessonTagDAO provideLessonTagDAO(DaoSession daoSession) {
        return new LessonTagDAOImpl(daoSession);
    }

    public EvaluationQuestDAO provideEvaluationQuestDAO(DaoSession daoSession, DeletionHelper deletionHelper) {
        return new EvaluationQuestDAOImpl(daoSession, deletionHelper);
    }

    public EvaluationQuestInstanceAttemptDAO provideEvaluationQuestInstanceAttemptDAO(DaoSession daoSession, DeletionHelper deletionHelper) {
        return new EvaluationQuestInstanceAttemptDAOImpl(daoSession, deletionHelper);
    }

    public EvaluationQuestInstanceDAO provideEvaluationQuestInstanceDAO(DaoSession daoSession, DeletionHelper deletionHelper) {
        return new EvaluationQuestInstanceDAOImpl(daoSession, deletionHelper);
    }

    public EvaluationQuestionDAO provideEvaluationQuestionDAO(DaoSession daoSession, DeletionHelper deletionHelper, ObjectMapper objectMapper) {
        return new EvaluationQuestionDAOImpl(daoSession, deletionHelper, objectMapper);
    }

    public EvaluationQuestionAttemptDAO provideEvaluationQuestionAttemptDAO(DaoSession daoSession, ObjectMapper objectMapper) {
        return new EvaluationQuestionAttemptDAOImpl(daoSession, objectMapper);
    }

    public EvaluationQuestInstanceClassStatusDAO provideEvaluationQuestInstanceClassStatusDAO(DaoSession daoSession) {
        return new EvaluationQuestInstanceClassStatusDAOImpl(daoSession);
    }

    public StoreFilterDAO provideStoreFilterDAO(DaoSession daoSession, DeletionHelper deletionHelper) {
        return new StoreFilterDAOImpl(daoSession, deletionHelper);
    }

    public DeletionHelper provideDeletionHelper(DaoSession daoSession) {
        return new DeletionHelper(daoSession);
    }

    /**
     * Backed by the Android context rather than by the database session.
     */
    public ActionStorage provideVersionStorage(Context context) {
        return new ActionStorageImpl(context);
    }

    /**
     * newSession creates a fresh session on every call, so DAOs share one session only if the
     * caller reuses the result.
     */
    public DaoSession provideDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }

    public DaoMaster provideDaoMaster(SQLiteDatabase database) {
        return new DaoMaster(database);
    }

    /**
     * getWritableDatabase opens or creates the file and, through the open helper, runs onCreate or
     * onUpgrade when needed, so migrations happen on this first open.
     */
    public SQLiteDatabase provideDatabase(DaoMaster.DevOpenHelper devOpenHelper) {
        SQLiteDatabase database = devOpenHelper.getWritableDatabase();
        // Write-ahead logging lets reads go on while a write is in progress on another connection.
        database.enableWriteAheadLogging();
        return database;
    }

    public DaoMaster.DevOpenHelper provideDevOpenHelper(Context context) {
        // A null cursor factory makes SQLite use its default one.
        return new DaoMaster.DevOpenHelper(context, DATABASE, null) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Keeps the open helper's own table creation for a new database.
                super.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Hands the old and new schema versions to the migration manager, for example 3
                // and 5. The super method is not called, so the open helper's own upgrade
                // behaviour never runs.
                migrationManager.onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    public void close() {
        // no need to implement
    }
}

/*
 * Builds and opens the greenDAO schema at version 34 for twenty entity tables, and hands out
 * sessions over it. The constructor registers each DAO class with the base class, which fills
 * daoConfigMap. newSession passes that shared map to a new DaoSession, which makes its own copies
 * of the configs. createAllTables and dropAllTables run the per-DAO table statements in one fixed
 * order, and the nested open helpers call them when the database file is created or upgraded.
 */
package at.lanrotix.app.persistence.impl.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 34): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class and to the open helpers as the stored database version. Raising it
     * makes an existing install run onUpgrade on its next open, and under DevOpenHelper that wipes
     * every table.
     */
    public static final int SCHEMA_VERSION = 34;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AccountDao.createTable(db, ifNotExists);
        AnswerDao.createTable(db, ifNotExists);
        BlockDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        CourseStatusDao.createTable(db, ifNotExists);
        EvaluationQuestDao.createTable(db, ifNotExists);
        EvaluationQuestInstanceDao.createTable(db, ifNotExists);
        EvaluationQuestInstanceAttemptDao.createTable(db, ifNotExists);
        EvaluationQuestInstanceStatusDao.createTable(db, ifNotExists);
        EvaluationQuestionDao.createTable(db, ifNotExists);
        EvaluationQuestionAttemptDao.createTable(db, ifNotExists);
        LessonDao.createTable(db, ifNotExists);
        LessonAttemptDao.createTable(db, ifNotExists);
        LessonStatusDao.createTable(db, ifNotExists);
        LessonTagDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        QuestionAttemptDao.createTable(db, ifNotExists);
        StoreFilterDao.createTable(db, ifNotExists);
        TextBlockDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AccountDao.dropTable(db, ifExists);
        AnswerDao.dropTable(db, ifExists);
        BlockDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        CourseStatusDao.dropTable(db, ifExists);
        EvaluationQuestDao.dropTable(db, ifExists);
        EvaluationQuestInstanceDao.dropTable(db, ifExists);
        EvaluationQuestInstanceAttemptDao.dropTable(db, ifExists);
        EvaluationQuestInstanceStatusDao.dropTable(db, ifExists);
        EvaluationQuestionDao.dropTable(db, ifExists);
        EvaluationQuestionAttemptDao.dropTable(db, ifExists);
        LessonDao.dropTable(db, ifExists);
        LessonAttemptDao.dropTable(db, ifExists);
        LessonStatusDao.dropTable(db, ifExists);
        LessonTagDao.dropTable(db, ifExists);
        QuestionDao.dropTable(db, ifExists);
        QuestionAttemptDao.dropTable(db, ifExists);
        StoreFilterDao.dropTable(db, ifExists);
        TextBlockDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named file and runs onCreate for a new file or
        // onUpgrade when its stored version is lower, so a stale file loses all its rows at this
        // point.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps a raw Android database in greenDAO's Database interface so that both constructors
     * share one setup path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass call builds a DaoConfig and stores it in daoConfigMap under that
        // DAO class. A DAO left out here makes the DaoSession constructor throw when it looks that
        // class up.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccountDao.class);
        registerDaoClass(AnswerDao.class);
        registerDaoClass(BlockDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(CourseStatusDao.class);
        registerDaoClass(EvaluationQuestDao.class);
        registerDaoClass(EvaluationQuestInstanceDao.class);
        registerDaoClass(EvaluationQuestInstanceAttemptDao.class);
        registerDaoClass(EvaluationQuestInstanceStatusDao.class);
        registerDaoClass(EvaluationQuestionDao.class);
        registerDaoClass(EvaluationQuestionAttemptDao.class);
        registerDaoClass(LessonDao.class);
        registerDaoClass(LessonAttemptDao.class);
        registerDaoClass(LessonStatusDao.class);
        registerDaoClass(LessonTagDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(QuestionAttemptDao.class);
        registerDaoClass(StoreFilterDao.class);
        registerDaoClass(TextBlockDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object. Each call builds a new session with fresh caches that
        // no other session shares.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a file with no stored version, so the tables are created
            // without IF NOT EXISTS. OpenHelper defines no upgrade step itself and leaves it to
            // subclasses such as DevOpenHelper.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every table and rebuilds the schema through onCreate, so any version change
            // that reaches here loses all stored data. oldVersion and newVersion are only logged.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}

/*
 * Maps QuestionAttempt objects to rows of QUESTION_ATTEMPT for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. bindValues writes an entity's five fields into a statement by
 * position, and the readEntity methods read them back at the same offsets. updateKeyAfterInsert
 * stores the generated id on the entity, and attachEntity hands each managed entity the session
 * that its lazy getQuestion and getLessonAttempt lookups need. The column order in createTable,
 * the Properties ordinals and the bind and read positions must change together.
 */
package at.lanrotix.app.persistence.impl.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QUESTION_ATTEMPT".
 */
public class QuestionAttemptDao extends AbstractDao<QuestionAttempt, Long> {

    public static final String TABLENAME = "QUESTION_ATTEMPT";

    /**
     * Properties of entity QuestionAttempt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal n is the cursor offset n in readEntity and the bind index n + 1 in
         * bindValues; only Id is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, long.class, "questionId", false, "QUESTION_ID");
        public final static Property LessonAttemptId = new Property(2, long.class, "lessonAttemptId", false, "LESSON_ATTEMPT_ID");
        public final static Property CollectedStars = new Property(3, float.class, "collectedStars", false, "COLLECTED_STARS");
        public final static Property NumberOfTries = new Property(4, int.class, "numberOfTries", false, "NUMBER_OF_TRIES");
    }

    /**
     * Null when the one-argument constructor is used, so attached entities then cannot resolve
     * their relations.
     */
    private DaoSession daoSession;

    public QuestionAttemptDao(DaoConfig config) {
        super(config);
    }

    public QuestionAttemptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix is applied to the table and to both indexes, so
        // calling this again does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COLLECTED_STARS is REAL so that the float keeps its fraction, and every column except
        // _id is NOT NULL, matching the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_ATTEMPT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 1: questionId
                "\"LESSON_ATTEMPT_ID\" INTEGER NOT NULL ," + // 2: lessonAttemptId
                "\"COLLECTED_STARS\" REAL NOT NULL ," + // 3: collectedStars
                "\"NUMBER_OF_TRIES\" INTEGER NOT NULL );"); // 4: numberOfTries
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_ATTEMPT_QUESTION_ID" +
                " ON \"QUESTION_ATTEMPT\" (\"QUESTION_ID\" ASC);");
        // There is one plain index per foreign key column, so queries by question or by lesson
        // attempt avoid a full scan. Neither index is unique, so many attempts may share a
        // question or a lesson attempt.
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_ATTEMPT_LESSON_ATTEMPT_ID" +
                " ON \"QUESTION_ATTEMPT\" (\"LESSON_ATTEMPT_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_ATTEMPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionAttempt entity) {
        // Clearing the old bindings is what turns the skipped null id into NULL, which lets SQLite
        // assign a fresh AUTOINCREMENT key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQuestionId());
        stmt.bindLong(3, entity.getLessonAttemptId());
        // The float is widened to double for binding and narrowed again by getFloat when read, so
        // a value such as 2.5 comes back unchanged.
        stmt.bindDouble(4, entity.getCollectedStars());
        // The int is widened to long for binding, and readEntity reads it back with getInt.
        stmt.bindLong(5, entity.getNumberOfTries());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionAttempt entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQuestionId());
        stmt.bindLong(3, entity.getLessonAttemptId());
        stmt.bindDouble(4, entity.getCollectedStars());
        stmt.bindLong(5, entity.getNumberOfTries());
    }

    @Override
    protected final void attachEntity(QuestionAttempt entity) {
        super.attachEntity(entity);
        // Runs after base registration, so each loaded or inserted entity holds the session used
        // by its relation getters.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public QuestionAttempt readEntity(Cursor cursor, int offset) {
        // Reads id at offset, questionId at offset + 1, lessonAttemptId at offset + 2,
        // collectedStars at offset + 3 and numberOfTries at offset + 4.
        QuestionAttempt entity = new QuestionAttempt( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // questionId
                cursor.getLong(offset + 2), // lessonAttemptId
                cursor.getFloat(offset + 3), // collectedStars
                cursor.getInt(offset + 4) // numberOfTries
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, QuestionAttempt entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.getLong(offset + 1));
        entity.setLessonAttemptId(cursor.getLong(offset + 2));
        entity.setCollectedStars(cursor.getFloat(offset + 3));
        entity.setNumberOfTries(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionAttempt entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so hasKey turns true and
        // later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionAttempt entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionAttempt entity) {
        // Calls getId on entity directly, so a non-null entity is required here, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Every column has a setter on QuestionAttempt, which the in-place readEntity and
        // updateKeyAfterInsert use.
        return true;
    }

}

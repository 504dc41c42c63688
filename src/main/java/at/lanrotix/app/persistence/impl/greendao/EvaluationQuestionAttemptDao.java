/*
 * Maps EvaluationQuestionAttempt objects to EVALUATION_QUESTION_ATTEMPT rows through greenDAO's
 * AbstractDao hooks. createTable builds the table with an index on the quest-instance-attempt key,
 * and bindValues fills insert and update statements in column order. readEntity and readKey decode
 * cursor rows from a given offset, and updateKeyAfterInsert writes the generated id back. Entities
 * attached here receive the session passed to the constructor, which their lazy getters and active
 * operations depend on.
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
 * DAO for table "EVALUATION_QUESTION_ATTEMPT".
 */
public class EvaluationQuestionAttemptDao extends AbstractDao<EvaluationQuestionAttempt, Long> {

    public static final String TABLENAME = "EVALUATION_QUESTION_ATTEMPT";

    /**
     * Properties of entity EvaluationQuestionAttempt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets in readEntity; bindValues uses them plus one as
         * parameter indexes, e.g. Answer is ordinal 3 and parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EvaluationQuestInstanceAttemptId = new Property(1, long.class, "evaluationQuestInstanceAttemptId", false, "EVALUATION_QUEST_INSTANCE_ATTEMPT_ID");
        public final static Property EvaluationQuestionId = new Property(2, long.class, "evaluationQuestionId", false, "EVALUATION_QUESTION_ID");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
    }

    /**
     * Stays null with the one-argument constructor, and attachEntity then leaves entities
     * detached.
     */
    private DaoSession daoSession;

    public EvaluationQuestionAttemptDao(DaoConfig config) {
        super(config);
    }

    public EvaluationQuestionAttemptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Also used in the CREATE INDEX statement, so both statements accept an existing schema
        // only when ifNotExists is true.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The index covers only EVALUATION_QUEST_INSTANCE_ATTEMPT_ID, not EVALUATION_QUESTION_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATION_QUESTION_ATTEMPT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVALUATION_QUEST_INSTANCE_ATTEMPT_ID\" INTEGER NOT NULL ," + // 1: evaluationQuestInstanceAttemptId
                "\"EVALUATION_QUESTION_ID\" INTEGER NOT NULL ," + // 2: evaluationQuestionId
                "\"ANSWER\" TEXT NOT NULL );"); // 3: answer
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUESTION_ATTEMPT_EVALUATION_QUEST_INSTANCE_ATTEMPT_ID" +
                " ON \"EVALUATION_QUESTION_ATTEMPT\" (\"EVALUATION_QUEST_INSTANCE_ATTEMPT_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATION_QUESTION_ATTEMPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluationQuestionAttempt entity) {
        // After clearing, a null id leaves parameter 1 NULL, so SQLite generates the key for the
        // AUTOINCREMENT column.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEvaluationQuestInstanceAttemptId());
        stmt.bindLong(3, entity.getEvaluationQuestionId());
        // ANSWER is declared NOT NULL, so the entity's answer has to be set before saving.
        stmt.bindString(4, entity.getAnswer());
    }

    /**
     * Identical binding for Android's SQLiteStatement; a column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluationQuestionAttempt entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEvaluationQuestInstanceAttemptId());
        stmt.bindLong(3, entity.getEvaluationQuestionId());
        stmt.bindString(4, entity.getAnswer());
    }

    @Override
    protected final void attachEntity(EvaluationQuestionAttempt entity) {
        super.attachEntity(entity);
        // Passes this DAO's session, possibly null, to the entity, which sets its own myDao from
        // it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public EvaluationQuestionAttempt readEntity(Cursor cursor, int offset) {
        // Columns are read from offset upward in ordinal order; with offset 2 the id comes from
        // column 2 and the answer from column 5.
        EvaluationQuestionAttempt entity = new EvaluationQuestionAttempt( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // evaluationQuestInstanceAttemptId
                cursor.getLong(offset + 2), // evaluationQuestionId
                cursor.getString(offset + 3) // answer
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EvaluationQuestionAttempt entity, int offset) {
        // Overwrites every field of an existing instance, including the id; cached relations stay
        // put and are checked against the new keys on the next get.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEvaluationQuestInstanceAttemptId(cursor.getLong(offset + 1));
        entity.setEvaluationQuestionId(cursor.getLong(offset + 2));
        entity.setAnswer(cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(EvaluationQuestionAttempt entity, long rowId) {
        // The row id becomes the entity's id and is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EvaluationQuestionAttempt entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EvaluationQuestionAttempt entity) {
        // True once an id is set, whether by the caller or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to refill existing instances through the in-place readEntity.
        return true;
    }

}

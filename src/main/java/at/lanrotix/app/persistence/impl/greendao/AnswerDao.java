/*
 * Maps Answer objects to the ANSWER table for greenDAO's AbstractDao. createTable builds the table
 * with indexes on QUESTION_ID and BLOCK_ID, bindValues writes the five fields into statement slots
 * 1 to 5, and readEntity rebuilds them from a cursor at the same offsets. The DAO keeps the
 * DaoSession it was built with and hands it to every entity attachEntity receives, which is what
 * lets an Answer resolve its Block and delete, refresh or update itself. The boolean correct
 * travels as 1 or 0 in an INTEGER column.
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
 * DAO for table "ANSWER".
 */
public class AnswerDao extends AbstractDao<Answer, Long> {

    public static final String TABLENAME = "ANSWER";

    /**
     * Properties of entity Answer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * RemoteId, Correct and QuestionId use primitive types, so they can never be null and
         * their columns are NOT NULL; only Id and BlockId are boxed and nullable.
         */
        public final static Property RemoteId = new Property(1, long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Correct = new Property(2, boolean.class, "correct", false, "CORRECT");
        public final static Property QuestionId = new Property(3, long.class, "questionId", false, "QUESTION_ID");
        public final static Property BlockId = new Property(4, Long.class, "blockId", false, "BLOCK_ID");
    }

    /**
     * Stays null when the single-argument constructor is used, in which case attachEntity hands
     * entities a null session and they remain detached.
     */
    private DaoSession daoSession;

    public AnswerDao(DaoConfig config) {
        super(config);
    }

    public AnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remoteId
                "\"CORRECT\" INTEGER NOT NULL ," + // 2: correct
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 3: questionId
                "\"BLOCK_ID\" INTEGER);"); // 4: blockId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ANSWER_QUESTION_ID" +
                " ON \"ANSWER\" (\"QUESTION_ID\" ASC);");
        // Both index statements reuse the constraint prefix, so with ifNotExists true a repeated
        // createTable call also skips the indexes that already exist.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ANSWER_BLOCK_ID" +
                " ON \"ANSWER\" (\"BLOCK_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also removes its two indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Answer entity) {
        // Clearing the reused statement makes a skipped null id or block id bind as NULL rather
        // than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getCorrect() ? 1L: 0L);
        stmt.bindLong(4, entity.getQuestionId());

        // A null block id leaves slot 5 as NULL, so the row has no block; Answer.getBlock then
        // loads with a null key.
        Long blockId = entity.getBlockId();
        if (blockId != null) {
            stmt.bindLong(5, blockId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Answer entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindLong(3, entity.getCorrect() ? 1L: 0L);
        stmt.bindLong(4, entity.getQuestionId());

        Long blockId = entity.getBlockId();
        if (blockId != null) {
            stmt.bindLong(5, blockId);
        }
    }

    @Override
    protected final void attachEntity(Answer entity) {
        // The superclass attach runs first, and then the session is given to the entity. Without
        // it, getBlock, delete, refresh and update on that Answer throw DaoException for a
        // detached entity.
        super.attachEntity(entity);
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
    public Answer readEntity(Cursor cursor, int offset) {
        // correct is read with getShort and compared with 0, so a stored 1 gives true. blockId
        // checks isNull first so that SQL NULL stays null.
        Answer entity = new Answer( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // remoteId
                cursor.getShort(offset + 2) != 0, // correct
                cursor.getLong(offset + 3), // questionId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // blockId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Answer entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getLong(offset + 1));
        entity.setCorrect(cursor.getShort(offset + 2) != 0);
        entity.setQuestionId(cursor.getLong(offset + 3));
        entity.setBlockId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Answer entity, long rowId) {
        // Stores the SQLite row id on the entity after insert so later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Answer entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Answer entity) {
        // Dereferences entity, so callers must pass a non-null Answer.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to issue updates for Answer rows.
        return true;
    }

}

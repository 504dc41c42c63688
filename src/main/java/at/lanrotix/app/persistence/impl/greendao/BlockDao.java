/*
 * Maps Block objects to the BLOCK table for greenDAO's AbstractDao. Every column besides the key
 * is declared NOT NULL, and QUESTION_ID is indexed. bindValues writes id, remoteId, type and
 * questionId into slots 1 to 4, and readEntity reads them back at the same offsets. Block has no
 * session field and this DAO passes none, so the Blocks it loads, including those fetched through
 * Answer.getBlock, are plain objects.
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
 * DAO for table "BLOCK".
 */
public class BlockDao extends AbstractDao<Block, Long> {

    public static final String TABLENAME = "BLOCK";

    /**
     * Properties of entity Block.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key and maps to the _id column; ordinals match both cursor
         * offsets and bind positions minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, long.class, "remoteId", false, "REMOTE_ID");
        /**
         * Type is the only text column and is NOT NULL in the table.
         */
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property QuestionId = new Property(3, long.class, "questionId", false, "QUESTION_ID");
    }

    public BlockDao(DaoConfig config) {
        super(config);
    }

    public BlockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // QUESTION_ID carries no foreign key constraint; the link to a question is only an indexed
        // number, and nothing here checks that it exists.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOCK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remoteId
                "\"TYPE\" TEXT NOT NULL ," + // 2: type
                "\"QUESTION_ID\" INTEGER NOT NULL );"); // 3: questionId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_BLOCK_QUESTION_ID" +
                " ON \"BLOCK\" (\"QUESTION_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if BLOCK is missing; the table and its index go away
        // together.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Block entity) {
        // Resets the reused statement, so a null id from this entity binds NULL instead of a
        // previous entity's key, letting AUTOINCREMENT choose it.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        // type is bound with no null check, so it must be set before a Block is inserted or
        // updated.
        stmt.bindString(3, entity.getType());
        stmt.bindLong(4, entity.getQuestionId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Block entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindString(3, entity.getType());
        stmt.bindLong(4, entity.getQuestionId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Block readEntity(Cursor cursor, int offset) {
        // Only id tests isNull; type, remoteId and questionId are read directly because their
        // columns are NOT NULL.
        Block entity = new Block( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // remoteId
                cursor.getString(offset + 2), // type
                cursor.getLong(offset + 3) // questionId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Block entity, int offset) {
        // Refreshes an existing instance field by field, in the same column order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getLong(offset + 1));
        entity.setType(cursor.getString(offset + 2));
        entity.setQuestionId(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Block entity, long rowId) {
        // Writes the SQLite-assigned row id back so the entity keeps its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Block entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Block entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true enables update statements for Block rows.
        return true;
    }

}

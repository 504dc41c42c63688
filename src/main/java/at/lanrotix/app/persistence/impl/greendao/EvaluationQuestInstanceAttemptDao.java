/*
 * Maps EvaluationQuestInstanceAttempt objects to and from rows of an SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long row id. Besides plain text and id columns, it
 * converts a Date to epoch milliseconds, a boolean to 1 or 0, and keeps an optional user tag as
 * NULL when absent. createTable and dropTable manage the schema. bindValues writes entity fields
 * into statement parameters, and readKey and the readEntity methods read them back from cursor
 * columns. All of them share one column order: ordinal n in Properties is cursor column offset+n
 * and statement parameter n+1. After an insert the row id is written back into the entity, and
 * attached entities get the session so their instance link can be loaded on demand.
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
 * DAO for table "EVALUATION_QUEST_INSTANCE_ATTEMPT".
 */
public class EvaluationQuestInstanceAttemptDao extends AbstractDao<EvaluationQuestInstanceAttempt, Long> {

    public static final String TABLENAME = "EVALUATION_QUEST_INSTANCE_ATTEMPT";

    /**
     * Properties of entity EvaluationQuestInstanceAttempt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, String.class, "remoteId", false, "REMOTE_ID");
        public final static Property EvaluationQuestInstanceId = new Property(2, long.class, "evaluationQuestInstanceId", false, "EVALUATION_QUEST_INSTANCE_ID");
        /**
         * Declared as Date but stored in an INTEGER column as milliseconds since the epoch; see
         * bindValues and readEntity.
         */
        public final static Property Timestamp = new Property(3, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        /**
         * Stored as INTEGER 1 or 0, because SQLite has no boolean type.
         */
        public final static Property IsSynced = new Property(4, boolean.class, "isSynced", false, "IS_SYNCED");
        /**
         * The only nullable column besides the id; a null tag is left unbound and read back as
         * null.
         */
        public final static Property UserTag = new Property(5, String.class, "userTag", false, "USER_TAG");
    }

    /**
     * Null with the one-argument constructor, so attached attempts get no session, and
     * getEvaluationQuestInstance, delete, refresh and update on them throw DaoException.
     */
    private DaoSession daoSession;

    public EvaluationQuestInstanceAttemptDao(DaoConfig config) {
        super(config);
    }

    public EvaluationQuestInstanceAttemptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is applied to the table and to both index statements, so with ifNotExists
        // true a repeated call on an existing schema is a no-op.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATION_QUEST_INSTANCE_ATTEMPT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" TEXT NOT NULL ," + // 1: remoteId
                "\"EVALUATION_QUEST_INSTANCE_ID\" INTEGER NOT NULL ," + // 2: evaluationQuestInstanceId
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 3: timestamp
                "\"IS_SYNCED\" INTEGER NOT NULL ," + // 4: isSynced
                "\"USER_TAG\" TEXT);"); // 5: userTag
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUEST_INSTANCE_ATTEMPT_REMOTE_ID" +
                " ON \"EVALUATION_QUEST_INSTANCE_ATTEMPT\" (\"REMOTE_ID\" ASC);");
        // There is no FOREIGN KEY clause; this index only speeds up finding attempts by instance,
        // and the link to an instance is kept by value.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUEST_INSTANCE_ATTEMPT_EVALUATION_QUEST_INSTANCE_ID" +
                " ON \"EVALUATION_QUEST_INSTANCE_ATTEMPT\" (\"EVALUATION_QUEST_INSTANCE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATION_QUEST_INSTANCE_ATTEMPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluationQuestInstanceAttempt entity) {
        // Clearing first matters because unbound slots must read as NULL; without it a null id or
        // userTag would inherit the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving the id unbound lets SQLite assign the next AUTOINCREMENT id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getRemoteId());
        stmt.bindLong(3, entity.getEvaluationQuestInstanceId());
        // Throws NullPointerException if no timestamp was set; a Date at 1500 ms after the epoch
        // is stored as 1500.
        stmt.bindLong(4, entity.getTimestamp().getTime());
        // A true flag is stored as 1 and false as 0; readEntity turns any non-zero value back into
        // true.
        stmt.bindLong(5, entity.getIsSynced() ? 1L: 0L);

        String userTag = entity.getUserTag();
        // Skipping the bind leaves USER_TAG NULL, since the bindings were cleared above.
        if (userTag != null) {
            stmt.bindString(6, userTag);
        }
    }

    /**
     * Same binding for the Android statement type, so both overloads must stay in step when a
     * column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluationQuestInstanceAttempt entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getRemoteId());
        stmt.bindLong(3, entity.getEvaluationQuestInstanceId());
        stmt.bindLong(4, entity.getTimestamp().getTime());
        stmt.bindLong(5, entity.getIsSynced() ? 1L: 0L);

        String userTag = entity.getUserTag();
        if (userTag != null) {
            stmt.bindString(6, userTag);
        }
    }

    @Override
    protected final void attachEntity(EvaluationQuestInstanceAttempt entity) {
        super.attachEntity(entity);
        // Passes this DAO's session to the entity so that its lazy getter and its delete, refresh
        // and update calls work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset marks where this entity's columns begin in the row, so the same code also
        // reads it from a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public EvaluationQuestInstanceAttempt readEntity(Cursor cursor, int offset) {
        // Fills columns offset to offset+5 in Properties order; only id and userTag get null
        // checks, the others being NOT NULL in the schema.
        EvaluationQuestInstanceAttempt entity = new EvaluationQuestInstanceAttempt( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // remoteId
                cursor.getLong(offset + 2), // evaluationQuestInstanceId
                new java.util.Date(cursor.getLong(offset + 3)), // timestamp
                cursor.getShort(offset + 4) != 0, // isSynced
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userTag
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EvaluationQuestInstanceAttempt entity, int offset) {
        // Refreshes an existing instance in place with the same conversions as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getString(offset + 1));
        entity.setEvaluationQuestInstanceId(cursor.getLong(offset + 2));
        entity.setTimestamp(new java.util.Date(cursor.getLong(offset + 3)));
        entity.setIsSynced(cursor.getShort(offset + 4) != 0);
        entity.setUserTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(EvaluationQuestInstanceAttempt entity, long rowId) {
        // Copies the SQLite row id into the entity so that hasKey turns true and later updates or
        // deletes address this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EvaluationQuestInstanceAttempt entity) {
        // Null-tolerant, unlike hasKey below, which throws NullPointerException on a null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EvaluationQuestInstanceAttempt entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on stored attempts, for example to change
        // the synced flag.
        return true;
    }

}

/*
 * Maps EvaluationQuestInstanceStatus objects to rows of EVALUATION_QUEST_INSTANCE_STATUS through
 * the hooks greenDAO's AbstractDao calls. createTable and dropTable manage the schema, bindValues
 * writes an entity into a statement, readKey and readEntity decode a cursor row, and
 * updateKeyAfterInsert stores the generated id. attachEntity hands the session given to the
 * constructor to each entity it attaches, which the entity's lazy relation and active operations
 * rely on.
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
 * DAO for table "EVALUATION_QUEST_INSTANCE_STATUS".
 */
public class EvaluationQuestInstanceStatusDao extends AbstractDao<EvaluationQuestInstanceStatus, Long> {

    public static final String TABLENAME = "EVALUATION_QUEST_INSTANCE_STATUS";

    /**
     * Properties of entity EvaluationQuestInstanceStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets in readEntity; bindValues uses them plus one,
         * because statement parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EvaluationQuestInstanceId = new Property(1, long.class, "evaluationQuestInstanceId", false, "EVALUATION_QUEST_INSTANCE_ID");
        public final static Property Locked = new Property(2, boolean.class, "locked", false, "LOCKED");
    }

    /**
     * Stays null with the one-argument constructor, in which case attached entities remain
     * detached.
     */
    private DaoSession daoSession;

    public EvaluationQuestInstanceStatusDao(DaoConfig config) {
        super(config);
    }

    public EvaluationQuestInstanceStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the CREATE INDEX statement, so with true an existing table and
        // index are kept, and with false an existing one makes the call fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // LOCKED is an INTEGER holding 0 or 1, and the foreign key column gets its own index for
        // lookups of statuses by quest instance.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATION_QUEST_INSTANCE_STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVALUATION_QUEST_INSTANCE_ID\" INTEGER NOT NULL ," + // 1: evaluationQuestInstanceId
                "\"LOCKED\" INTEGER NOT NULL );"); // 2: locked
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUEST_INSTANCE_STATUS_EVALUATION_QUEST_INSTANCE_ID" +
                " ON \"EVALUATION_QUEST_INSTANCE_STATUS\" (\"EVALUATION_QUEST_INSTANCE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATION_QUEST_INSTANCE_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluationQuestInstanceStatus entity) {
        // Clearing first leaves every parameter not bound below as NULL, so a null id inserts NULL
        // into _id and SQLite assigns the next key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEvaluationQuestInstanceId());
        // true is stored as 1 and false as 0, the values readEntity turns back into a boolean.
        stmt.bindLong(3, entity.getLocked() ? 1L: 0L);
    }

    /**
     * Same binding for Android's SQLiteStatement type; both overloads must be changed together
     * when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluationQuestInstanceStatus entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEvaluationQuestInstanceId());
        stmt.bindLong(3, entity.getLocked() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(EvaluationQuestInstanceStatus entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, possibly null; the entity derives its own myDao
        // from it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns begin, so a row that starts with other
        // columns can still be read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public EvaluationQuestInstanceStatus readEntity(Cursor cursor, int offset) {
        // Any non-zero LOCKED value reads as true; with offset 0 the row (4, 12, 1) gives id 4,
        // evaluationQuestInstanceId 12, locked true.
        EvaluationQuestInstanceStatus entity = new EvaluationQuestInstanceStatus( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // evaluationQuestInstanceId
                cursor.getShort(offset + 2) != 0 // locked
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EvaluationQuestInstanceStatus entity, int offset) {
        // Refills an existing instance in place with the same column order; a NULL id becomes
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEvaluationQuestInstanceId(cursor.getLong(offset + 1));
        entity.setLocked(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(EvaluationQuestInstanceStatus entity, long rowId) {
        // Copies the SQLite row id into the entity, so after insert getId returns the generated
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EvaluationQuestInstanceStatus entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EvaluationQuestInstanceStatus entity) {
        // True as soon as an id is set; the id is not checked against the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that existing instances can be refilled through the three-argument
        // readEntity.
        return true;
    }

}

/*
 * Maps EvaluationQuestInstance objects to and from rows of an SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. Each row holds two text remote ids, two numeric
 * links (to an evaluation quest and to a category), a real-valued order rank and a title.
 * createTable and dropTable manage the schema. bindValues writes entity fields into statement
 * parameters, and readKey and the readEntity methods read them back from cursor columns. All of
 * them share one column order: ordinal n in Properties is cursor column offset+n and statement
 * parameter n+1. After an insert the row id is written back, and attached entities get the session
 * so both links can be loaded on demand.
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
 * DAO for table "EVALUATION_QUEST_INSTANCE".
 */
public class EvaluationQuestInstanceDao extends AbstractDao<EvaluationQuestInstance, Long> {

    public static final String TABLENAME = "EVALUATION_QUEST_INSTANCE";

    /**
     * Properties of entity EvaluationQuestInstance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and "_id" must match the first column that createTable
         * declares.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, String.class, "remoteId", false, "REMOTE_ID");
        public final static Property EvaluationQuestInstanceRemoteId = new Property(2, String.class, "evaluationQuestInstanceRemoteId", false, "EVALUATION_QUEST_INSTANCE_REMOTE_ID");
        /**
         * Holds the row id of an EvaluationQuest row, which the entity's getEvaluationQuest loads
         * by this value.
         */
        public final static Property EvaluationQuestId = new Property(3, long.class, "evaluationQuestId", false, "EVALUATION_QUEST_ID");
        /**
         * Holds the row id of a Category row, which the entity's getCategory loads by this value.
         */
        public final static Property CategoryId = new Property(4, long.class, "categoryId", false, "CATEGORY_ID");
        /**
         * Stored as REAL so fractional ranks such as 1.5 can sit between 1 and 2.
         */
        public final static Property OrderRank = new Property(5, double.class, "orderRank", false, "ORDER_RANK");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
    }

    /**
     * Null when the one-argument constructor is used; attached instances then get no session, and
     * both lazy getters as well as delete, refresh and update throw DaoException.
     */
    private DaoSession daoSession;

    public EvaluationQuestInstanceDao(DaoConfig config) {
        super(config);
    }

    public EvaluationQuestInstanceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves the table and all three indexes, so with ifNotExists true a repeat
        // call on an existing schema does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATION_QUEST_INSTANCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" TEXT NOT NULL ," + // 1: remoteId
                "\"EVALUATION_QUEST_INSTANCE_REMOTE_ID\" TEXT NOT NULL ," + // 2: evaluationQuestInstanceRemoteId
                "\"EVALUATION_QUEST_ID\" INTEGER NOT NULL ," + // 3: evaluationQuestId
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 4: categoryId
                "\"ORDER_RANK\" REAL NOT NULL ," + // 5: orderRank
                "\"TITLE\" TEXT NOT NULL );"); // 6: title
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUEST_INSTANCE_REMOTE_ID" +
                " ON \"EVALUATION_QUEST_INSTANCE\" (\"REMOTE_ID\" ASC);");
        // The schema has no FOREIGN KEY clauses; this index and the next one only speed up finding
        // instances by quest or by category.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUEST_INSTANCE_EVALUATION_QUEST_ID" +
                " ON \"EVALUATION_QUEST_INSTANCE\" (\"EVALUATION_QUEST_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUEST_INSTANCE_CATEGORY_ID" +
                " ON \"EVALUATION_QUEST_INSTANCE\" (\"CATEGORY_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATION_QUEST_INSTANCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluationQuestInstance entity) {
        // Statements are reused between entities, so the old bindings are cleared, or a null id
        // would keep the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id is NULL, so on insert SQLite assigns the next AUTOINCREMENT value; a set
        // id such as 12 writes or targets row 12.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString rejects null, so both remote ids and the title must be set before
        // saving, as their NOT NULL columns also require.
        stmt.bindString(2, entity.getRemoteId());
        stmt.bindString(3, entity.getEvaluationQuestInstanceRemoteId());
        stmt.bindLong(4, entity.getEvaluationQuestId());
        stmt.bindLong(5, entity.getCategoryId());
        // The double is bound as is, so a rank of 2.75 is stored as REAL 2.75 and read back by
        // getDouble.
        stmt.bindDouble(6, entity.getOrderRank());
        stmt.bindString(7, entity.getTitle());
    }

    /**
     * Same binding for the Android statement type; the two overloads must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluationQuestInstance entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getRemoteId());
        stmt.bindString(3, entity.getEvaluationQuestInstanceRemoteId());
        stmt.bindLong(4, entity.getEvaluationQuestId());
        stmt.bindLong(5, entity.getCategoryId());
        stmt.bindDouble(6, entity.getOrderRank());
        stmt.bindString(7, entity.getTitle());
    }

    @Override
    protected final void attachEntity(EvaluationQuestInstance entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so getEvaluationQuest, getCategory and the entity's
        // delete, refresh and update can reach the database.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start, which lets the same code read it from a
        // joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public EvaluationQuestInstance readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+6 in Properties order; only the id is checked for null,
        // because every other column is NOT NULL.
        EvaluationQuestInstance entity = new EvaluationQuestInstance( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // remoteId
                cursor.getString(offset + 2), // evaluationQuestInstanceRemoteId
                cursor.getLong(offset + 3), // evaluationQuestId
                cursor.getLong(offset + 4), // categoryId
                cursor.getDouble(offset + 5), // orderRank
                cursor.getString(offset + 6) // title
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EvaluationQuestInstance entity, int offset) {
        // Overwrites an existing instance in place, as a refresh needs, using the same column
        // layout as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getString(offset + 1));
        entity.setEvaluationQuestInstanceRemoteId(cursor.getString(offset + 2));
        entity.setEvaluationQuestId(cursor.getLong(offset + 3));
        entity.setCategoryId(cursor.getLong(offset + 4));
        entity.setOrderRank(cursor.getDouble(offset + 5));
        entity.setTitle(cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(EvaluationQuestInstance entity, long rowId) {
        // Stores the new row id, so hasKey becomes true and later update or delete calls target
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EvaluationQuestInstance entity) {
        // Accepts null and returns null, whereas hasKey below throws NullPointerException for a
        // null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EvaluationQuestInstance entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on stored instances, for example a changed
        // title or rank.
        return true;
    }

}

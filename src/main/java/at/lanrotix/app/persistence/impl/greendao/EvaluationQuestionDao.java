/*
 * Maps EvaluationQuestion objects to rows of EVALUATION_QUESTION for greenDAO's AbstractDao. The
 * ten columns run from the generated _id through two remote id strings, the quest foreign key, a
 * REAL order rank and five text columns, of which only PICTURE may be NULL. bindValues writes them
 * into statements, readEntity and readKey read them back from a cursor at a given offset, and
 * updateKeyAfterInsert copies the generated id into the entity. createTable also builds indexes on
 * REMOTE_ID and EVALUATION_QUEST_ID, and attachEntity passes the constructor's session to each
 * attached entity.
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
 * DAO for table "EVALUATION_QUESTION".
 */
public class EvaluationQuestionDao extends AbstractDao<EvaluationQuestion, Long> {

    public static final String TABLENAME = "EVALUATION_QUESTION";

    /**
     * Properties of entity EvaluationQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 equal the cursor offsets in readEntity, and adding one gives the bind
         * index in bindValues, e.g. Picture is ordinal 6 and parameter 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, String.class, "remoteId", false, "REMOTE_ID");
        public final static Property EvaluationQuestionRemoteId = new Property(2, String.class, "evaluationQuestionRemoteId", false, "EVALUATION_QUESTION_REMOTE_ID");
        public final static Property EvaluationQuestId = new Property(3, long.class, "evaluationQuestId", false, "EVALUATION_QUEST_ID");
        public final static Property OrderRank = new Property(4, double.class, "orderRank", false, "ORDER_RANK");
        public final static Property Text = new Property(5, String.class, "text", false, "TEXT");
        public final static Property Picture = new Property(6, String.class, "picture", false, "PICTURE");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property EvaluationDomain = new Property(8, String.class, "evaluationDomain", false, "EVALUATION_DOMAIN");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
    }

    /**
     * Null with the one-argument constructor, which leaves attached entities without a session.
     */
    private DaoSession daoSession;

    public EvaluationQuestionDao(DaoConfig config) {
        super(config);
    }

    public EvaluationQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Reused in both CREATE INDEX statements, so with true an existing table and indexes are
        // kept, and with false any existing one makes the call fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PICTURE is the only column without NOT NULL, and ORDER_RANK is REAL to hold the double
        // order rank.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATION_QUESTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" TEXT NOT NULL ," + // 1: remoteId
                "\"EVALUATION_QUESTION_REMOTE_ID\" TEXT NOT NULL ," + // 2: evaluationQuestionRemoteId
                "\"EVALUATION_QUEST_ID\" INTEGER NOT NULL ," + // 3: evaluationQuestId
                "\"ORDER_RANK\" REAL NOT NULL ," + // 4: orderRank
                "\"TEXT\" TEXT NOT NULL ," + // 5: text
                "\"PICTURE\" TEXT," + // 6: picture
                "\"TYPE\" TEXT NOT NULL ," + // 7: type
                "\"EVALUATION_DOMAIN\" TEXT NOT NULL ," + // 8: evaluationDomain
                "\"CONTENT\" TEXT NOT NULL );"); // 9: content
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUESTION_REMOTE_ID" +
                " ON \"EVALUATION_QUESTION\" (\"REMOTE_ID\" ASC);");
        // Indexes the quest foreign key for queries that select questions by quest; the statement
        // before it indexes REMOTE_ID the same way.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUESTION_EVALUATION_QUEST_ID" +
                " ON \"EVALUATION_QUESTION\" (\"EVALUATION_QUEST_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes both indexes together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATION_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluationQuestion entity) {
        // Starting from cleared bindings means any parameter skipped below stays NULL: a null id
        // lets SQLite assign the key, and a null picture stores NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These string fields are bound without a null check and their columns are NOT NULL, so
        // they must be set before an insert or update.
        stmt.bindString(2, entity.getRemoteId());
        stmt.bindString(3, entity.getEvaluationQuestionRemoteId());
        stmt.bindLong(4, entity.getEvaluationQuestId());
        // orderRank is bound as a double to the REAL column and read back with getDouble.
        stmt.bindDouble(5, entity.getOrderRank());
        stmt.bindString(6, entity.getText());

        // Picture is the one optional string, so it is bound only when present.
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(7, picture);
        }
        stmt.bindString(8, entity.getType());
        stmt.bindString(9, entity.getEvaluationDomain());
        stmt.bindString(10, entity.getContent());
    }

    /**
     * Same sequence for Android's SQLiteStatement type; keep both overloads identical when columns
     * change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluationQuestion entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getRemoteId());
        stmt.bindString(3, entity.getEvaluationQuestionRemoteId());
        stmt.bindLong(4, entity.getEvaluationQuestId());
        stmt.bindDouble(5, entity.getOrderRank());
        stmt.bindString(6, entity.getText());

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(7, picture);
        }
        stmt.bindString(8, entity.getType());
        stmt.bindString(9, entity.getEvaluationDomain());
        stmt.bindString(10, entity.getContent());
    }

    @Override
    protected final void attachEntity(EvaluationQuestion entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, possibly null; the entity derives its own myDao
        // from it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public EvaluationQuestion readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+9 in ordinal order, checking only id and picture for
        // NULL; e.g. NULL in column offset+6 gives a question whose picture is null.
        EvaluationQuestion entity = new EvaluationQuestion( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // remoteId
                cursor.getString(offset + 2), // evaluationQuestionRemoteId
                cursor.getLong(offset + 3), // evaluationQuestId
                cursor.getDouble(offset + 4), // orderRank
                cursor.getString(offset + 5), // text
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // picture
                cursor.getString(offset + 7), // type
                cursor.getString(offset + 8), // evaluationDomain
                cursor.getString(offset + 9) // content
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EvaluationQuestion entity, int offset) {
        // Refills an existing instance field by field in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getString(offset + 1));
        entity.setEvaluationQuestionRemoteId(cursor.getString(offset + 2));
        entity.setEvaluationQuestId(cursor.getLong(offset + 3));
        entity.setOrderRank(cursor.getDouble(offset + 4));
        entity.setText(cursor.getString(offset + 5));
        // Picture alone among the strings is NULL-checked, mirroring bindValues.
        entity.setPicture(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getString(offset + 7));
        entity.setEvaluationDomain(cursor.getString(offset + 8));
        entity.setContent(cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(EvaluationQuestion entity, long rowId) {
        // Writes the generated row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EvaluationQuestion entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EvaluationQuestion entity) {
        // True when an id is present, whether set by the caller or written back after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that existing instances can be reloaded in place through the
        // three-argument readEntity.
        return true;
    }

}

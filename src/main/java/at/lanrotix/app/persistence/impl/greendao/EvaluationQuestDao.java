/*
 * Maps EvaluationQuest objects to and from rows of an SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long row id. The static createTable and dropTable manage the schema,
 * bindValues writes an entity's fields into statement parameters, and readKey and the readEntity
 * methods rebuild entities from cursor columns. All of them share one column order: ordinal n in
 * Properties is cursor column offset+n and statement parameter n+1. After an insert the generated
 * row id is copied back into the entity, and attached entities receive the session so their course
 * link can be loaded on demand.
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
 * DAO for table "EVALUATION_QUEST".
 */
public class EvaluationQuestDao extends AbstractDao<EvaluationQuest, Long> {

    public static final String TABLENAME = "EVALUATION_QUEST";

    /**
     * Properties of entity EvaluationQuest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and its column name "_id" must match the first
         * column that createTable declares.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, String.class, "remoteId", false, "REMOTE_ID");
        public final static Property EvaluationQuestRemoteId = new Property(2, String.class, "evaluationQuestRemoteId", false, "EVALUATION_QUEST_REMOTE_ID");
        public final static Property CourseId = new Property(3, long.class, "courseId", false, "COURSE_ID");
    }

    /**
     * Stays null when the one-argument constructor is used, so entities attached through such a
     * DAO get no session, and their getCourse, delete, refresh and update calls throw
     * DaoException.
     */
    private DaoSession daoSession;

    public EvaluationQuestDao(DaoConfig config) {
        super(config);
    }

    public EvaluationQuestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards the table and both indexes, so with ifNotExists true a repeat
        // call on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATION_QUEST\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" TEXT NOT NULL ," + // 1: remoteId
                "\"EVALUATION_QUEST_REMOTE_ID\" TEXT NOT NULL ," + // 2: evaluationQuestRemoteId
                "\"COURSE_ID\" INTEGER NOT NULL );"); // 3: courseId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUEST_REMOTE_ID" +
                " ON \"EVALUATION_QUEST\" (\"REMOTE_ID\" ASC);");
        // COURSE_ID has no FOREIGN KEY clause; this index only speeds up finding quests by course,
        // and the link to a course is kept by value alone.
        db.execSQL("CREATE INDEX " + constraint + "IDX_EVALUATION_QUEST_COURSE_ID" +
                " ON \"EVALUATION_QUEST\" (\"COURSE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATION_QUEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluationQuest entity) {
        // Statements are reused from one entity to the next, so the old bindings are cleared
        // first; otherwise a null id here would keep the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound parameter is NULL, so SQLite picks a new AUTOINCREMENT id on insert; a set id
        // such as 7 writes or targets row 7.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString rejects null, so both remote ids must be set before saving, which
        // matches their NOT NULL columns.
        stmt.bindString(2, entity.getRemoteId());
        stmt.bindString(3, entity.getEvaluationQuestRemoteId());
        stmt.bindLong(4, entity.getCourseId());
    }

    /**
     * Binds the same values for the Android statement type, so both overloads must change together
     * when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluationQuest entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getRemoteId());
        stmt.bindString(3, entity.getEvaluationQuestRemoteId());
        stmt.bindLong(4, entity.getCourseId());
    }

    @Override
    protected final void attachEntity(EvaluationQuest entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to the entity so that getCourse and the entity's own delete,
        // refresh and update can reach the database.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the row; in a join starting at column
        // 4, the id is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public EvaluationQuest readEntity(Cursor cursor, int offset) {
        // The remote id columns are read without a null check because the schema declares them NOT
        // NULL.
        EvaluationQuest entity = new EvaluationQuest( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // remoteId
                cursor.getString(offset + 2), // evaluationQuestRemoteId
                cursor.getLong(offset + 3) // courseId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, EvaluationQuest entity, int offset) {
        // Overwrites an existing instance in place, as a refresh needs, using the same column
        // layout as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getString(offset + 1));
        entity.setEvaluationQuestRemoteId(cursor.getString(offset + 2));
        entity.setCourseId(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(EvaluationQuest entity, long rowId) {
        // Stores the SQLite row id, so hasKey turns true and later update or delete calls address
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EvaluationQuest entity) {
        // Tolerates a null entity, unlike hasKey below, which throws NullPointerException for one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EvaluationQuest entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on stored entities of this type.
        return true;
    }

}

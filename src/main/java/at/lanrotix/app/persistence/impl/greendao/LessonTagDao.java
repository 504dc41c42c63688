/*
 * Maps LessonTag objects to rows of LESSON_TAG for greenDAO's AbstractDao. bindValues writes the
 * fields into an insert or update statement by position. The readEntity methods build or overwrite
 * an entity from a cursor row, and updateKeyAfterInsert stores the generated id on the entity. The
 * column order in createTable, the Properties ordinals and the cursor offsets must match.
 * attachEntity gives each managed entity the session that its getLesson, delete, refresh and
 * update need.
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
 * DAO for table "LESSON_TAG".
 */
public class LessonTagDao extends AbstractDao<LessonTag, Long> {

    public static final String TABLENAME = "LESSON_TAG";

    /**
     * Properties of entity LessonTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are both the cursor offsets used in readEntity and, plus one, the bind
         * indexes used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property LessonId = new Property(2, long.class, "lessonId", false, "LESSON_ID");
    }

    /**
     * Null when the one-argument constructor was used, and then attached entities stay detached.
     */
    private DaoSession daoSession;

    public LessonTagDao(DaoConfig config) {
        super(config);
    }

    public LessonTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index allows only one row per pair of LESSON_ID and TYPE, so storing the same
        // type twice for lesson 5 fails with a constraint error. Because LESSON_ID comes first in
        // the index, lookups by lesson alone can also use it.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_TAG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT NOT NULL ," + // 1: type
                "\"LESSON_ID\" INTEGER NOT NULL );"); // 2: lessonId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LESSON_TAG_LESSON_ID_TYPE" +
                " ON \"LESSON_TAG\" (\"LESSON_ID\" ASC,\"TYPE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonTag entity) {
        // Reused statements keep old bindings, so clearing them is what makes a skipped null id
        // become NULL. SQLite then generates a new _id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because TYPE is NOT NULL, so the entity needs a type before it is
        // saved.
        stmt.bindString(2, entity.getType());
        stmt.bindLong(3, entity.getLessonId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonTag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getType());
        stmt.bindLong(3, entity.getLessonId());
    }

    @Override
    protected final void attachEntity(LessonTag entity) {
        super.attachEntity(entity);
        // Passes the session on after base registration, so the entity's myDao and getLesson
        // lookups work.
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
    public LessonTag readEntity(Cursor cursor, int offset) {
        // Columns are read at offset for id, offset + 1 for type and offset + 2 for lessonId, in
        // createTable order.
        LessonTag entity = new LessonTag( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // type
                cursor.getLong(offset + 2) // lessonId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, LessonTag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getString(offset + 1));
        entity.setLessonId(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LessonTag entity, long rowId) {
        // Stores the generated row id on the entity, so hasKey becomes true for later updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LessonTag entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessonTag entity) {
        // Dereferences entity without a null check, so the caller must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // LessonTag has setters for every column, which in-place reads and key updates after
        // insert depend on.
        return true;
    }

}

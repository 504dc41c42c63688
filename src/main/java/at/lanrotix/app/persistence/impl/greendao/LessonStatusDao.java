/*
 * Maps LessonStatus objects to rows of the LESSON_STATUS table for greenDAO's AbstractDao, which
 * calls these hooks while it inserts, updates, loads and refreshes. bindValues writes an entity's
 * fields into a prepared statement by column position. The readEntity methods build or overwrite
 * an entity from a cursor row at the same positions, and updateKeyAfterInsert copies the generated
 * row id back. The column order in createTable, the ordinals in Properties and the offsets in the
 * bind and read methods must stay in step, so adding a column means changing all of them.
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
 * DAO for table "LESSON_STATUS".
 */
public class LessonStatusDao extends AbstractDao<LessonStatus, Long> {

    public static final String TABLENAME = "LESSON_STATUS";

    /**
     * Properties of entity LessonStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it matches offset + n in readEntity and bind
         * index n + 1 in bindValues. The true flag marks the primary key, whose column is named
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Deadline = new Property(1, java.util.Date.class, "deadline", false, "DEADLINE");
        public final static Property LessonId = new Property(2, long.class, "lessonId", false, "LESSON_ID");
        public final static Property Locked = new Property(3, boolean.class, "locked", false, "LOCKED");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands that null
     * on to each entity.
     */
    private DaoSession daoSession;

    public LessonStatusDao(DaoConfig config) {
        super(config);
    }

    public LessonStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index, so with ifNotExists true a repeated
        // call leaves an existing schema alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEADLINE\" INTEGER," + // 1: deadline
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 2: lessonId
                "\"LOCKED\" INTEGER NOT NULL );"); // 3: locked
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSON_STATUS_LESSON_ID" +
                " ON \"LESSON_STATUS\" (\"LESSON_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonStatus entity) {
        // Statements are reused, and a null id or deadline is skipped below. Without clearing
        // first, the value bound for the previous entity would be written in place of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Dates are stored as epoch milliseconds from getTime, and readEntity rebuilds them with
        // new Date(long). A null deadline leaves the column NULL.
        java.util.Date deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(2, deadline.getTime());
        }
        stmt.bindLong(3, entity.getLessonId());
        // LOCKED holds 1 for true and 0 for false; readEntity treats any nonzero value as true.
        stmt.bindLong(4, entity.getLocked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonStatus entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date deadline = entity.getDeadline();
        if (deadline != null) {
            stmt.bindLong(2, deadline.getTime());
        }
        stmt.bindLong(3, entity.getLessonId());
        stmt.bindLong(4, entity.getLocked() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(LessonStatus entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, so the entity gets the session it
        // needs for its own operations.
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
    public LessonStatus readEntity(Cursor cursor, int offset) {
        // Reading at offset + n lets a row whose columns start partway through a wider cursor be
        // parsed. For example, with offset 4, _id is read from column 4 and LOCKED from column 7.
        LessonStatus entity = new LessonStatus( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // deadline
                cursor.getLong(offset + 2), // lessonId
                cursor.getShort(offset + 3) != 0 // locked
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, LessonStatus entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeadline(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setLessonId(cursor.getLong(offset + 2));
        entity.setLocked(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(LessonStatus entity, long rowId) {
        // After an insert, the AUTOINCREMENT row id becomes the entity's id, so hasKey turns true
        // and later updates find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LessonStatus entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessonStatus entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Every column has a setter on the entity, which the in-place readEntity and
        // updateKeyAfterInsert rely on.
        return true;
    }

}

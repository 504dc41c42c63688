/*
 * Maps CourseStatus objects to the COURSE_STATUS table for greenDAO, storing each boolean flag as
 * INTEGER 1 or 0 and courseId as a unique, non-null integer. Unlike CourseDao, it keeps the
 * DaoSession it was built with and passes it to each entity it attaches, which lets CourseStatus
 * resolve its Course and call delete, refresh and update on itself. Column order in Properties, in
 * CREATE TABLE, in the bind positions and in the cursor offsets must match.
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
 * DAO for table "COURSE_STATUS".
 */
public class CourseStatusDao extends AbstractDao<CourseStatus, Long> {

    public static final String TABLENAME = "COURSE_STATUS";

    /**
     * Properties of entity CourseStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index is the column position used as the cursor offset; only Id is the primary key,
         * stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Archived = new Property(1, boolean.class, "archived", false, "ARCHIVED");
        public final static Property ClassActive = new Property(2, boolean.class, "classActive", false, "CLASS_ACTIVE");
        public final static Property CourseId = new Property(3, long.class, "courseId", false, "COURSE_ID");
        public final static Property HasUnlimitedTicket = new Property(4, boolean.class, "hasUnlimitedTicket", false, "HAS_UNLIMITED_TICKET");
    }

    /**
     * Stays null when the single-argument constructor is used; entities attached then get a null
     * session, and their session-based calls throw DaoException.
     */
    private DaoSession daoSession;

    public CourseStatusDao(DaoConfig config) {
        super(config);
    }

    public CourseStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COURSE_ID is UNIQUE and NOT NULL, so SQLite rejects a second status row for the same
        // course. ifNotExists works as in CourseDao.createTable.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARCHIVED\" INTEGER NOT NULL ," + // 1: archived
                "\"CLASS_ACTIVE\" INTEGER NOT NULL ," + // 2: classActive
                "\"COURSE_ID\" INTEGER NOT NULL UNIQUE ," + // 3: courseId
                "\"HAS_UNLIMITED_TICKET\" INTEGER NOT NULL );"); // 4: hasUnlimitedTicket
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_STATUS\"";
        db.execSQL(sql);
    }

    /**
     * Apart from the id, every field is primitive and always bound. For example, archived true and
     * classActive false bind parameter 2 to 1 and parameter 3 to 0; clearing first keeps a null id
     * unbound so SQLite assigns one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseStatus entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getArchived() ? 1L: 0L);
        stmt.bindLong(3, entity.getClassActive() ? 1L: 0L);
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getHasUnlimitedTicket() ? 1L: 0L);
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseStatus entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getArchived() ? 1L: 0L);
        stmt.bindLong(3, entity.getClassActive() ? 1L: 0L);
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getHasUnlimitedTicket() ? 1L: 0L);
    }

    /**
     * Calls the base hook, then gives the entity this DAO's session so its lazy Course lookup and
     * its own delete, refresh and update can work.
     */
    @Override
    protected final void attachEntity(CourseStatus entity) {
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
    public CourseStatus readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort, so any non-zero value is true; the NOT NULL columns are
        // read without isNull checks.
        CourseStatus entity = new CourseStatus( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getShort(offset + 1) != 0, // archived
                cursor.getShort(offset + 2) != 0, // classActive
                cursor.getLong(offset + 3), // courseId
                cursor.getShort(offset + 4) != 0 // hasUnlimitedTicket
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CourseStatus entity, int offset) {
        // Overwrites every field of an existing instance. If courseId changes here, the cached
        // Course no longer matches the resolved key and is reloaded on the next getCourse.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArchived(cursor.getShort(offset + 1) != 0);
        entity.setClassActive(cursor.getShort(offset + 2) != 0);
        entity.setCourseId(cursor.getLong(offset + 3));
        entity.setHasUnlimitedTicket(cursor.getShort(offset + 4) != 0);
    }

    /**
     * Stores the row id from the insert as the entity's id, so later update and delete calls
     * target that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CourseStatus entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CourseStatus entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is set by the caller or written back after insert.
     */
    @Override
    public boolean hasKey(CourseStatus entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

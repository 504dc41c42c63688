/*
 * Maps Category objects to the CATEGORY table for greenDAO's AbstractDao, with an index on
 * COURSE_ID. bindValues writes the seven fields into slots 1 to 7, and readEntity reads them back
 * at matching offsets. Apart from the key, the only nullable field is congratsShown, a three-state
 * Boolean kept in a BIT column as NULL, 0 or 1. The DAO keeps the DaoSession from its two-argument
 * constructor and passes it to each entity it attaches, which Category needs in order to load its
 * Course and to delete, refresh or update itself.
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
 * DAO for table "CATEGORY".
 */
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * CourseId is a primitive long and its column is NOT NULL, which is why Category.setCourse
         * refuses a null course.
         */
        public final static Property CourseId = new Property(3, long.class, "courseId", false, "COURSE_ID");
        /**
         * Color is an int written through bindLong and read back with getInt, so any 32-bit value,
         * negative ones included, round-trips unchanged.
         */
        public final static Property Color = new Property(4, int.class, "color", false, "COLOR");
        /**
         * A boxed Boolean, so null is a third value distinct from false, and the column allows
         * NULL.
         */
        public final static Property CongratsShown = new Property(5, Boolean.class, "congratsShown", false, "CONGRATS_SHOWN");
        /**
         * Collapsed is a plain int, stored NOT NULL and defaulting to 0 on a new Category.
         */
        public final static Property Collapsed = new Property(6, int.class, "collapsed", false, "COLLAPSED");
    }

    /**
     * Null when the single-argument constructor is used; attached entities then get a null session
     * and stay detached.
     */
    private DaoSession daoSession;

    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CONGRATS_SHOWN is declared BIT, which SQLite accepts as a type name with numeric
        // affinity, so the 1 and 0 written by bindValues are stored as integers.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remoteId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 3: courseId
                "\"COLOR\" INTEGER NOT NULL ," + // 4: color
                "\"CONGRATS_SHOWN\" BIT," + // 5: congratsShown
                "\"COLLAPSED\" INTEGER NOT NULL );"); // 6: collapsed
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATEGORY_COURSE_ID" +
                " ON \"CATEGORY\" (\"COURSE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if CATEGORY is absent; the index on COURSE_ID is
        // dropped with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        // Clearing the reused statement makes skipped null slots, id and congratsShown, bind as
        // NULL rather than as an earlier entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindString(3, entity.getTitle());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getColor());

        // Covers three cases: null leaves slot 6 as NULL, true binds 1 and false binds 0. For
        // example, a category whose congratsShown was never set stays NULL rather than turning
        // into false.
        Boolean congratsShown = entity.getCongratsShown();
        if (congratsShown != null) {
            stmt.bindLong(6, congratsShown ? 1L: 0L);
        }
        stmt.bindLong(7, entity.getCollapsed());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindString(3, entity.getTitle());
        stmt.bindLong(4, entity.getCourseId());
        stmt.bindLong(5, entity.getColor());

        Boolean congratsShown = entity.getCongratsShown();
        if (congratsShown != null) {
            stmt.bindLong(6, congratsShown ? 1L: 0L);
        }
        stmt.bindLong(7, entity.getCollapsed());
    }

    @Override
    protected final void attachEntity(Category entity) {
        // The superclass attach runs first, and then the entity receives the session. Without it,
        // getCourse, delete, refresh and update on that Category throw DaoException.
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
    public Category readEntity(Cursor cursor, int offset) {
        // congratsShown checks isNull before getShort, so a NULL column yields null instead of
        // whatever getShort returns for NULL. The NOT NULL columns are read directly.
        Category entity = new Category( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // remoteId
                cursor.getString(offset + 2), // title
                cursor.getLong(offset + 3), // courseId
                cursor.getInt(offset + 4), // color
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // congratsShown
                cursor.getInt(offset + 6) // collapsed
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setCourseId(cursor.getLong(offset + 3));
        entity.setColor(cursor.getInt(offset + 4));
        // Applies the same three-state rule as the constructor path: NULL gives null, 0 gives
        // false and any other value gives true.
        entity.setCongratsShown(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setCollapsed(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // Stores the SQLite-assigned row id on the entity after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        // Dereferences entity, so it needs a non-null Category.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update statements for Category rows.
        return true;
    }

}

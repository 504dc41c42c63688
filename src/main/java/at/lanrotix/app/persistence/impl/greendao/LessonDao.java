/*
 * Maps Lesson entities to and from rows of the LESSON table for greenDAO, which calls these
 * overrides when it inserts, loads, updates and queries lessons. Column positions follow the
 * Properties ordinals, shifted by one in bindValues for one-based parameters and by the caller's
 * offset in readKey and readEntity. After a row is read, attachEntity hands the lesson its session
 * so getCategory and its delete, refresh and update methods can run. createTable also builds a
 * unique index, so the remote id and category pair is enforced by the database rather than by this
 * class.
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
 * DAO for table "LESSON".
 */
public class LessonDao extends AbstractDao<Lesson, Long> {

    public static final String TABLENAME = "LESSON";

    /**
     * Properties of entity Lesson.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 fix the column order shared by createTable, both bindValues methods and
         * both readEntity methods; they must all change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property CategoryId = new Property(3, long.class, "categoryId", false, "CATEGORY_ID");
        public final static Property MaximumNuts = new Property(4, float.class, "maximumNuts", false, "MAXIMUM_NUTS");
        public final static Property PurchaseOnly = new Property(5, boolean.class, "purchaseOnly", false, "PURCHASE_ONLY");
        public final static Property Picture = new Property(6, String.class, "picture", false, "PICTURE");
        public final static Property BookUrl = new Property(7, String.class, "bookUrl", false, "BOOK_URL");
    }

    /**
     * Null when built with the config-only constructor, leaving every lesson attached by that DAO
     * without a session.
     */
    private DaoSession daoSession;

    public LessonDao(DaoConfig config) {
        super(config);
    }

    public LessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // maximumNuts is stored as REAL and purchaseOnly as INTEGER 0 or 1; TITLE is NOT NULL
        // while PICTURE and BOOK_URL may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remoteId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 3: categoryId
                "\"MAXIMUM_NUTS\" REAL NOT NULL ," + // 4: maximumNuts
                "\"PURCHASE_ONLY\" INTEGER NOT NULL ," + // 5: purchaseOnly
                "\"PICTURE\" TEXT," + // 6: picture
                "\"BOOK_URL\" TEXT);"); // 7: bookUrl
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSON_CATEGORY_ID" +
                " ON \"LESSON\" (\"CATEGORY_ID\" ASC);");
        // The same REMOTE_ID may appear once per category: remote id 7 can exist in categories 3
        // and 4, but a second row with 7 and 3 fails the insert with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LESSON_REMOTE_ID_CATEGORY_ID" +
                " ON \"LESSON\" (\"REMOTE_ID\" ASC,\"CATEGORY_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Lesson entity) {
        // Clearing first matters because statements are reused; each parameter not bound below is
        // left NULL, and a NULL id lets AUTOINCREMENT assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        // The title must be non-null here, since Android's bindString rejects null with
        // IllegalArgumentException and the column is NOT NULL.
        stmt.bindString(3, entity.getTitle());
        stmt.bindLong(4, entity.getCategoryId());
        // The float is widened to double for binding and narrowed back by getFloat in readEntity,
        // so a value such as 2.5f reads back unchanged.
        stmt.bindDouble(5, entity.getMaximumNuts());
        stmt.bindLong(6, entity.getPurchaseOnly() ? 1L: 0L);

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(7, picture);
        }

        String bookUrl = entity.getBookUrl();
        if (bookUrl != null) {
            stmt.bindString(8, bookUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Lesson entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep the two in
        // step when adding or moving columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindString(3, entity.getTitle());
        stmt.bindLong(4, entity.getCategoryId());
        stmt.bindDouble(5, entity.getMaximumNuts());
        stmt.bindLong(6, entity.getPurchaseOnly() ? 1L: 0L);

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(7, picture);
        }

        String bookUrl = entity.getBookUrl();
        if (bookUrl != null) {
            stmt.bindString(8, bookUrl);
        }
    }

    @Override
    protected final void attachEntity(Lesson entity) {
        super.attachEntity(entity);
        // Must follow the base registration; without it getCategory and the active-entity methods
        // find no session and throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; a NULL _id comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Lesson readEntity(Cursor cursor, int offset) {
        // With offset 5 the title is read from column 7 and bookUrl from column 12, so the
        // caller's offset must point at this entity's first column.
        Lesson entity = new Lesson( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // remoteId
                cursor.getString(offset + 2), // title
                cursor.getLong(offset + 3), // categoryId
                cursor.getFloat(offset + 4), // maximumNuts
                cursor.getShort(offset + 5) != 0, // purchaseOnly
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // picture
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // bookUrl
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Lesson entity, int offset) {
        // Fills an existing lesson in place with the row's values instead of creating a new
        // object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setCategoryId(cursor.getLong(offset + 3));
        entity.setMaximumNuts(cursor.getFloat(offset + 4));
        entity.setPurchaseOnly(cursor.getShort(offset + 5) != 0);
        entity.setPicture(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBookUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Lesson entity, long rowId) {
        // Writes the assigned row id back, so a lesson inserted with id null and given rowId 9
        // afterwards reports id 9 and hasKey true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Lesson entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Lesson entity) {
        // True only once the lesson has an id, either set by hand or assigned on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh lessons in place.
        return true;
    }

}

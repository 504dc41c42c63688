/*
 * Maps Course objects to rows of the COURSE table for greenDAO. It creates and drops the table and
 * its REMOTE_ID index, binds an entity's fields to statement parameters 1 to 19 for writes, and
 * rebuilds entities from cursor columns offset+0 to offset+18 for reads. The Properties indices,
 * the CREATE TABLE column order, the bind positions (index + 1) and the cursor offsets must stay
 * in step, so adding or moving a column means changing all of them together. Null optional fields
 * are skipped on bind so they stay SQL NULL after clearBindings, and are read back as null through
 * isNull checks.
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
 * DAO for table "COURSE".
 */
public class CourseDao extends AbstractDao<Course, Long> {

    /**
     * Table name shared by the SQL in createTable and dropTable, which spell it out in quotes.
     */
    public static final String TABLENAME = "COURSE";

    /**
     * Properties of entity Course.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position used as the cursor offset in
         * readEntity, the boolean marks the primary key (true only for Id), and the last argument
         * is the SQL column name, so the key column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive class here corresponds to a NOT NULL column; wrapper classes mark nullable
         * ones.
         */
        public final static Property RemoteId = new Property(1, long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Publisher = new Property(3, String.class, "publisher", false, "PUBLISHER");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property SelfAssessmentPicture = new Property(6, String.class, "selfAssessmentPicture", false, "SELF_ASSESSMENT_PICTURE");
        public final static Property Version = new Property(7, int.class, "version", false, "VERSION");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property FullCourseId = new Property(9, Long.class, "fullCourseId", false, "FULL_COURSE_ID");
        public final static Property FullCourseProductId = new Property(10, String.class, "fullCourseProductId", false, "FULL_COURSE_PRODUCT_ID");
        public final static Property FontSize = new Property(11, String.class, "fontSize", false, "FONT_SIZE");
        public final static Property BookUrl = new Property(12, String.class, "bookUrl", false, "BOOK_URL");
        public final static Property ProductUrl = new Property(13, String.class, "productUrl", false, "PRODUCT_URL");
        public final static Property ClassName = new Property(14, String.class, "className", false, "CLASS_NAME");
        public final static Property CourseId = new Property(15, Long.class, "courseId", false, "COURSE_ID");
        public final static Property StoreClassCourseId = new Property(16, Long.class, "storeClassCourseId", false, "STORE_CLASS_COURSE_ID");
        public final static Property StoreDemoClassCourseId = new Property(17, Long.class, "storeDemoClassCourseId", false, "STORE_DEMO_CLASS_COURSE_ID");
        /**
         * Boolean mapped to a BIT column holding 1, 0 or NULL.
         */
        public final static Property EbookPlusAvailable = new Property(18, Boolean.class, "ebookPlusAvailable", false, "EBOOK_PLUS_AVAILABLE");
    }

    /**
     * Course keeps no session reference, so the shown code of this DAO does not depend on which
     * constructor was used.
     */
    public CourseDao(DaoConfig config) {
        super(config);
    }

    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "COURSE", so
        // calling it again is harmless; with false it fails if the table exists. The same prefix
        // is reused for the index statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id uses AUTOINCREMENT, so SQLite does not reuse ids of deleted rows. The NOT NULL
        // columns match the primitive fields and the not-null strings.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remoteId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"PUBLISHER\" TEXT NOT NULL ," + // 3: publisher
                "\"DESCRIPTION\" TEXT NOT NULL ," + // 4: description
                "\"ICON\" TEXT," + // 5: icon
                "\"SELF_ASSESSMENT_PICTURE\" TEXT," + // 6: selfAssessmentPicture
                "\"VERSION\" INTEGER NOT NULL ," + // 7: version
                "\"TYPE\" TEXT NOT NULL ," + // 8: type
                "\"FULL_COURSE_ID\" INTEGER," + // 9: fullCourseId
                "\"FULL_COURSE_PRODUCT_ID\" TEXT," + // 10: fullCourseProductId
                "\"FONT_SIZE\" TEXT NOT NULL ," + // 11: fontSize
                "\"BOOK_URL\" TEXT," + // 12: bookUrl
                "\"PRODUCT_URL\" TEXT," + // 13: productUrl
                "\"CLASS_NAME\" TEXT," + // 14: className
                "\"COURSE_ID\" INTEGER," + // 15: courseId
                "\"STORE_CLASS_COURSE_ID\" INTEGER," + // 16: storeClassCourseId
                "\"STORE_DEMO_CLASS_COURSE_ID\" INTEGER," + // 17: storeDemoClassCourseId
                "\"EBOOK_PLUS_AVAILABLE\" BIT);"); // 18: ebookPlusAvailable
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_COURSE_REMOTE_ID" +
                " ON \"COURSE\" (\"REMOTE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this is DROP TABLE IF EXISTS "COURSE" and does nothing when the table
        // is missing; SQLite removes the REMOTE_ID index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first matters because the statement object is reused: any parameter skipped below
     * for a null field must read as NULL, not keep the previous entity's value. Parameter numbers
     * are the Property index plus one, because SQLite parameters start at 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Course entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the insert stores NULL into the INTEGER PRIMARY KEY and
        // SQLite picks a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        // Bound without a null check, relying on the not-null contract of title, publisher and
        // description.
        stmt.bindString(3, entity.getTitle());
        stmt.bindString(4, entity.getPublisher());
        stmt.bindString(5, entity.getDescription());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }

        String selfAssessmentPicture = entity.getSelfAssessmentPicture();
        if (selfAssessmentPicture != null) {
            stmt.bindString(7, selfAssessmentPicture);
        }
        // The int version is widened to long for binding.
        stmt.bindLong(8, entity.getVersion());
        stmt.bindString(9, entity.getType());

        Long fullCourseId = entity.getFullCourseId();
        if (fullCourseId != null) {
            stmt.bindLong(10, fullCourseId);
        }

        String fullCourseProductId = entity.getFullCourseProductId();
        if (fullCourseProductId != null) {
            stmt.bindString(11, fullCourseProductId);
        }
        stmt.bindString(12, entity.getFontSize());

        String bookUrl = entity.getBookUrl();
        if (bookUrl != null) {
            stmt.bindString(13, bookUrl);
        }

        String productUrl = entity.getProductUrl();
        if (productUrl != null) {
            stmt.bindString(14, productUrl);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(15, className);
        }

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(16, courseId);
        }

        Long storeClassCourseId = entity.getStoreClassCourseId();
        if (storeClassCourseId != null) {
            stmt.bindLong(17, storeClassCourseId);
        }

        Long storeDemoClassCourseId = entity.getStoreDemoClassCourseId();
        if (storeDemoClassCourseId != null) {
            stmt.bindLong(18, storeDemoClassCourseId);
        }

        Boolean ebookPlusAvailable = entity.getEbookPlusAvailable();
        if (ebookPlusAvailable != null) {
            // true binds 1 and false binds 0; null stays unbound and is stored as NULL.
            stmt.bindLong(19, ebookPlusAvailable ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; a change
     * to one overload must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindString(3, entity.getTitle());
        stmt.bindString(4, entity.getPublisher());
        stmt.bindString(5, entity.getDescription());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }

        String selfAssessmentPicture = entity.getSelfAssessmentPicture();
        if (selfAssessmentPicture != null) {
            stmt.bindString(7, selfAssessmentPicture);
        }
        stmt.bindLong(8, entity.getVersion());
        stmt.bindString(9, entity.getType());

        Long fullCourseId = entity.getFullCourseId();
        if (fullCourseId != null) {
            stmt.bindLong(10, fullCourseId);
        }

        String fullCourseProductId = entity.getFullCourseProductId();
        if (fullCourseProductId != null) {
            stmt.bindString(11, fullCourseProductId);
        }
        stmt.bindString(12, entity.getFontSize());

        String bookUrl = entity.getBookUrl();
        if (bookUrl != null) {
            stmt.bindString(13, bookUrl);
        }

        String productUrl = entity.getProductUrl();
        if (productUrl != null) {
            stmt.bindString(14, productUrl);
        }

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(15, className);
        }

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(16, courseId);
        }

        Long storeClassCourseId = entity.getStoreClassCourseId();
        if (storeClassCourseId != null) {
            stmt.bindLong(17, storeClassCourseId);
        }

        Long storeDemoClassCourseId = entity.getStoreDemoClassCourseId();
        if (storeDemoClassCourseId != null) {
            stmt.bindLong(18, storeDemoClassCourseId);
        }

        Boolean ebookPlusAvailable = entity.getEbookPlusAvailable();
        if (ebookPlusAvailable != null) {
            stmt.bindLong(19, ebookPlusAvailable ? 1L: 0L);
        }
    }

    /**
     * The key is the _id column at offset+0; NULL yields null instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Course readEntity(Cursor cursor, int offset) {
        // Values are passed to the constructor in column order. The offset lets the Course columns
        // start at a position other than 0 in the cursor. NOT NULL columns are read directly, and
        // nullable ones go through isNull so NULL becomes null rather than 0 or an empty value.
        // For ebookPlusAvailable any non-zero value reads as true.
        Course entity = new Course( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // remoteId
                cursor.getString(offset + 2), // title
                cursor.getString(offset + 3), // publisher
                cursor.getString(offset + 4), // description
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // selfAssessmentPicture
                cursor.getInt(offset + 7), // version
                cursor.getString(offset + 8), // type
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // fullCourseId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fullCourseProductId
                cursor.getString(offset + 11), // fontSize
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bookUrl
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // productUrl
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // className
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // courseId
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // storeClassCourseId
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // storeDemoClassCourseId
                cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0 // ebookPlusAvailable
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        // Fills an existing instance with the same column mapping as the constructor-based
        // readEntity and overwrites every field, including resetting optional fields to null when
        // their column is NULL; the two readEntity methods must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setPublisher(cursor.getString(offset + 3));
        entity.setDescription(cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSelfAssessmentPicture(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVersion(cursor.getInt(offset + 7));
        entity.setType(cursor.getString(offset + 8));
        entity.setFullCourseId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setFullCourseProductId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFontSize(cursor.getString(offset + 11));
        entity.setBookUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProductUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClassName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCourseId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setStoreClassCourseId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setStoreDemoClassCourseId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        // Stored 1 gives true, 0 gives false and NULL gives null.
        entity.setEbookPlusAvailable(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
    }

    /**
     * Writes the new row id back into the entity: a Course inserted with a null id whose row gets
     * id 42 then returns 42 from getId, and hasKey becomes true.
     */
    @Override
    protected final Long updateKeyAfterInsert(Course entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity rather than throwing.
     */
    @Override
    public Long getKey(Course entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present, whether set by the caller or written back after insert.
     */
    @Override
    public boolean hasKey(Course entity) {
        return entity.getId() != null;
    }

    /**
     * Course is mutable, and both updateKeyAfterInsert and the in-place readEntity depend on
     * writing into existing instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

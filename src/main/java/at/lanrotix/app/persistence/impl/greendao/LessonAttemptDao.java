/*
 * Maps LessonAttempt entities to and from rows of the LESSON_ATTEMPT table for greenDAO, whose
 * base class calls these overrides from its insert, load, update and query paths. A property's
 * ordinal is its column position in createTable and the offset added in readKey and readEntity,
 * while bindValues uses ordinal plus one because statement parameters are one-based. Writes go
 * through bindValues and then updateKeyAfterInsert; loaded rows go through readEntity and then
 * attachEntity, which gives each entity the session its lazy lesson lookup and its delete, refresh
 * and update methods need.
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
 * DAO for table "LESSON_ATTEMPT".
 */
public class LessonAttemptDao extends AbstractDao<LessonAttempt, Long> {

    public static final String TABLENAME = "LESSON_ATTEMPT";

    /**
     * Properties of entity LessonAttempt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 must stay in step with the column order in createTable, the parameter
         * indices in both bindValues methods and the offsets in both readEntity methods;
         * reordering one alone shifts values into the wrong fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, long.class, "lessonId", false, "LESSON_ID");
        public final static Property Timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property Synced = new Property(3, boolean.class, "synced", false, "SYNCED");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
        public final static Property UserMail = new Property(5, String.class, "userMail", false, "USER_MAIL");
        public final static Property LastTimeNotified = new Property(6, java.util.Date.class, "lastTimeNotified", false, "LAST_TIME_NOTIFIED");
    }

    /**
     * Stays null when the single-argument constructor is used, so entities attached through such a
     * DAO have no session and their active-entity methods throw DaoException.
     */
    private DaoSession daoSession;

    public LessonAttemptDao(DaoConfig config) {
        super(config);
    }

    public LessonAttemptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Dates are stored as INTEGER milliseconds and the boolean as INTEGER; besides the key,
        // only USER_MAIL and LAST_TIME_NOTIFIED may be NULL, matching the two fields bindValues
        // binds conditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_ATTEMPT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 1: lessonId
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 2: timestamp
                "\"SYNCED\" INTEGER NOT NULL ," + // 3: synced
                "\"STATE\" TEXT NOT NULL ," + // 4: state
                "\"USER_MAIL\" TEXT," + // 5: userMail
                "\"LAST_TIME_NOTIFIED\" INTEGER);"); // 6: lastTimeNotified
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSON_ATTEMPT_LESSON_ID" +
                " ON \"LESSON_ATTEMPT\" (\"LESSON_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_ATTEMPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonAttempt entity) {
        // Statements are reused from row to row, so old bindings are cleared first; each parameter
        // skipped below is then NULL, which for parameter 1 lets AUTOINCREMENT pick the id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());
        // The timestamp must be non-null or getTime throws NullPointerException; a Date 1500 ms
        // after the epoch is stored as 1500.
        stmt.bindLong(3, entity.getTimestamp().getTime());
        // readEntity turns the stored 1 or 0 back into a boolean with getShort != 0.
        stmt.bindLong(4, entity.getSynced() ? 1L: 0L);
        stmt.bindString(5, entity.getState());

        String userMail = entity.getUserMail();
        if (userMail != null) {
            stmt.bindString(6, userMail);
        }

        java.util.Date lastTimeNotified = entity.getLastTimeNotified();
        if (lastTimeNotified != null) {
            stmt.bindLong(7, lastTimeNotified.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonAttempt entity) {
        // Binds the same seven parameters as the DatabaseStatement overload, but on Android's
        // SQLiteStatement; a column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLessonId());
        stmt.bindLong(3, entity.getTimestamp().getTime());
        stmt.bindLong(4, entity.getSynced() ? 1L: 0L);
        stmt.bindString(5, entity.getState());

        String userMail = entity.getUserMail();
        if (userMail != null) {
            stmt.bindString(6, userMail);
        }

        java.util.Date lastTimeNotified = entity.getLastTimeNotified();
        if (lastTimeNotified != null) {
            stmt.bindLong(7, lastTimeNotified.getTime());
        }
    }

    @Override
    protected final void attachEntity(LessonAttempt entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity; without it the entity's session
        // stays null and getLesson, delete, refresh and update throw.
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
    public LessonAttempt readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so with offset 3 lessonId comes
        // from column 4; NULL checks guard only the columns createTable leaves nullable.
        LessonAttempt entity = new LessonAttempt( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // lessonId
                new java.util.Date(cursor.getLong(offset + 2)), // timestamp
                cursor.getShort(offset + 3) != 0, // synced
                cursor.getString(offset + 4), // state
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userMail
                cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)) // lastTimeNotified
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, LessonAttempt entity, int offset) {
        // Overwrites every field of an existing instance in place rather than building a new one,
        // so references to that object see the reloaded values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.getLong(offset + 1));
        entity.setTimestamp(new java.util.Date(cursor.getLong(offset + 2)));
        entity.setSynced(cursor.getShort(offset + 3) != 0);
        entity.setState(cursor.getString(offset + 4));
        entity.setUserMail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastTimeNotified(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
    }

    @Override
    protected final Long updateKeyAfterInsert(LessonAttempt entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity: an attempt inserted with id null
        // that gets rowId 42 then returns 42 from getId.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LessonAttempt entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessonAttempt entity) {
        // An attempt that has not been inserted yet, with its id still null, counts as having no
        // key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

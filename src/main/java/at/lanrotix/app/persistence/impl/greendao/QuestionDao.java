/*
 * Maps Question objects to the QUESTION table through greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. For inserts and updates the base class calls a bindValues overload,
 * which fills statement parameters 1 to 9. To load rows it calls readKey and readEntity, which
 * read cursor columns offset+0 to offset+8. Properties, bindValues and readEntity list the columns
 * in the same order, so a column change has to touch all three. After an insert,
 * updateKeyAfterInsert writes the new row id back.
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
 * DAO for table "QUESTION".
 */
public class QuestionDao extends AbstractDao<Question, Long> {

    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: bindValues binds it at that number plus one,
         * and readEntity reads it at offset plus that number. Only Id is marked as primary key,
         * and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive-typed properties here and below map to NOT NULL columns, while Image, AudioUrl
         * and VideoUrl are nullable TEXT; Type is a String, but its column is also NOT NULL.
         */
        public final static Property RemoteId = new Property(1, long.class, "remoteId", false, "REMOTE_ID");
        public final static Property MaximumStars = new Property(2, int.class, "maximumStars", false, "MAXIMUM_STARS");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property LessonId = new Property(5, long.class, "lessonId", false, "LESSON_ID");
        public final static Property AudioUrl = new Property(6, String.class, "audioUrl", false, "AUDIO_URL");
        public final static Property VideoUrl = new Property(7, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property ShuffleInQuest = new Property(8, boolean.class, "shuffleInQuest", false, "SHUFFLE_IN_QUEST");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;

    public QuestionDao(DaoConfig config) {
        super(config);
    }

    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty prefix, both CREATE statements fail if the table or the LESSON_ID index
        // already exists, because the same prefix is applied to each.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER NOT NULL ," + // 1: remoteId
                "\"MAXIMUM_STARS\" INTEGER NOT NULL ," + // 2: maximumStars
                "\"TYPE\" TEXT NOT NULL ," + // 3: type
                "\"IMAGE\" TEXT," + // 4: image
                "\"LESSON_ID\" INTEGER NOT NULL ," + // 5: lessonId
                "\"AUDIO_URL\" TEXT," + // 6: audioUrl
                "\"VIDEO_URL\" TEXT," + // 7: videoUrl
                "\"SHUFFLE_IN_QUEST\" INTEGER NOT NULL );"); // 8: shuffleInQuest
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_LESSON_ID" +
                " ON \"QUESTION\" (\"LESSON_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Question entity) {
        // A compiled statement keeps its parameters between executions, so clearing first makes
        // every parameter skipped below (null id, image, audio or video URL) bind as NULL rather
        // than as the previous entity's value.
        stmt.clearBindings();

        // With a null id the _id parameter stays NULL, SQLite's AUTOINCREMENT picks the row id,
        // and updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindLong(3, entity.getMaximumStars());
        // Type is bound without a null check, matching its NOT NULL column, so it has to be set
        // before saving.
        stmt.bindString(4, entity.getType());

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
        stmt.bindLong(6, entity.getLessonId());

        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(7, audioUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(8, videoUrl);
        }
        // Stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.getShuffleInQuest() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Question entity) {
        // Same binding as the DatabaseStatement overload above, for the platform statement type;
        // the two have to stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemoteId());
        stmt.bindLong(3, entity.getMaximumStars());
        stmt.bindString(4, entity.getType());

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
        stmt.bindLong(6, entity.getLessonId());

        String audioUrl = entity.getAudioUrl();
        if (audioUrl != null) {
            stmt.bindString(7, audioUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(8, videoUrl);
        }
        stmt.bindLong(9, entity.getShuffleInQuest() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(Question entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's columns begin in the cursor,
        // e.g. 4 when four other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 to offset+8 in Properties order; with offset 2 the id comes
        // from column 2 and shuffleInQuest from column 10. Only id, image, audioUrl and videoUrl
        // are checked for SQL NULL.
        Question entity = new Question( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // remoteId
                cursor.getInt(offset + 2), // maximumStars
                cursor.getString(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
                cursor.getLong(offset + 5), // lessonId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // audioUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoUrl
                cursor.getShort(offset + 8) != 0 // shuffleInQuest
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.getLong(offset + 1));
        entity.setMaximumStars(cursor.getInt(offset + 2));
        entity.setType(cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLessonId(cursor.getLong(offset + 5));
        entity.setAudioUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShuffleInQuest(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Question entity, long rowId) {
        // rowId is the id SQLite assigned; e.g. an insert that produced row 42 leaves the entity
        // with id 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Question entity) {
        // Accepts null and returns null, whereas hasKey dereferences its argument straight away.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Question entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

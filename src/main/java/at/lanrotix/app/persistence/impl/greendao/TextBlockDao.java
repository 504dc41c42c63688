/*
 * Stores TextBlock entities in the SQLite table TEXT_BLOCK and reads them back. Entity fields go
 * to statements in column order in bindValues and come back from cursor offsets in readEntity, and
 * the Properties ordinals fix that order. Deep loading builds one SELECT that left-joins QUESTION,
 * ANSWER and BLOCK. loadCurrentDeep then reads each joined entity from the next run of columns.
 * The session passed to the two-argument constructor is shared state: attachEntity and every
 * deep-loading method read it.
 */
package at.lanrotix.app.persistence.impl.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "TEXT_BLOCK".
 */
public class TextBlockDao extends AbstractDao<TextBlock, Long> {

    /**
     * Table name, quoted the same way in createTable, dropTable and the FROM clause of
     * getSelectDeep.
     */
    public static final String TABLENAME = "TEXT_BLOCK";

    /**
     * Properties of entity TextBlock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 must match the column order in createTable, the bind indexes (ordinal
         * plus one) and the cursor offsets in readEntity. Only Id is flagged as the primary key
         * and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, long.class, "number", false, "NUMBER");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property Svg = new Property(4, String.class, "svg", false, "SVG");
        public final static Property QuestionId = new Property(5, long.class, "questionId", false, "QUESTION_ID");
        public final static Property AnswerId = new Property(6, Long.class, "answerId", false, "ANSWER_ID");
        public final static Property BlockId = new Property(7, Long.class, "blockId", false, "BLOCK_ID");
    }

    /**
     * Only the two-argument constructor sets this. attachEntity and the deep-loading methods read
     * the other DAOs through it.
     */
    private DaoSession daoSession;

    /**
     * Cached SELECT prefix for deep queries, built on the first call to getSelectDeep.
     */
    private String selectDeep;

    public TextBlockDao(DaoConfig config) {
        super(config);
    }

    public TextBlockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is also put before each CREATE INDEX, so with ifNotExists true the whole
        // method can run again on an existing schema.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NUMBER, TYPE and QUESTION_ID are NOT NULL, matching the fields that bindValues binds
        // without a null check. TEXT, SVG, ANSWER_ID and BLOCK_ID may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_BLOCK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUMBER\" INTEGER NOT NULL ," + // 1: number
                "\"TYPE\" TEXT NOT NULL ," + // 2: type
                "\"TEXT\" TEXT," + // 3: text
                "\"SVG\" TEXT," + // 4: svg
                "\"QUESTION_ID\" INTEGER NOT NULL ," + // 5: questionId
                "\"ANSWER_ID\" INTEGER," + // 6: answerId
                "\"BLOCK_ID\" INTEGER);"); // 7: blockId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TEXT_BLOCK_QUESTION_ID" +
                " ON \"TEXT_BLOCK\" (\"QUESTION_ID\" ASC);");
        // One index per foreign-key column, the same three columns that getSelectDeep joins on.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TEXT_BLOCK_ANSWER_ID" +
                " ON \"TEXT_BLOCK\" (\"ANSWER_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_TEXT_BLOCK_BLOCK_ID" +
                " ON \"TEXT_BLOCK\" (\"BLOCK_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_BLOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextBlock entity) {
        // Nullable fields are skipped when null, so clearing first stops a reused statement from
        // keeping the previous entity's value. A parameter left unbound is NULL in SQLite.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With no id, parameter 1 stays NULL, so AUTOINCREMENT picks the row id and
            // updateKeyAfterInsert writes it back.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNumber());
        // type must be non-null here, to match the NOT NULL TYPE column.
        stmt.bindString(3, entity.getType());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }

        String svg = entity.getSvg();
        if (svg != null) {
            stmt.bindString(5, svg);
        }
        stmt.bindLong(6, entity.getQuestionId());

        Long answerId = entity.getAnswerId();
        if (answerId != null) {
            stmt.bindLong(7, answerId);
        }

        Long blockId = entity.getBlockId();
        if (blockId != null) {
            stmt.bindLong(8, blockId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TextBlock entity) {
        // Same binding as the DatabaseStatement variant, with identical indexes; both must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNumber());
        stmt.bindString(3, entity.getType());

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }

        String svg = entity.getSvg();
        if (svg != null) {
            stmt.bindString(5, svg);
        }
        stmt.bindLong(6, entity.getQuestionId());

        Long answerId = entity.getAnswerId();
        if (answerId != null) {
            stmt.bindLong(7, answerId);
        }

        Long blockId = entity.getBlockId();
        if (blockId != null) {
            stmt.bindLong(8, blockId);
        }
    }

    @Override
    protected final void attachEntity(TextBlock entity) {
        super.attachEntity(entity);
        // Gives the entity the session so its relation accessors can load Question, Answer and
        // Block through it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's range at offset, and NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TextBlock readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the Property ordinals. Only nullable columns are checked
        // with isNull, and the NOT NULL columns are read directly.
        TextBlock entity = new TextBlock( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // number
                cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // svg
                cursor.getLong(offset + 5), // questionId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // answerId
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // blockId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TextBlock entity, int offset) {
        // Refreshes an existing instance in place with the same offset mapping as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.getLong(offset + 1));
        entity.setType(cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSvg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestionId(cursor.getLong(offset + 5));
        entity.setAnswerId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setBlockId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(TextBlock entity, long rowId) {
        // The database row id becomes the entity id; _id, as INTEGER PRIMARY KEY, is the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TextBlock entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TextBlock entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @SuppressWarnings("Duplicates")
    protected String getSelectDeep() {
        // Built once, then reused. The column order T, T0, T1, T2 fixes the offsets used by
        // loadCurrentDeep, so TEXT_BLOCK's 8 columns take cursor indexes 0 to 7 and QUESTION's
        // columns start at 8.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getQuestionDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getAnswerDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getBlockDao().getAllColumns());
            builder.append(" FROM TEXT_BLOCK T");
            // Left joins keep text blocks whose ANSWER_ID or BLOCK_ID is NULL. The joined columns
            // are then all NULL.
            builder.append(" LEFT JOIN QUESTION T0 ON T.\"QUESTION_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ANSWER T1 ON T.\"ANSWER_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN BLOCK T2 ON T.\"BLOCK_ID\"=T2.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append a clause right after FROM and
            // the joins.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected TextBlock loadCurrentDeep(Cursor cursor, boolean lock) {
        // The lock flag goes on to loadCurrent. loadAllDeepFromCursor passes false because it
        // already holds the identity scope lock.
        TextBlock entity = loadCurrent(cursor, 0, lock);
        // Joined columns begin right after this DAO's 8 columns.
        int offset = getAllColumns().length;

        Question question = loadCurrentOther(daoSession.getQuestionDao(), cursor, offset);
        // question is set only when found, but answer and block are set even when null, which
        // clears any earlier relation on the entity.
        if (question != null) {
            entity.setQuestion(question);
        }
        // Offsets advance by each joined DAO's column count, in the same order as the joins in
        // getSelectDeep.
        offset += daoSession.getQuestionDao().getAllColumns().length;

        Answer answer = loadCurrentOther(daoSession.getAnswerDao(), cursor, offset);
        entity.setAnswer(answer);
        offset += daoSession.getAnswerDao().getAllColumns().length;

        Block block = loadCurrentOther(daoSession.getBlockDao(), cursor, offset);
        entity.setBlock(block);

        return entity;
    }

    public TextBlock loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key comparison on alias T with a placeholder, which the key string
        // fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // No row gives null, and more than one row throws IllegalStateException. The finally
            // block closes the cursor in both cases and on success.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads all available rows from the given cursor and returns a list of new TextBlock objects.
     */
    public List<TextBlock> loadAllDeepFromCursor(Cursor cursor) {
        // The row count presizes both the list and the identity scope.
        int count = cursor.getCount();
        List<TextBlock> list = new ArrayList<TextBlock>(count);

        // An empty cursor returns an empty list, and the identity scope is never locked.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch, not per row, and the finally block
                // unlocks it even if reading a row throws.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    protected List<TextBlock> loadDeepAllAndCloseCursor(Cursor cursor) {
        // The cursor is closed whether loading succeeds or throws.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<TextBlock> queryDeep(String where, String... selectionArg) {
        // where is appended as is after the joins, so it must begin with its keyword (for example
        // "WHERE ") and refer to the aliases T, T0, T1 and T2. selectionArg fills its
        // placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}

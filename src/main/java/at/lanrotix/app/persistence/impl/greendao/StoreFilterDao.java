/*
 * Maps StoreFilter objects to the STORE_FILTER table through greenDAO's AbstractDao. bindValues
 * fills statement parameters 1 to 5 for inserts and updates. readKey and readEntity rebuild
 * entities from cursor columns offset+0 to offset+4, and updateKeyAfterInsert stores the new row
 * id. Unlike QuestionDao, it keeps no DaoSession of its own and does not override attachEntity.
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
 * DAO for table "STORE_FILTER".
 */
public class StoreFilterDao extends AbstractDao<StoreFilter, Long> {

    public static final String TABLENAME = "STORE_FILTER";

    /**
     * Properties of entity StoreFilter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
        /**
         * Boxed Boolean, so the flag has three states: null, true and false, stored as NULL, 1 and
         * 0 in a BIT column.
         */
        public final static Property IsActive = new Property(4, Boolean.class, "isActive", false, "IS_ACTIVE");
    }

    public StoreFilterDao(DaoConfig config) {
        super(config);
    }

    public StoreFilterDao(DaoConfig config, DaoSession daoSession) {
        // The session goes to the base class only; no field keeps it here.
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same optional IF NOT EXISTS prefix goes on the table and on all three indexes, on
        // KEY, IS_ACTIVE and CATEGORY.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_FILTER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT NOT NULL ," + // 1: key
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"CATEGORY\" TEXT NOT NULL ," + // 3: category
                "\"IS_ACTIVE\" BIT);"); // 4: isActive
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STORE_FILTER_KEY" +
                " ON \"STORE_FILTER\" (\"KEY\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STORE_FILTER_IS_ACTIVE" +
                " ON \"STORE_FILTER\" (\"IS_ACTIVE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STORE_FILTER_CATEGORY" +
                " ON \"STORE_FILTER\" (\"CATEGORY\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_FILTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreFilter entity) {
        // Clears the previous execution's parameters so that an unbound id or isActive ends up
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Key, name and category are bound without null checks, matching their NOT NULL columns.
        stmt.bindString(2, entity.getKey());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getCategory());

        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            // A null isActive leaves parameter 5 unbound, so it is NULL and the three states stay
            // apart; false binds 0, not NULL.
            stmt.bindLong(5, isActive ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreFilter entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; change both
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getKey());
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getCategory());

        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindLong(5, isActive ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public StoreFilter readEntity(Cursor cursor, int offset) {
        // A NULL IS_ACTIVE comes back as null rather than false; any non-zero value, e.g. 1,
        // becomes true.
        StoreFilter entity = new StoreFilter( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // key
                cursor.getString(offset + 2), // name
                cursor.getString(offset + 3), // category
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // isActive
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, StoreFilter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setCategory(cursor.getString(offset + 3));
        // Same three-way mapping as the constructor-based readEntity, written into an existing
        // instance.
        entity.setIsActive(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(StoreFilter entity, long rowId) {
        // Copies the SQLite row id into the entity, so later updates and deletes can find the row
        // by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StoreFilter entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreFilter entity) {
        // Throws NullPointerException on a null entity, unlike getKey, which returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps Account objects to rows of the ACCOUNT table through greenDAO's AbstractDao, which calls
 * these hooks for its generic insert, update, load and query operations. The static createTable
 * and dropTable manage the schema. The two bindValues overloads copy an entity's fields into
 * statement slots 1 to 11 for writing, and readKey and the two readEntity methods turn a cursor
 * row back into a key or an entity. Property ordinals, column order in createTable, bind positions
 * (ordinal plus one) and cursor offsets all line up, so a column that is added or moved must
 * change in every one of them together. The DAO stores no DaoSession, so the Account objects it
 * loads are not handed one.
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
 * DAO for table "ACCOUNT".
 */
public class AccountDao extends AbstractDao<Account, Long> {

    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity Account.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag, and maps to the _id column. Each
         * ordinal equals the cursor offset readEntity uses for that field and is one less than its
         * bind position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Identifier = new Property(1, String.class, "identifier", false, "IDENTIFIER");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        public final static Property Token = new Property(4, String.class, "token", false, "TOKEN");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property PhoneNumber = new Property(6, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "NICKNAME");
        /**
         * Age is a boxed Integer, so an absent age is stored as SQL NULL rather than 0.
         */
        public final static Property Age = new Property(8, Integer.class, "age", false, "AGE");
        public final static Property Country = new Property(9, String.class, "country", false, "COUNTRY");
        public final static Property AuthenticationCode = new Property(10, String.class, "authenticationCode", false, "AUTHENTICATION_CODE");
    }

    public AccountDao(DaoConfig config) {
        super(config);
    }

    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ACCOUNT" (...),
        // so calling it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IDENTIFIER and TOKEN are the only NOT NULL text columns, and bindValues binds them
        // without a null check, so both must be set on an entity before it is written. _id is
        // AUTOINCREMENT, so SQLite picks the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IDENTIFIER\" TEXT NOT NULL ," + // 1: identifier
                "\"FIRST_NAME\" TEXT," + // 2: firstName
                "\"LAST_NAME\" TEXT," + // 3: lastName
                "\"TOKEN\" TEXT NOT NULL ," + // 4: token
                "\"EMAIL\" TEXT," + // 5: email
                "\"PHONE_NUMBER\" TEXT," + // 6: phoneNumber
                "\"NICKNAME\" TEXT," + // 7: nickname
                "\"AGE\" INTEGER," + // 8: age
                "\"COUNTRY\" TEXT," + // 9: country
                "\"AUTHENTICATION_CODE\" TEXT);"); // 10: authenticationCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is absent. In either case every ACCOUNT
        // row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        // The compiled statement is reused between entities. Clearing it first makes every slot
        // skipped below for a null field bind as SQL NULL instead of keeping the previous entity's
        // value, e.g. an account without an email written right after one that has an email.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so the row gets NULL for _id and SQLite assigns the
        // next AUTOINCREMENT key, which updateKeyAfterInsert then stores back on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because the column is NOT NULL; the identifier must not be
        // null when an entity is written.
        stmt.bindString(2, entity.getIdentifier());

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
        // Token is bound unconditionally like identifier, matching its NOT NULL column.
        stmt.bindString(5, entity.getToken());

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }

        Integer age = entity.getAge();
        if (age != null) {
            // The Integer age is widened to long for binding; SQLite keeps it in the INTEGER
            // column and readEntity reads it back with getInt.
            stmt.bindLong(9, age);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(10, country);
        }

        String authenticationCode = entity.getAuthenticationCode();
        if (authenticationCode != null) {
            stmt.bindString(11, authenticationCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getIdentifier());

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
        stmt.bindString(5, entity.getToken());

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(7, phoneNumber);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(8, nickname);
        }

        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(9, age);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(10, country);
        }

        String authenticationCode = entity.getAuthenticationCode();
        if (authenticationCode != null) {
            stmt.bindString(11, authenticationCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. It is 0 for a plain
        // select and larger when the columns follow others in a joined row. A NULL _id yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Account readEntity(Cursor cursor, int offset) {
        // Columns are read in ordinal order starting at offset. Identifier and token skip the
        // isNull test because their columns are NOT NULL, while every nullable column maps SQL
        // NULL to a Java null, so age stays null instead of becoming 0.
        Account entity = new Account( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // identifier
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
                cursor.getString(offset + 4), // token
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phoneNumber
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nickname
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // age
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // country
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // authenticationCode
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // Refills an existing instance in place, column for column like the constructor path, so a
        // cached object can be refreshed without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdentifier(cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoneNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNickname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAge(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCountry(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuthenticationCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so an entity inserted with a
        // null id afterwards reports that key through getKey and hasKey.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Account entity) {
        // Tolerates a null entity by returning null, whereas hasKey below dereferences its
        // argument and needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Account entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for Account rows.
        return true;
    }

}

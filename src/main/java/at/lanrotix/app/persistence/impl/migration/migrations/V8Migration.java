package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

/**
 * last_time_notified is nullable with no default, so existing attempts start with NULL. Every
 * ACCOUNT column is NOT NULL, so inserts must supply all four values.
 */
public class V8Migration implements Migration {
    /*
     * add field to LESSON_ATTEMPT (last_time_notified INTEGER)
     * add ACCOUNT table
     */
    @Override public void apply(SQLiteDatabase db) {
        // add field to LESSON_ATTEMPT
        db.execSQL("ALTER TABLE lesson_attempt ADD COLUMN last_time_notified INTEGER;");

        // add ACCOUNT
        db.execSQL("CREATE TABLE \"ACCOUNT\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"IDENTIFIER\" TEXT NOT NULL ," +
            "\"FIRST_NAME\" TEXT NOT NULL ," +
            "\"LAST_NAME\" TEXT NOT NULL ," +
            "\"TOKEN\" TEXT NOT NULL );");
    }
}

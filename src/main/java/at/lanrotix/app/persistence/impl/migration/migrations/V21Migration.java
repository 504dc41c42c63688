/*
 * Creates the LESSON_TAG table with a unique index on LESSON_ID and TYPE, so a lesson can hold a
 * given tag type at most once and a duplicate insert fails.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V21Migration implements Migration {


    @Override
    public void apply(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE \"LESSON_TAG\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TYPE\" TEXT NOT NULL ,\"LESSON_ID\" INTEGER NOT NULL );");
        db.execSQL("CREATE UNIQUE INDEX IDX_LESSON_TAG_LESSON_ID_TYPE ON \"LESSON_TAG\" (\"LESSON_ID\" ASC,\"TYPE\" ASC);");
    }

}

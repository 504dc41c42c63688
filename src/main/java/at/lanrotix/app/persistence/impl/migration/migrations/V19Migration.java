/*
 * Adds a nullable book_url TEXT column to lesson, separate from the course column of the same
 * name; existing lessons read NULL.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V19Migration implements Migration {
    @Override public void apply(SQLiteDatabase db) {
        db.compileStatement("ALTER TABLE \"lesson\" ADD COLUMN \"book_url\" TEXT").executeUpdateDelete();
    }
}

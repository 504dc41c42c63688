/*
 * Adds an integer has_unlimited_ticket flag to course_status; SQLite only accepts a NOT NULL added
 * column with a non-null default, and DEFAULT 0 also gives every existing row 0.
 */
package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

internal class V26Migration : Migration {
    override fun apply(db: SQLiteDatabase) {
        // add col to course status
        db.compileStatement("ALTER TABLE \"course_status\" ADD COLUMN \"has_unlimited_ticket\" " +
                "INTEGER NOT NULL DEFAULT 0").executeUpdateDelete()
    }
}

package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

/**
 * migration to add new collapsed column to category
 */
internal class V32Migration : Migration {
    override fun apply(db: SQLiteDatabase) {
        // SQLite needs a default when adding a NOT NULL column, so existing categories get -1.
        db.execSQL("ALTER TABLE \"CATEGORY\" ADD COLUMN \"COLLAPSED\" INTEGER NOT NULL DEFAULT -1")
    }
}

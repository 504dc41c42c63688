package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

/**
 * migration to add new congrats shown column to category
 */
internal class V30Migration : Migration {
    override fun apply(db: SQLiteDatabase) {
        // SQLite gives BIT numeric affinity. Existing categories get 0, and NULL stays allowed.
        db.execSQL("ALTER TABLE \"CATEGORY\" ADD COLUMN \"CONGRATS_SHOWN\" BIT DEFAULT 0")
    }
}

package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

/**
 * migration to add new age and country columns to account
 */
internal class V29Migration : Migration {
    /**
     * Both columns are nullable with no default, so existing accounts read AGE and COUNTRY as
     * NULL.
     */
    override fun apply(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE \"ACCOUNT\" ADD COLUMN \"AGE\" INTEGER")
        db.execSQL("ALTER TABLE \"ACCOUNT\" ADD COLUMN \"COUNTRY\" TEXT")
    }
}

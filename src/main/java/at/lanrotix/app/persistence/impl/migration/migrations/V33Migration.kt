package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

/**
 * migration to add new self assessment picture column to course
 */
internal class V33Migration : Migration {
    override fun apply(db: SQLiteDatabase) {
        // Nullable with no default, so existing courses read SELF_ASSESSMENT_PICTURE as NULL.
        db.execSQL("ALTER TABLE \"COURSE\" ADD COLUMN \"SELF_ASSESSMENT_PICTURE\" TEXT")
    }
}

package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

/**
 * migration to add new ebook_plus_available column to course
 */
internal class V34Migration : Migration {
    override fun apply(db: SQLiteDatabase) {
        // DEFAULT NULL leaves existing courses with NULL, not 0, in this column.
        db.execSQL("ALTER TABLE \"COURSE\" ADD COLUMN \"EBOOK_PLUS_AVAILABLE\" BIT DEFAULT NULL")
    }
}

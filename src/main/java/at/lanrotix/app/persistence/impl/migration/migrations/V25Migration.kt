package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

internal class V25Migration : Migration {
    /**
     * SQLite needs a default when adding a NOT NULL column, so existing questions get 0.
     */
    override fun apply(db: SQLiteDatabase) {
        // Adds the column shuffle_in_quest to question, defaulting all questions to not shuffleable
        db.compileStatement("ALTER TABLE \"question\" ADD COLUMN \"shuffle_in_quest\""
                + " INTEGER NOT NULL DEFAULT 0").executeUpdateDelete()
    }
}

/*
 * Extends the account table with two nullable TEXT columns; with no default given, every existing
 * row reads NULL in both.
 */
package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

internal class V24Migration : Migration {
    override fun apply(db: SQLiteDatabase) {
        // Adds the columns email and phone_number to account
        db.compileStatement("ALTER TABLE \"account\" ADD COLUMN \"email\" TEXT").executeUpdateDelete()
        // A second statement is needed because SQLite's ADD COLUMN adds only one column per
        // statement.
        db.compileStatement("ALTER TABLE \"account\" ADD COLUMN \"phone_number\" TEXT").executeUpdateDelete()
    }
}

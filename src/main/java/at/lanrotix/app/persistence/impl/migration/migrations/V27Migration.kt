/*
 * Rebuilds ACCOUNT with two new nullable columns, NICKNAME and AUTHENTICATION_CODE, by creating
 * ACCOUNT_NEW, filling it from ACCOUNT through MigrationHelper.copy, dropping ACCOUNT and renaming
 * ACCOUNT_NEW in its place. The order is required: the copy has to read ACCOUNT before the drop
 * removes it.
 */
package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration
import at.lanrotix.app.persistence.impl.migration.MigrationHelper

class V27Migration : Migration {
    override fun apply(db: SQLiteDatabase) {
        // IDENTIFIER and TOKEN are NOT NULL here, so any row written into ACCOUNT_NEW must carry
        // values for both.
        db.compileStatement("""
            CREATE TABLE "ACCOUNT_NEW" (
                "_id" INTEGER PRIMARY KEY AUTOINCREMENT ,
                "IDENTIFIER" TEXT NOT NULL,
                "FIRST_NAME" TEXT,
                "LAST_NAME" TEXT,
                "TOKEN" TEXT NOT NULL,
                "EMAIL" TEXT,
                "PHONE_NUMBER" TEXT,
                "NICKNAME" TEXT,
                "AUTHENTICATION_CODE" TEXT
                );""".trimIndent())
                .executeUpdateDelete()
        // The two null entries match in count the two new columns, which the list of seven column
        // names shared by both tables leaves out.
        db.compileStatement(
                MigrationHelper.copy(
                        "ACCOUNT",
                        "ACCOUNT_NEW",
                        listOf("_id",
                                "IDENTIFIER",
                                "FIRST_NAME",
                                "LAST_NAME",
                                "TOKEN",
                                "EMAIL",
                                "PHONE_NUMBER"),
                        listOf("NICKNAME",
                                "AUTHENTICATION_CODE"),
                        listOf(null,
                                null)
                )
        ).executeUpdateDelete()

        // Dropping ACCOUNT frees the name so the rename below can take it.
        db.compileStatement(MigrationHelper.dropTableIfExists("ACCOUNT"))
                .executeUpdateDelete()
        db.compileStatement(MigrationHelper.renameTable("ACCOUNT_NEW", "ACCOUNT"))
                .executeUpdateDelete()
    }
}

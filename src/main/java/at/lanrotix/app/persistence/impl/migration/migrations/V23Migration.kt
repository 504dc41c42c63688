package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

/**
 * Rebuilds COURSE_STATUS so COURSE_ID becomes UNIQUE, since SQLite's ALTER TABLE cannot add that
 * constraint to an existing column.
 */
internal class V23Migration : Migration {
    /**
     * Columns are copied by name, so the old table must have these four columns.
     * Rows sharing a COURSE_ID collapse to the last one inserted.
     */
    override fun apply(db: SQLiteDatabase) {
        // delete the index
        db.compileStatement("DROP INDEX \"IDX_COURSE_STATUS_COURSE_ID\"").executeUpdateDelete()

        // create temp table
        db.compileStatement("""
            CREATE TABLE "COURSE_STATUS_NEW" (
                "_id" INTEGER PRIMARY KEY AUTOINCREMENT ,
                "ARCHIVED" INTEGER NOT NULL ,
                "CLASS_ACTIVE" INTEGER NOT NULL ,
                "COURSE_ID" INTEGER NOT NULL UNIQUE
                );
            """).executeUpdateDelete()

        // copy old data
        db.compileStatement("INSERT OR REPLACE INTO \"COURSE_STATUS_NEW\" (\"_id\", \"ARCHIVED\", \"CLASS_ACTIVE\", \"COURSE_ID\") " +
                "SELECT \"_id\", \"ARCHIVED\", \"CLASS_ACTIVE\", \"COURSE_ID\" FROM \"COURSE_STATUS\" ")
                .executeUpdateDelete()

        // delete old table
        db.compileStatement("DROP TABLE \"COURSE_STATUS\"").executeUpdateDelete()

        // rename the new table
        db.compileStatement("ALTER TABLE \"COURSE_STATUS_NEW\" RENAME TO \"COURSE_STATUS\"").executeUpdateDelete()
    }
}

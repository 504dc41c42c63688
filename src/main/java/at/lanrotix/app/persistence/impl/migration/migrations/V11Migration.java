/*
 * Adds a NOT NULL FONT_SIZE column to COURSE by rebuilding the table: rename to a temporary name,
 * drop the index, create the new table and index, copy rows with FONT_SIZE set to medium, then
 * drop the temporary table. The order matters, because the copy reads the renamed table and the
 * final drop removes it.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

import java.util.Arrays;
import java.util.Collections;

import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.copy;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.dropIndex;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.dropTable;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.getTempName;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.quote;
import static at.lanrotix.app.persistence.impl.migration.MigrationHelper.renameTable;

public class V11Migration implements Migration {
    @Override public void apply(SQLiteDatabase db) {
        // add ``FONT_SIZE`` to ``COURSE``
        final String tempCourse = getTempName("COURSE");

        db.execSQL(renameTable("COURSE", tempCourse));
        // The renamed table keeps this index under its global name, so it is dropped before the
        // same name is created on the new table.
        db.execSQL(dropIndex("IDX_COURSE_REMOTE_ID"));
        // Same columns as the COURSE table built in V10Migration plus FONT_SIZE, and the column
        // lists in the copy below must match these names.
        db.execSQL("CREATE TABLE " + quote("COURSE") + " (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"REMOTE_ID\" INTEGER NOT NULL ," +
            "\"TITLE\" TEXT NOT NULL ," +
            "\"PUBLISHER\" TEXT NOT NULL ," +
            "\"DESCRIPTION\" TEXT NOT NULL ," +
            "\"ICON\" TEXT," +
            "\"VERSION\" INTEGER NOT NULL ," +
            "\"TYPE\" TEXT NOT NULL ," +
            "\"FULL_COURSE_ID\" INTEGER," +
            "\"FULL_COURSE_PRODUCT_ID\" TEXT," +
            "\"FONT_SIZE\" TEXT NOT NULL " +
            ");");
        db.execSQL(
            "CREATE INDEX " + quote("IDX_COURSE_REMOTE_ID") + " ON " + quote("COURSE") +
                " (\"REMOTE_ID\");"
        );
        // Ten columns are carried over. FONT_SIZE has no default in the table, so every existing
        // course gets medium here.
        db.execSQL(copy(
            tempCourse,
            "COURSE",
            Arrays.asList(
                "_id",
                "REMOTE_ID",
                "TITLE",
                "PUBLISHER",
                "DESCRIPTION",
                "ICON",
                "VERSION",
                "TYPE",
                "FULL_COURSE_ID",
                "FULL_COURSE_PRODUCT_ID"
            ),
            Collections.singletonList("FONT_SIZE"),
            Collections.singletonList("\"medium\"")
        ));
        db.execSQL(dropTable(tempCourse));
    }
}

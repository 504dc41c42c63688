/*
 * Runs its schema steps in a fixed order. First the two new status tables are created, each with
 * an index on its parent id. Then COURSE and LESSON are each rebuilt: the old table is renamed to
 * a temporary name, its indexes are dropped, the new table and indexes are created, rows are
 * copied across and the temporary table is dropped. Each copy must come after the create and
 * before the drop, because it reads the renamed table and writes the new one.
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

/**
 * Adds the course and lesson status tables, adds a version to courses and rebuilds the lesson table.
 */
public class V9Migration implements Migration {
    @Override public void apply(SQLiteDatabase db) {
        // add ``COURSE_STATUS`` table
        db.execSQL("CREATE TABLE \"COURSE_STATUS\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"ARCHIVED\" INTEGER NOT NULL ," +
            "\"COURSE_ID\" INTEGER NOT NULL );");
        // The index is not unique, so nothing here stops a course from having several status rows.
        db.execSQL("CREATE INDEX IDX_COURSE_STATUS_COURSE_ID ON COURSE_STATUS (\"COURSE_ID\");");

        // add ``LESSON_STATUS`` table
        db.execSQL("CREATE TABLE \"LESSON_STATUS\" (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"DEADLINE\" INTEGER NOT NULL ," +
            "\"LESSON_ID\" INTEGER NOT NULL );");
        db.execSQL("CREATE INDEX IDX_LESSON_STATUS_LESSON_ID ON LESSON_STATUS (\"LESSON_ID\");");

        // add ``VERSION`` to ``COURSE``
        final String tempCourse = getTempName("COURSE");

        db.execSQL(renameTable("COURSE", tempCourse));
        // Index names are global in SQLite and stay with the renamed table, so this one is dropped
        // before the same name is created on the new COURSE.
        db.execSQL(dropIndex("IDX_COURSE_REMOTE_ID"));
        // VERSION is new and NOT NULL without a default, so the copy below has to supply a value
        // for it.
        db.execSQL("CREATE TABLE " + quote("COURSE") + " (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"REMOTE_ID\" INTEGER NOT NULL UNIQUE ," +
            "\"TITLE\" TEXT NOT NULL ," +
            "\"PUBLISHER\" TEXT NOT NULL ," +
            "\"DESCRIPTION\" TEXT NOT NULL ," +
            "\"ICON\" TEXT," +
            "\"DEMO\" INTEGER NOT NULL ," +
            "\"VERSION\" INTEGER NOT NULL );");
        db.execSQL(
            "CREATE INDEX " + quote("IDX_COURSE_REMOTE_ID") + " ON " + quote("COURSE") +
                " (\"REMOTE_ID\");"
        );
        // Every existing course gets VERSION -1, given in the third list at the same position as
        // VERSION in the second.
        db.execSQL(copy(
            tempCourse,
            "COURSE",
            Arrays.asList("_id", "REMOTE_ID", "TITLE", "PUBLISHER", "DESCRIPTION", "ICON", "DEMO"),
            Collections.singletonList("VERSION"),
            Collections.singletonList(-1)
        ));
        db.execSQL(dropTable(tempCourse));

        // recreate ``LESSON`` keeping only the listed columns
        final String tempLesson = getTempName("LESSON");

        db.execSQL(renameTable("LESSON", tempLesson));
        // Both LESSON indexes are dropped for the same global name reason and are recreated on the
        // new table below.
        db.execSQL(dropIndex("IDX_LESSON_CATEGORY_ID"));
        db.execSQL(dropIndex("IDX_LESSON_REMOTE_ID_CATEGORY_ID"));
        // Only four columns remain. Any other column of the old LESSON is not listed in the copy
        // and is lost when the temporary table is dropped.
        db.execSQL("CREATE TABLE " + quote("LESSON") + " (" +
            "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "\"REMOTE_ID\" INTEGER NOT NULL ," +
            "\"TITLE\" TEXT NOT NULL ," +
            "\"CATEGORY_ID\" INTEGER NOT NULL );");
        db.execSQL("CREATE INDEX " + quote("IDX_LESSON_CATEGORY_ID") + " ON " + quote("LESSON") +
            " (\"CATEGORY_ID\");");
        // A remote id may repeat across categories but only once within a single category.
        db.execSQL("CREATE UNIQUE INDEX " + quote("IDX_LESSON_REMOTE_ID_CATEGORY_ID") + " ON " +
            quote("LESSON") + " (\"REMOTE_ID\",\"CATEGORY_ID\");");
        // Both new-column lists are empty because the new LESSON adds no column; only the four
        // listed columns are copied.
        db.execSQL(copy(
            tempLesson, "LESSON", Arrays.asList("_id", "REMOTE_ID", "TITLE", "CATEGORY_ID"),
            Collections.emptyList(), Collections.emptyList()
        ));
        db.execSQL(dropTable(tempLesson));
    }
}

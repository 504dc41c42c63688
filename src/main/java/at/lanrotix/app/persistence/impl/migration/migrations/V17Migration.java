/*
 * Adds three nullable INTEGER columns to course: course_id, store_class_course_id and
 * store_demo_class_course_id. Each is run as its own statement, and existing courses read NULL in
 * all three.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V17Migration implements Migration {
    @Override public void apply(SQLiteDatabase db) {
        db.compileStatement("ALTER TABLE \"course\" ADD COLUMN \"course_id\" INTEGER").executeUpdateDelete();
        db.compileStatement("ALTER TABLE \"course\" ADD COLUMN \"store_class_course_id\" INTEGER").executeUpdateDelete();
        db.compileStatement("ALTER TABLE \"course\" ADD COLUMN \"store_demo_class_course_id\" INTEGER").executeUpdateDelete();
    }
}

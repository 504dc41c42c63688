/*
 * Adds a nullable class_active INTEGER column to course_status. Existing rows start as NULL, which
 * the UPDATE in V18Migration overwrites with 1.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V16Migration implements Migration {
    @Override public void apply(SQLiteDatabase db) {
            db.compileStatement("ALTER TABLE \"course_status\" ADD COLUMN \"class_active\" INTEGER").executeUpdateDelete();
    }
}

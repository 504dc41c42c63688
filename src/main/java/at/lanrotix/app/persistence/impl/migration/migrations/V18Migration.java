/*
 * Sets class_active to 1 on every course_status row. There is no WHERE clause, so rows holding
 * NULL or 0 alike become 1.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V18Migration implements Migration {
    @Override public void apply(SQLiteDatabase db) {
            // set all course classes active
            db.compileStatement("UPDATE \"course_status\" SET \"class_active\" = 1").executeUpdateDelete();
    }
}

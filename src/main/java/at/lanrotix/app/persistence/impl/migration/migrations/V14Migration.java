/*
 * Adds a nullable class_name TEXT column to course with no default, so existing rows read NULL.
 * Unlike V13Migration, a failing ALTER here is not caught and reaches the caller.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

public class V14Migration implements Migration {
    private static final Logger logger = LoggerFactory.getLogger(V14Migration.class);

    @Override public void apply(SQLiteDatabase db) {
            db.compileStatement("ALTER TABLE \"course\" ADD COLUMN \"class_name\" TEXT").executeUpdateDelete();
    }
}

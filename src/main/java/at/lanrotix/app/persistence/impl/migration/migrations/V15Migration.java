/*
 * Adds a nullable picture TEXT column to lesson, so existing lessons read NULL. An
 * SQLiteException, for example for a column already present, propagates out of apply.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

public class V15Migration implements Migration {
    private static final Logger logger = LoggerFactory.getLogger(V15Migration.class);

    @Override public void apply(SQLiteDatabase db) {
            db.compileStatement("ALTER TABLE \"lesson\" ADD COLUMN \"picture\" TEXT").executeUpdateDelete();
    }
}

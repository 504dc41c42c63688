/*
 * Adds book_url and product_url columns to course, each in its own try block. An SQLiteException
 * on one, such as when the column already exists, is logged and does not stop the other.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import at.lanrotix.app.persistence.impl.migration.Migration;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

public class V13Migration implements Migration {
    private static final Logger logger = LoggerFactory.getLogger(V13Migration.class);

    @Override public void apply(SQLiteDatabase db) {
        try {
            // The count returned by executeUpdateDelete is not used; only the schema change
            // matters.
            db.compileStatement("ALTER TABLE \"course\" ADD COLUMN \"book_url\" TEXT").executeUpdateDelete();
        } catch (SQLiteException e) {
            logger.error("Could not add column book_url, it probably already exists", e);
        }
        try {
            db.compileStatement("ALTER TABLE \"course\" ADD COLUMN \"product_url\" TEXT").executeUpdateDelete();
        } catch (SQLiteException e) {
            logger.error("Could not add column product_url, it probably already exists", e);
        }
    }
}

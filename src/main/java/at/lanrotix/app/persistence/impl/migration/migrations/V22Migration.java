/*
 * Adds a nullable video_url TEXT column to question with no default, so existing questions read
 * NULL.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V22Migration implements Migration {
    @Override
    public void apply(SQLiteDatabase db) {
        db.compileStatement("ALTER TABLE \"question\" ADD COLUMN \"video_url\" TEXT").executeUpdateDelete();
    }
}

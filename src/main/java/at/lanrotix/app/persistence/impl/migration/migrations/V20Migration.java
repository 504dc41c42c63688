/*
 * Adds a nullable audio_url TEXT column to question. Existing questions read NULL, and a failing
 * ALTER propagates to the caller.
 */
package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V20Migration implements Migration {
    @Override
    public void apply(SQLiteDatabase db) {
        db.compileStatement("ALTER TABLE \"question\" ADD COLUMN \"audio_url\" TEXT").executeUpdateDelete();
    }
}

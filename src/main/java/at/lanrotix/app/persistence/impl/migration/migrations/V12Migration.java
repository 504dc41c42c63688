package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V12Migration implements Migration {
    /**
     * Adds the course's book link. V13 adds it again where it is still missing, next to the
     * product link.
     */
    @Override public void apply(SQLiteDatabase db) {
        db.compileStatement("ALTER TABLE \"course\" ADD COLUMN \"book_url\" TEXT").executeUpdateDelete();
    }
}

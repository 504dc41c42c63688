package at.lanrotix.app.persistence.impl.migration.migrations;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.migration.Migration;

public class V7Migration implements Migration {
    /**
     * Removes orphaned text blocks. A row whose QUESTION_ID is NULL matches no question and is
     * deleted too.
     */
    @Override
    public void apply(SQLiteDatabase db) {
        // delete all text blocks whose questions no longer exist
        db.execSQL("DELETE FROM text_block WHERE NOT EXISTS "
        + "(SELECT * FROM question q WHERE q._id = text_block.QUESTION_ID);");
    }
}

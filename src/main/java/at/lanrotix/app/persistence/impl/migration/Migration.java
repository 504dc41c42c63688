/*
 * One schema change step, applied directly to an open SQLite database.
 */
package at.lanrotix.app.persistence.impl.migration;

import android.database.sqlite.SQLiteDatabase;

public interface Migration {
    void apply(SQLiteDatabase db);
}

/*
 * Creates the STORE_FILTER table of KEY, NAME and CATEGORY texts with an IS_ACTIVE flag, plus
 * separate ascending indexes on KEY, IS_ACTIVE and CATEGORY.
 */
package at.lanrotix.app.persistence.impl.migration.migrations

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.persistence.impl.migration.Migration

/**
 * migration to add new store filter table
 */
internal class V31Migration : Migration {
    override fun apply(db: SQLiteDatabase) {
        // IS_ACTIVE lacks NOT NULL, so DEFAULT 0 applies only when an insert omits it, and an
        // explicit NULL is still stored.
        db.execSQL("CREATE TABLE \"STORE_FILTER\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"KEY\" TEXT NOT NULL ,\"NAME\" TEXT NOT NULL ,\"CATEGORY\" TEXT NOT NULL ,\"IS_ACTIVE\"  BIT DEFAULT 0 );")
        db.execSQL("CREATE INDEX IDX_STORE_FILTER_KEY ON \"STORE_FILTER\" (\"KEY\" ASC);")
        db.execSQL("CREATE INDEX IDX_STORE_FILTER_IS_ACTIVE ON \"STORE_FILTER\" (\"IS_ACTIVE\" ASC);")
        db.execSQL("CREATE INDEX IDX_STORE_FILTER_CATEGORY ON \"STORE_FILTER\" (\"CATEGORY\" ASC);")
    }
}

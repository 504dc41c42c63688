package at.lanrotix.app.persistence.impl.migration

import android.database.sqlite.SQLiteDatabase

import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory

/**
 * Executes the configured database migrations if required.
 */
class MigrationManager(
        private val migrationForVersion: Map<Int, Migration>
) {
    /**
     * Runs all required database updates. Migrations are always run in an explicit transaction to
     * guarantee all data migrations are applied or the database is left unchanged.
     */
    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < newVersion) {
            logger.info("Schema change detected - starting migrations")
        }
        var version = oldVersion
        // All steps share one transaction, so a failure at any version rolls back every earlier
        // step too.
        db.beginTransaction()
        try {
            // The pre-increment starts at oldVersion + 1 and includes newVersion; old 6 and new 9
            // run 7, 8 and 9. Versions with no map entry are skipped.
            while (++version <= newVersion) {
                migrationForVersion[version]?.apply {
                    apply(db)
                    logger.info("Migration $version: success")
                }
            }

            db.setTransactionSuccessful()
        } catch (t: Throwable){
            // Here version still holds the number of the step that threw.
            logger.info("Migration $version: failure")
            throw t
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(MigrationManager::class.java)
    }
}

/*
 * Forwards transaction calls to the session's database: each begin must be closed by end, and the
 * work is committed only if setSuccessful was called between them.
 */
package at.lanrotix.app.persistence.impl

import android.database.sqlite.SQLiteDatabase
import at.lanrotix.app.persistence.TransactionManager
import at.lanrotix.app.persistence.impl.greendao.DaoSession

/**
 * Transactions on the database behind the session.
 */
class TransactionManagerImpl(private val daoSession: DaoSession) : TransactionManager {

    override fun begin() = daoSession.database.beginTransaction()

    override fun end() = daoSession.database.endTransaction()

    override fun setSuccessful() = daoSession.database.setTransactionSuccessful()

    /**
     * The cast requires the session to sit on an Android SQLiteDatabase.
     */
    override fun yield() {
        (daoSession.database.rawDatabase as SQLiteDatabase).yieldIfContendedSafely()
    }
}

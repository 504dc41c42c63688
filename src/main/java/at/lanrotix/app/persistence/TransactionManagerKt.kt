@file:JvmName("TransactionManagerKt")

package at.lanrotix.app.persistence

inline fun <T> TransactionManager.inTx(action: () -> T): T {
    this.begin()

    try {
        val result = action()
        // Reached only if action returns normally. On an exception, end still runs in finally
        // without setSuccessful.
        this.setSuccessful()

        return result
    } finally {
        this.end()
    }
}

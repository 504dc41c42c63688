/*
 * Transaction control interface; inTx wraps an action in begin and end, calling setSuccessful only
 * when it returns.
 */
package at.lanrotix.app.persistence

interface TransactionManager {
    fun begin()
    fun end()
    fun setSuccessful()
    fun yield()
}

inline fun <T> TransactionManager.inTx(action: () -> T): T {
    this.begin()

    try {
        val result = action()
        this.setSuccessful()

        return result
    } finally {
        this.end()
    }
}

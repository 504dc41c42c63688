package at.lanrotix.app.persistence

/**
 * Prefer inTx, which pairs begin with end and calls setSuccessful only on success.
 */
interface TransactionManager {
    fun begin()
    fun end()
    fun setSuccessful()
    fun yield()
}

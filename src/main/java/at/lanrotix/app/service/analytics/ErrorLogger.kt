/*
 * Single method for reporting a Throwable; each implementation decides whether to record it.
 */
package at.lanrotix.app.service.analytics

interface ErrorLogger {
    fun logError(t: Throwable)
}

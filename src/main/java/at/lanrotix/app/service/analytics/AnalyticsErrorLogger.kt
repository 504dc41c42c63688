/*
 * Filters stream errors before they are reported. IOExceptions and HTTP error responses are
 * dropped. Every other error is written to the local logger and sent to Crashlytics through
 * Analytics. A StackTraceException is judged by its cause, not by itself.
 */
package at.lanrotix.app.service.analytics

import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.StackTraceException

import java.io.IOException

import retrofit2.HttpException

@AllOpen
class AnalyticsErrorLogger(private val analytics: Analytics) : ErrorLogger {

    override fun logError(t: Throwable) {
        if (shouldLog(t)) {
            logger.error("Error in RxJava stream: ", t)
            analytics.logException(t)
        }
    }

    private fun shouldLog(t: Throwable): Boolean {
        return when (t) {
            is IOException, is HttpException -> {
                // Don't log connection issues and HTTP error responses.
                false
            }
            is StackTraceException -> {
                // The check unwraps recursively, so a StackTraceException around an IOException is
                // skipped. One with no cause is logged.
                t.cause?.let { shouldLog(it) } ?: true
            }
            else -> {
                true
            }
        }
    }

    companion object {

        private val logger: Logger = LoggerFactory.getLogger(AnalyticsErrorLogger::class.java)
    }
}

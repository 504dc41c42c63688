/*
 * Routes each level's call through convert, which merges the message and an optional throwable's
 * stack trace into one string, then passes that string with the tag to the level's abstract hook
 * that subclasses implement. A blank result is dropped, so no hook runs.
 */
package at.lanrotix.app.util

/**
 * Neat little helper to facilitate logging
 */
abstract class Logger(val tag: String) {

    @JvmOverloads
    fun info(message: String?, throwable: Throwable? = null) { convert(message, throwable)?.let { doInfoLogging(tag, it) } }
    abstract fun doInfoLogging(tag: String, message: String)

    @JvmOverloads
    fun trace(message: String?, throwable: Throwable? = null) { convert(message, throwable)?.let { doTraceLogging(tag, it) } }
    abstract fun doTraceLogging(tag: String, message: String)

    @JvmOverloads
    fun warn(message: String?, throwable: Throwable? = null) { convert(message, throwable)?.let { doWarnLogging(tag, it) } }
    abstract fun doWarnLogging(tag: String, message: String)

    @JvmOverloads
    fun error(message: String?, throwable: Throwable? = null) { convert(message, throwable)?.let { doErrorLogging(tag, it) } }
    abstract fun doErrorLogging(tag: String, message: String)

    @JvmOverloads
    fun debug(message: String?, throwable: Throwable? = null) { convert(message, throwable)?.let { doDebugLogging(tag, it) } }
    abstract fun doDebugLogging(tag: String, message: String)

    @JvmOverloads
    fun verbose(message: String?, throwable: Throwable? = null) { convert(message, throwable)?.let { doVerboseLogging(tag, it) } }
    abstract fun doVerboseLogging(tag: String, message: String)

    /**
     * A newline separates message and trace only when the message is not blank; e.g. a null
     * message with no throwable gives an empty string, which becomes null.
     */
    private fun convert(message: String?, throwable: Throwable?) =
        (message.orEmpty() + (throwable?.let { if (message.isNullOrBlank()) it.stackTraceToString() else "\n" + it.stackTraceToString() } ?: ""))
            .ifBlank { null }

}

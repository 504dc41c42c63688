package at.lanrotix.app.util

import android.util.Log

/**
 * Hands out [Logger]s that write to Android's log, tagged with the simple name of the class.
 */
object LoggerFactory {

    @JvmStatic
    fun getLogger(clazz: Class<*>): Logger = AndroidLogger(clazz.simpleName)

    private class AndroidLogger(tag: String) : Logger(tag) {
        override fun doInfoLogging(tag: String, message: String) { Log.i(tag, message) }
        override fun doTraceLogging(tag: String, message: String) { Log.v(tag, message) }
        override fun doWarnLogging(tag: String, message: String) { Log.w(tag, message) }
        override fun doErrorLogging(tag: String, message: String) { Log.e(tag, message) }
        override fun doDebugLogging(tag: String, message: String) { Log.d(tag, message) }
        override fun doVerboseLogging(tag: String, message: String) { Log.v(tag, message) }
    }
}

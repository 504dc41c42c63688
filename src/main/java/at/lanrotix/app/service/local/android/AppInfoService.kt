package at.lanrotix.app.service.local.android

import android.content.Context

import at.lanrotix.app.util.AndroidUtil

/**
 * Version code comes from AndroidUtil without context; install and update times need the context.
 */
open class AppInfoService(private val context: Context) {

    open fun getVersionCode(): Int {
        return AndroidUtil.getVersionCode()
    }

    open fun getFirstInstallTime(): Long {
        return AndroidUtil.getFirstInstallTime(context)
    }

    open fun getLastUpdateTime(): Long {
        return AndroidUtil.getLastUpdateTime(context)
    }
}

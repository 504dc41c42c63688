/*
 * Exposes the app's version code and its install and update timestamps as overridable properties,
 * each read again from AndroidUtil on every access.
 */
package at.lanrotix.app.service.local.android

import android.content.Context

import at.lanrotix.app.util.AndroidUtil

open class AppInfoService(private val context: Context) {

    open val versionCode: Int
        get() = AndroidUtil.getVersionCode()

    open val firstInstallTime: Long
        get() = AndroidUtil.getFirstInstallTime(context)

    open val lastUpdateTime: Long
        get() = AndroidUtil.getLastUpdateTime(context)
}

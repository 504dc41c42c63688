/*
 * Static helpers that read app identity from BuildConfig, the Context and PackageManager, plus a
 * check for a connected network.
 */
package at.lanrotix.app.util

import android.content.Context
import android.net.ConnectivityManager

import at.lanrotix.app.BuildConfig

object AndroidUtil {

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service or no active network gives false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun getVersionCode(): Int = BuildConfig.VERSION_CODE

    @JvmStatic
    fun getVersionName(): String = BuildConfig.VERSION_NAME

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    /**
     * Both install times are in milliseconds since the epoch, read from this app's own package
     * info.
     */
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long =
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    @JvmStatic
    fun getLastUpdateTime(context: Context): Long =
            context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime
}

/*
 * Reports device identity to other services: a random identifier kept in private shared
 * preferences, plus the device code, manufacturer and model name, and OS release read from Build.
 */
package at.lanrotix.app.service.local.android

import android.content.Context
import android.os.Build

import at.lanrotix.app.util.AllOpen

import java.util.UUID

@AllOpen
class DeviceInfoService(private val context: Context) {

    private val prefs = context.getSharedPreferences(DEVICE_INFO_PREFERENCES_NAME, Context.MODE_PRIVATE)

    val deviceUid: String
        get() {
            // The identifier is created on first read and reused afterwards; apply writes in the
            // background, so the freshly generated value is returned even before the write
            // finishes.
            var uid = prefs.getString(DEVICE_UID_KEY, null)

            if (uid == null) {
                uid = UUID.randomUUID().toString()
                prefs.edit().putString(DEVICE_UID_KEY, uid).apply()
            }

            return uid
        }

    val deviceModel: String
        get() = Build.DEVICE

    val deviceName: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    val os: String
        get() = "Android ${Build.VERSION.RELEASE}"

    companion object {
        private const val DEVICE_INFO_PREFERENCES_NAME = "device_info_preferences"
        private const val DEVICE_UID_KEY = "device_uid"
    }
}

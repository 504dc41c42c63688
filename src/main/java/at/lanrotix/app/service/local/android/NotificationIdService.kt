/*
 * Hands out notification ids: fixed ones for update and lesson notifications, and a counter kept
 * in shared preferences for dynamic ones.
 */
package at.lanrotix.app.service.local.android

import android.content.Context

import at.lanrotix.app.util.data.intoRange

class NotificationIdService(private val context: Context) {

    companion object {
        private const val NOTIFICATION_PREFERENCES_NAME = "notification_preferences"
        private const val DYNAMIC_NOTIFICATION_ID_KEY = "dynamic_notification_id"

        private const val UPDATE_NOTIFICATION_ID = 1
        private const val LESSON_NOTIFICATION_ID = 10

        // Lower bound for dynamic ids
        private const val MIN_DYNAMIC_NOTIFICATION_ID = 100
    }

    fun getDynamicNotificationId(): Int {
        val prefs = context.getSharedPreferences(NOTIFICATION_PREFERENCES_NAME, Context.MODE_PRIVATE)
        // With no stored value the counter reads as 100, so the first id handed out is 101, clear
        // of the fixed ids 1 and 10.
        val lastId = prefs.getInt(DYNAMIC_NOTIFICATION_ID_KEY, MIN_DYNAMIC_NOTIFICATION_ID)

        val nextId = (lastId + 1).intoRange(MIN_DYNAMIC_NOTIFICATION_ID, Int.MAX_VALUE - 1)
        // Each call stores the id it returns, so successive calls give 101, 102 and so on; apply
        // persists the value in the background.
        prefs.edit().putInt(DYNAMIC_NOTIFICATION_ID_KEY, nextId).apply()

        return nextId
    }

    fun getUpdateNotificationId(): Int {
        return UPDATE_NOTIFICATION_ID
    }

    fun getLessonNotificationId(): Int {
        return LESSON_NOTIFICATION_ID
    }
}

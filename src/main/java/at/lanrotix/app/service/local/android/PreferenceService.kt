/*
 * Reads and writes two user toggles in a private SharedPreferences file, each falling back to a
 * default while unset.
 */
package at.lanrotix.app.service.local.android

import android.content.Context
import android.content.SharedPreferences

import at.lanrotix.app.service.config.FeatureConfiguration
import at.lanrotix.app.util.AllOpen

@AllOpen
class PreferenceService(
        private val context: Context,
        private val configuration: FeatureConfiguration
) {

    companion object {
        private const val USERPREFS_PREFERENCES_NAME = "user_preferences"

        private const val LESSON_NOTIFICATIONS_KEY = "pref_lesson_notifications"
        private const val LESSON_NOTIFICATIONS_DEFAULT = true

        private const val ANALYTICS_KEY = "pref_analytics"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(USERPREFS_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Lesson notifications are on until the user changes them; apply() updates the in-memory value
     * at once and writes to disk in the background.
     */
    var notificationsEnabled: Boolean
        get() = prefs.getBoolean(LESSON_NOTIFICATIONS_KEY, LESSON_NOTIFICATIONS_DEFAULT)
        set(enabled) = prefs.edit().putBoolean(LESSON_NOTIFICATIONS_KEY, enabled).apply()

    /**
     * While never set, the value comes from the feature configuration.
     */
    var analyticsEnabled: Boolean
        get() = prefs.getBoolean(ANALYTICS_KEY, configuration.analyticsEnabled)
        set(enabled) = prefs.edit().putBoolean(ANALYTICS_KEY, enabled).apply()
}

/*
 * Returns the first locale of the context's resource configuration. From API 24 it reads the
 * locale list; before that it reads the single deprecated locale field.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.os.Build

import java.util.Locale

import kotlin.jvm.JvmStatic

@Suppress("MemberVisibilityCanBePrivate")
object I18n {
    @JvmStatic
    fun currentLocale(context: Context): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
}

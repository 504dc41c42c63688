/*
 * Reads a raw resource by id and returns its whole content as one string.
 */
package at.lanrotix.app.util

import android.content.Context

fun Context.loadRawResourceAsString(resId: Int): String {
    return resources.openRawResource(resId).bufferedReader().use { it.readText() }
}

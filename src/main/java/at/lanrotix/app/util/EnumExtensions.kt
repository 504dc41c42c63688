/*
 * Looks up an enum constant by exact name, giving null when none matches.
 */
package at.lanrotix.app.util

inline fun <reified T: Enum<T>> safeValueOf(name: String): T? =
    try {
        enumValueOf<T>(name)
    } catch (e: IllegalArgumentException) {
        null
    }

/*
 * Java-callable static wrappers around Kotlin's `padStart` and `repeat` string functions.
 */
package at.lanrotix.app.util.data

object Strings {

    @JvmStatic
    fun padStart(string: String, minLength: Int, padChar: Char): String {
        // A string already at least `minLength` long comes back unchanged.
        return string.padStart(minLength, padChar)
    }

    @JvmStatic
    fun repeat(string: String, count: Int): String {
        return string.repeat(count)
    }
}

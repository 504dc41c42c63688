package at.lanrotix.app.util

/**
 * Formats a list to be printable
 */
inline fun <T> List<T>.formatted(): String {
        var s = "["
        this.forEach { s = s + it + ", " }
        // An empty list leaves just "[" and skips trimming, giving "[]". Otherwise the trailing ",
        // " is removed.
        if (s.length > 1) s = s.substring(0, s.length - 2)
        s = s + "]"
        return s
}

/**
 * Formats a list to be printable.
 * With map operation to map some items to string.
 */
inline fun <T> List<T>.formatted(map:(T) -> String): String {
        var s = "["
        this.forEach { s = s + map(it) + ", " }
        if (s.length > 1) s = s.substring(0, s.length - 2)
        s = s + "]"
        return s
}

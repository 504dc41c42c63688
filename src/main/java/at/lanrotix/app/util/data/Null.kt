package at.lanrotix.app.util.data

/**
 * Calls `f` only for a non-null receiver. A null receiver or a null result both give null.
 */
inline fun <T, U> T?.flatMap(f: (T) -> U?): U? = if (this != null) f(this) else null

/*
 * Compares values through compareTo alone, so values that order as equal count as equal even when
 * equals would say otherwise.
 */
package at.lanrotix.app.util

/** Shortcut for [ComparationUtil.equal]. */
infix fun <A: Comparable<B>, B: Comparable<A>> A.comparableEqualTo(other: B): Boolean =
        ComparationUtil.equal(this, other)

object ComparationUtil {

    @JvmStatic
    fun <A : Comparable<B>, B> equal(a: A, b: B): Boolean = a.compareTo(b) == 0

    @JvmStatic
    fun <A : Comparable<B>, B> less(a: A, b: B): Boolean = a < b

    @JvmStatic
    fun <A : Comparable<B>, B> greaterOrEqual(a: A, b: B): Boolean = a >= b
}

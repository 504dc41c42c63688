/*
 * Exposes a top-level Long comparison that Java reaches as static Longs.compare.
 */
@file:JvmName("Longs")

package at.lanrotix.app.util.data

fun compare(a: Long, b: Long): Int = compareValues(a, b)

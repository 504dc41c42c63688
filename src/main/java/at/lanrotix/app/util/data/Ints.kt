/*
 * Gives Java a static Int comparison and wraps an Int cyclically into an inclusive range.
 */
package at.lanrotix.app.util.data

object Ints {

    @JvmStatic
    fun compare(a: Int, b: Int): Int = compareValues(a, b)
}

private infix fun Long.realMod(other: Long): Long {
    val result = rem(other)

    return if (result < 0) result + other else result
}

fun Int.intoRange(min: Int, max: Int): Int {
    require(max > min)

    val minLong = min.toLong()
    // Long math avoids overflow. For example, 12.intoRange(1, 10) gives 11 mod 10 = 1, plus 1 = 2;
    // 0 gives -1 shifted to 9, plus 1 = 10.
    return (((this - minLong) realMod (max - minLong + 1)) + minLong).toInt()
}

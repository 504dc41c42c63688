package at.lanrotix.app.util

/** Shortcut for [ComparationUtil.equal]. */
infix fun <A: Comparable<B>, B: Comparable<A>> A.comparableEqualTo(other: B): Boolean =
        ComparationUtil.equal(this, other)

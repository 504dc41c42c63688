/*
 * Builds a new `HashSet` containing both sets and leaves neither input changed.
 */
package at.lanrotix.app.util.data

object Sets {

    @JvmStatic
    fun <T> union(set1: Set<T>, set2: Set<T>): Set<T> {
        return hashSetOf<T>().also { set ->
            listOf(set1, set2).forEach { set.addAll(it) }
        }
    }
}

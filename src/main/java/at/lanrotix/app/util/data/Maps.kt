/*
 * Copies into a new map only the entries whose value passes the predicate, keeping the input's
 * iteration order.
 */
package at.lanrotix.app.util.data

object Maps {

    @JvmStatic
    fun <K, V> filterValues(map: Map<K, V>, predicate: (V) -> Boolean): Map<K, V> {
        val result = mutableMapOf<K, V>()

        for (entry in map.entries) {
            if (predicate(entry.value)) result[entry.key] = entry.value
        }

        return result
    }
}

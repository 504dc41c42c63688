package at.lanrotix.app.util.data

/**
 * One-to-one map that can't be changed; [inverse] maps the values back to their keys.
 */
class ImmutableBiMap<K, V> internal constructor(private val map: Map<K, V>) : Map<K, V> by map {

    fun inverse(): ImmutableBiMap<V, K> = ImmutableBiMap(map.entries.associate { it.value to it.key })

    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

    class Builder<K, V> {
        private val map = BiMap<K, V>()

        fun put(key: K, value: V): Builder<K, V> {
            map[key] = value
            return this
        }

        fun build(): ImmutableBiMap<K, V> = map.freeze()
    }
}

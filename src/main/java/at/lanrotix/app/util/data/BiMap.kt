/*
 * Keeps two LinkedHashMaps as mirrors, key to value and value to key, and every change goes
 * through put, remove, clear or the entries iterator, each of which updates both. inverse builds a
 * BiMap over the same two maps, swapped, so writes through either side reach both.
 */
package at.lanrotix.app.util.data

import java.io.Serializable

/**
 * Mutable one-to-one map: a key has one value and a value one key, so putting a pair drops the
 * pairs that held its key or its value. [inverse] is a live view of the same pairs, turned round.
 */
class BiMap<K, V> private constructor(private val forward: MutableMap<K, V>, private val backward: MutableMap<V, K>)
    : AbstractMutableMap<K, V>(), Serializable {

    constructor() : this(LinkedHashMap(), LinkedHashMap())

    /**
     * Example: with {a=1, b=2}, put(a, 2) removes a=1, then removes b=2 through the inverse,
     * stores a=2 and returns 1.
     */
    override fun put(key: K, value: V): V? {
        val old = remove(key)
        inverse().remove(value)
        forward[key] = value
        backward[value] = key
        return old
    }

    override fun get(key: K): V? = forward[key]

    override fun containsKey(key: K): Boolean = forward.containsKey(key)

    override fun containsValue(value: V): Boolean = backward.containsKey(value)

    override fun remove(key: K): V? {
        // Without this check, removing an absent key would pass null to backward.remove and could
        // drop a null value's key from one side only.
        if (!forward.containsKey(key)) return null
        val value = forward.remove(key)
        backward.remove(value)
        return value
    }

    override fun clear() {
        forward.clear()
        backward.clear()
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = object : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
            override val size: Int get() = forward.size

            override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

            override fun iterator() = object : MutableIterator<MutableMap.MutableEntry<K, V>> {
                private val inner = forward.entries.iterator()
                private var lastValue: V? = null

                override fun hasNext() = inner.hasNext()

                override fun next() = inner.next().also { lastValue = it.value }

                // lastValue lets the mirrored pair in backward be removed along with the forward
                // entry.
                override fun remove() {
                    inner.remove()
                    backward.remove(lastValue)
                }
            }
        }

    fun inverse(): BiMap<V, K> = BiMap(backward, forward)

    /**
     * The copy keeps later changes to this map out of the frozen one.
     */
    fun freeze(): ImmutableBiMap<K, V> = ImmutableBiMap(LinkedHashMap(forward))
}

package at.lanrotix.app.util

import at.lanrotix.app.service.time.Clock
import org.joda.time.Duration
import org.joda.time.Instant
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Simple thread-safe cache implementation that only supports retrieving items via key (see [get]).
 * Items are expired via a [Duration] parameter, meaning that every item that is longer in the cache
 * than this duration is removed from the cache.
 * A cache has to be provided with a function that returns the key of an element. This must be
 * implemented so an element can be retrieved via a key.
 */
class SimpleCache<K, T>(private val expirationTime: Duration, private val keyFunction: (T) -> K, private val clock: Clock) {

    private val lock = ReentrantLock()
    private val cache = LinkedHashMap<K, CacheEntry<T>>()

    /**
     * May count expired entries, since only put and get remove them.
     */
    val size: Int
        get() = lock.withLock { cache.size }

    /**
     * Putting an existing key replaces the entry and restarts its expiry.
     */
    fun put(value: T) = lock.withLock {
        val time = clock.now()
        cache.put(keyFunction(value), CacheEntry(value, time))
        clearExpiredEntries(time)
    }

    operator fun get(key: K): T? = lock.withLock {
        clearExpiredEntries(clock.now())
        cache[key]?.value
    }

    fun clear() = lock.withLock {
        cache.clear()
    }

    /**
     * Must run with lock held. An entry is removed only once its age exceeds expirationTime: with
     * 5 minutes, an entry exactly 5 minutes old is still returned.
     */
    private fun clearExpiredEntries(now: Instant) {
        cache.entries.removeAll { Duration(it.value.writeTime, now) > expirationTime }
    }

}

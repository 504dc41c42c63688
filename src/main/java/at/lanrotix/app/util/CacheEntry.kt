/*
 * Pairs a cached value, which may be null, with the moment it was stored.
 */
package at.lanrotix.app.util

import org.joda.time.Instant

internal data class CacheEntry<T>(val value: T?, val writeTime: Instant)

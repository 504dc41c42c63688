/*
 * Base class for entities identified by a remote id. Entity equality and hash code come from the
 * key alone, and a key's equality comes from its remote id alone.
 */
package at.lanrotix.app.entity

import at.lanrotix.app.util.data.Objects

abstract class BaseRemoteEntity<KEY : BaseRemoteEntity.Key<REMOTE_ID>, REMOTE_ID>
    : RemoteEntity<KEY, REMOTE_ID> {

    abstract class Key<REMOTE_ID>(override var remoteId: REMOTE_ID) : RemoteEntity.Key<REMOTE_ID> {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // Keys of different concrete classes are never equal, even with the same remote id,
            // because runtime classes are compared first.
            if (o == null || javaClass != o.javaClass) return false
            val key = o as Key<*>
            return Objects.equal(remoteId, key.remoteId)
        }

        override fun hashCode(): Int {
            return Objects.hashCode(remoteId)
        }

        override fun toString(): String {
            return "Key{" +
                    "remoteId=" + remoteId +
                    '}'
        }
    }

    abstract override val key: KEY

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // As with keys, fields other than the key play no part in equality.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as BaseRemoteEntity<*, *>?
        return Objects.equal(key, that!!.key)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(key)
    }

    override fun toString(): String {
        return "BaseRemoteEntity{" +
                "key=" + key +
                '}'
    }
}

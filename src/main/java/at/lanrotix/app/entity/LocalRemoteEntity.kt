/*
 * Base for entities whose key holds both a local id and a remote id; key equality adds the remote
 * id to the parent key's check.
 */
package at.lanrotix.app.entity

import at.lanrotix.app.util.data.Objects

abstract class LocalRemoteEntity<KEY : LocalRemoteEntity.Key<REMOTE_ID>, REMOTE_ID>
(key: KEY) : BaseLocalEntity<KEY>(key), RemoteEntity<KEY, REMOTE_ID> {

    abstract class Key<REMOTE_ID>(override var id: Long?, override var remoteId: REMOTE_ID) : BaseLocalEntity.Key(id), RemoteEntity.Key<REMOTE_ID> {
        override fun toString(): String {
            return "Key{" +
                    "remoteId=" + remoteId +
                    "} " + super.toString()
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            // Once the parent key's check passes, remote ids must also match, and two null remote
            // ids count as equal.
            if (!super.equals(o)) return false

            val key = o as Key<*>?

            return if (remoteId != null) remoteId == key!!.remoteId else key!!.remoteId == null
        }

        override fun hashCode(): Int {
            // Combines the parent hash with the remote id, so keys that are equal here also hash
            // alike.
            return Objects.hashCode(super.hashCode(), remoteId)
        }
    }
}

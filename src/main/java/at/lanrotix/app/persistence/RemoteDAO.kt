/*
 * Finds an entity by a REMOTE_ID-typed id; the result is nullable.
 */
package at.lanrotix.app.persistence

interface RemoteDAO<T, REMOTE_ID> {
    fun findByRemoteId(remoteId: REMOTE_ID): T?
}

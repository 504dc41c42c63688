package at.lanrotix.app.entity

interface RemoteEntity<KEY : RemoteEntity.Key<REMOTE_ID>, REMOTE_ID> : Entity<KEY> {
    /**
     * ID of the entity as provided by remote API
     */
    val remoteId: REMOTE_ID

    /**
     * The key carries the remote ID itself, so it can be read without the entity.
     */
    interface Key<REMOTE_ID> : Entity.Key {
        val remoteId: REMOTE_ID
    }
}

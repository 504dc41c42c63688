/*
 * Child-service contract that adds lookup of a single child by its parent id and remote id.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.util.data.Maybe;

public interface RemoteChildService<T, P> extends ChildService<T, P> {
    Maybe<T> findByParentAndRemoteId(long parentId, long remoteId);
}

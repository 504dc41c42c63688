/*
 * Adds to ChildDAO a lookup of one T by its parent's id and a remote key, with the result returned
 * as a Maybe.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.util.data.Maybe;

public interface RemoteChildDAO<T, P> extends ChildDAO<T, P> {
    Maybe<T> findByParentAndRemoteId(long parentId, long remoteKey);
}

/*
 * Looks up the children of a parent, either by the parent object or by the parent's remote id.
 */
package at.lanrotix.app.persistence;

import java.util.List;

public interface ChildDAO<T, P> {
    List<T> findByParent(P parent);

    List<T> findByParentId(long parentRemoteId);
}

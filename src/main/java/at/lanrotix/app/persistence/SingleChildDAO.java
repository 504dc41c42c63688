/*
 * Looks up the single T that belongs to a parent, given either the parent object or its id, with
 * each answer wrapped in a Maybe.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.util.data.Maybe;

public interface SingleChildDAO<T, P> {

    Maybe<T> findByParent(P parent);

    Maybe<T> findByParentId(long parentId);
}

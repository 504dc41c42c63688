/*
 * Gives read-only access to stored T values: every item as a list, or one by its id wrapped in a
 * Maybe.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.util.data.Maybe;

import java.util.List;

public interface ReadDAO<T> {

    List<T> all();

    Maybe<T> findById(long id);
}

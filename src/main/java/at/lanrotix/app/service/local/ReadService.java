/*
 * Read-only lookup contract: one entity by id wrapped in Maybe, or a list of all entities.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.util.data.Maybe;

import java.util.List;

public interface ReadService<T> {
    Maybe<T> findById(long id);
    List<T> all();
}

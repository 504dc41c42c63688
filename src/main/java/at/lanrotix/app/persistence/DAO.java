/*
 * Generic read-write storage that adds saving and deleting of single items, collections or
 * everything to reading. The save methods return what was stored.
 */
package at.lanrotix.app.persistence;

import java.util.Collection;
import java.util.List;

public interface DAO<T> extends ReadDAO<T> {

    T save(T item);

    List<T> save(Collection<T> items);

    void delete(T item);

    void delete(Collection<T> items);

    void deleteAll();

}

/*
 * Extends read access with saving and deleting of single items or lists.
 */
package at.lanrotix.app.service.local;

import java.util.List;

public interface CRUDService<T> extends ReadService<T> {

  T save(T data);

  List<T> save(List<T> entity);

  void delete(T data);

  void delete(List<T> entity);
}

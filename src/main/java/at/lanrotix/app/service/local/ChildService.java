/*
 * Lists the children of type T that belong to the parent with the given id.
 */
package at.lanrotix.app.service.local;

import java.util.List;

public interface ChildService<T, P> {

  List<T> findByParentId(long parentId);
}

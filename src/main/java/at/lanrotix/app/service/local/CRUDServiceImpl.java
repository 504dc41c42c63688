/*
 * Implements every CRUD and read operation by forwarding to the DAO a subclass returns from
 * getDAO(), so subclasses supply only that DAO; getDAO() is called afresh on each operation.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.DAO;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;

public abstract class CRUDServiceImpl<T> implements CRUDService<T> {

  protected abstract DAO<T> getDAO();

  @Override
  public T save(T data) {
    return getDAO().save(data);
  }

  @Override
  public List<T> save(List<T> entity) {
    return getDAO().save(entity);
  }

  @Override
  public void delete(T data) {
    getDAO().delete(data);
  }

  @Override
  public void delete(List<T> entity) {
    getDAO().delete(entity);
  }

  @Override
  public List<T> all() {
    return getDAO().all();
  }

  @Override
  public Maybe<T> findById(long id) {
    return getDAO().findById(id);
  }
}

/*
 * Category service under a Course parent: the one CategoryDAO passed in serves both as its plain
 * DAO and as its remote-child DAO, so CRUD calls and child lookups reach the same store.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.persistence.CategoryDAO;
import at.lanrotix.app.persistence.DAO;

public class CategoryService extends RemoteChildCRUDServiceImpl<Category, Course>{

  private final CategoryDAO categoryDAO;

  public CategoryService(CategoryDAO categoryDAO) {
    this.categoryDAO = categoryDAO;
  }

  @Override
  public CategoryDAO getRemoteChildDAO() {
    return categoryDAO;
  }

  @Override
  public DAO<Category> getDAO() {
    return categoryDAO;
  }
}

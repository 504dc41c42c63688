/*
 * Supplies CategoryService by resolving its single CategoryDAO provider on each get() and passing
 * it to newInstance; create() wraps the provider, and newInstance() builds the service from a
 * ready DAO.
 */
package at.lanrotix.app.service.local;

import at.lanrotix.app.persistence.CategoryDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryService_Factory implements Factory<CategoryService> {
  private final Provider<CategoryDAO> categoryDAOProvider;

  public CategoryService_Factory(Provider<CategoryDAO> categoryDAOProvider) {
    this.categoryDAOProvider = categoryDAOProvider;
  }

  @Override
  public CategoryService get() {
    return newInstance(categoryDAOProvider.get());
  }

  public static CategoryService_Factory create(Provider<CategoryDAO> categoryDAOProvider) {
    return new CategoryService_Factory(categoryDAOProvider);
  }

  public static CategoryService newInstance(CategoryDAO categoryDAO) {
    return new CategoryService(categoryDAO);
  }
}

/*
 * Dagger factory for CategoryTransformer. create returns one shared factory, built lazily through
 * the holder class, and get or newInstance constructs a new transformer on each call.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class CategoryTransformer_Factory implements Factory<CategoryTransformer> {
  @Override
  public CategoryTransformer get() {
    return newInstance();
  }

  public static CategoryTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryTransformer newInstance() {
    return new CategoryTransformer();
  }

  private static final class InstanceHolder {
    private static final CategoryTransformer_Factory INSTANCE = new CategoryTransformer_Factory();
  }
}

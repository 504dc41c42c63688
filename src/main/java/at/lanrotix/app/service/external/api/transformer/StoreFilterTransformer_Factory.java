/*
 * Dagger Factory for StoreFilterTransformer. It needs no dependencies, so create() returns one
 * lazily held shared factory, and get() makes a new transformer each time.
 */
package at.lanrotix.app.service.external.api.transformer;

import dagger.internal.Factory;

public final class StoreFilterTransformer_Factory implements Factory<StoreFilterTransformer> {
  @Override
  public StoreFilterTransformer get() {
    return newInstance();
  }

  public static StoreFilterTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreFilterTransformer newInstance() {
    return new StoreFilterTransformer();
  }

  private static final class InstanceHolder {
    private static final StoreFilterTransformer_Factory INSTANCE = new StoreFilterTransformer_Factory();
  }
}

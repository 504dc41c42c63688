/*
 * Dagger factory that supplies the StorePageFragment by calling StorePageModule.provideFragment on
 * each get. The static provideFragment lets callers skip creating a factory. A null result from
 * the module fails immediately with an exception from checkNotNullFromProvides.
 */
package at.lanrotix.app.ui.parts.store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorePageModule_ProvideFragmentFactory implements Factory<StorePageFragment> {
  private final StorePageModule module;

  public StorePageModule_ProvideFragmentFactory(StorePageModule module) {
    this.module = module;
  }

  @Override
  public StorePageFragment get() {
    return provideFragment(module);
  }

  public static StorePageModule_ProvideFragmentFactory create(StorePageModule module) {
    return new StorePageModule_ProvideFragmentFactory(module);
  }

  public static StorePageFragment provideFragment(StorePageModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFragment());
  }
}

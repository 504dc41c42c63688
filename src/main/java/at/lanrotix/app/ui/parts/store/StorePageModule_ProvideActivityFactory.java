/*
 * Dagger factory that supplies an Activity by calling StorePageModule.provideActivity. No result
 * is cached, so each get asks the module again. checkNotNullFromProvides throws if the module
 * returns null, so the binding always yields an Activity.
 */
package at.lanrotix.app.ui.parts.store;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorePageModule_ProvideActivityFactory implements Factory<Activity> {
  private final StorePageModule module;

  public StorePageModule_ProvideActivityFactory(StorePageModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static StorePageModule_ProvideActivityFactory create(StorePageModule module) {
    return new StorePageModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(StorePageModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideActivity());
  }
}

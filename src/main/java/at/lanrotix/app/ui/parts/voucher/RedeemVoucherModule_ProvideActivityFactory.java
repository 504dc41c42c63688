/*
 * Dagger factory exposing RedeemVoucherModule's activity: get delegates to the static
 * provideActivity, which calls the module method.
 */
package at.lanrotix.app.ui.parts.voucher;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemVoucherModule_ProvideActivityFactory implements Factory<Activity> {
  private final RedeemVoucherModule module;

  public RedeemVoucherModule_ProvideActivityFactory(RedeemVoucherModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static RedeemVoucherModule_ProvideActivityFactory create(RedeemVoucherModule module) {
    return new RedeemVoucherModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(RedeemVoucherModule instance) {
    // A null from the module throws NullPointerException here instead of reaching the code that
    // receives the activity.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}

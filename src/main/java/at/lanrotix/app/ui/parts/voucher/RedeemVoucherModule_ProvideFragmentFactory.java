/*
 * Dagger factory exposing RedeemVoucherModule's fragment: get delegates to the static
 * provideFragment, which calls the module method.
 */
package at.lanrotix.app.ui.parts.voucher;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemVoucherModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final RedeemVoucherModule module;

  public RedeemVoucherModule_ProvideFragmentFactory(RedeemVoucherModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideFragment(module);
  }

  public static RedeemVoucherModule_ProvideFragmentFactory create(RedeemVoucherModule module) {
    return new RedeemVoucherModule_ProvideFragmentFactory(module);
  }

  public static Fragment provideFragment(RedeemVoucherModule instance) {
    // A null from the module throws NullPointerException here instead of reaching the code that
    // receives the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideFragment());
  }
}

/*
 * Dagger factory giving the fragment-event lifecycle provider from RedeemVoucherModule, the type
 * RedeemVoucherLogic_Factory takes as one of its eight providers; get goes through the static
 * provideLifecycleProvider.
 */
package at.lanrotix.app.ui.parts.voucher;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedeemVoucherModule_ProvideLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final RedeemVoucherModule module;

  public RedeemVoucherModule_ProvideLifecycleProviderFactory(RedeemVoucherModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return provideLifecycleProvider(module);
  }

  public static RedeemVoucherModule_ProvideLifecycleProviderFactory create(
      RedeemVoucherModule module) {
    return new RedeemVoucherModule_ProvideLifecycleProviderFactory(module);
  }

  public static LifecycleProvider<FragmentEvent> provideLifecycleProvider(
      RedeemVoucherModule instance) {
    // Rejects a null from the module with NullPointerException, so dependants never see a missing
    // lifecycle provider.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleProvider());
  }
}

/*
 * Dagger members injector that fills RedeemVoucherFragment's redeemVoucherLogic field from a
 * provider when injectMembers is called with the fragment.
 */
package at.lanrotix.app.ui.parts.voucher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemVoucherFragment_MembersInjector implements MembersInjector<RedeemVoucherFragment> {

  private final Provider<RedeemVoucherLogic> redeemVoucherLogicProvider;

  public RedeemVoucherFragment_MembersInjector(Provider<RedeemVoucherLogic> redeemVoucherLogicProvider) {
    this.redeemVoucherLogicProvider = redeemVoucherLogicProvider;
  }

  public static MembersInjector<RedeemVoucherFragment> create(
      Provider<RedeemVoucherLogic> redeemVoucherLogicProvider) {
    return new RedeemVoucherFragment_MembersInjector(redeemVoucherLogicProvider);
  }

  @Override
  public void injectMembers(RedeemVoucherFragment instance) {
    // The provider is asked on every call, so whether fragments share one instance depends on that
    // provider's scope.
    injectRedeemVoucherLogic(instance, redeemVoucherLogicProvider.get());
  }

  public static void injectRedeemVoucherLogic(RedeemVoucherFragment instance,
      RedeemVoucherLogic redeemVoucherLogic) {
    // Writes the field directly, so the field must stay non-private.
    instance.redeemVoucherLogic = redeemVoucherLogic;
  }
}

/*
 * Packs a course id into a Bundle that becomes a RedeemVoucherFragment's arguments, and later
 * reads it back into the fragment through injectArguments.
 */
package at.lanrotix.app.ui.parts.voucher;

import android.os.Bundle;

public final class RedeemVoucherFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * putLong takes a primitive, so the Long is unboxed here and a null id throws
   * NullPointerException.
   */
  public RedeemVoucherFragmentBuilder courseId(Long courseId) {
    mArguments.putLong("courseId", courseId);
    return this;
  }

  public static final void injectArguments(RedeemVoucherFragment target) {
    Bundle arguments = target.getArguments();
    // With no arguments or no stored id, the fragment's course id is left untouched.
    if (arguments != null && arguments.containsKey("courseId")) {
      target.setCourseId(arguments.getLong("courseId"));
    }
  }

  public RedeemVoucherFragment build() {
    RedeemVoucherFragment fragment = new RedeemVoucherFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller-made fragment, such as a subclass instance, receive the same arguments.
   */
  public <F extends RedeemVoucherFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}

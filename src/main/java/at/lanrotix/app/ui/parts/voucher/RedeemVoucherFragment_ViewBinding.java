/*
 * Looks up the voucher code input and submit button in the fragment's view and assigns them to its
 * fields; unbind clears them again.
 */
package at.lanrotix.app.ui.parts.voucher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class RedeemVoucherFragment_ViewBinding implements Unbinder {
  private RedeemVoucherFragment target;

  public RedeemVoucherFragment_ViewBinding(RedeemVoucherFragment target, View source) {
    this.target = target;

    // Fails if the view is missing or has another type, so the layout ids and field types must
    // stay in step.
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.fragment_redeem_voucher_code, "field 'codeInput'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.fragment_redeem_voucher_submit, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    RedeemVoucherFragment target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.codeInput = null;
    target.submitButton = null;
  }
}

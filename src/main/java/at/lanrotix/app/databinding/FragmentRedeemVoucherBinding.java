/*
 * Binds the fragment_redeem_voucher layout, whose root is a ScrollView. It exposes a code
 * EditText, an ImageView, two TextViews and a submit Button as typed final fields. inflate builds
 * the tree and passes the root to bind. bind finds the five children in order and either returns a
 * binding or throws a NullPointerException naming the first id that is missing. The binding only
 * holds references, so reading the code or handling the button is left to the code that uses these
 * fields.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

/**
 * getRoot is declared to return ScrollView rather than View, so callers get the scroll container
 * without a cast.
 */
public final class FragmentRedeemVoucherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Plain EditText, so any text read from it comes back as an Editable that may be empty.
   */
  @NonNull
  public final EditText fragmentRedeemVoucherCode;

  @NonNull
  public final ImageView fragmentRedeemVoucherImage;

  @NonNull
  public final TextView fragmentRedeemVoucherLower;

  @NonNull
  public final Button fragmentRedeemVoucherSubmit;

  @NonNull
  public final TextView fragmentRedeemVoucherText;

  private FragmentRedeemVoucherBinding(@NonNull ScrollView rootView,
      @NonNull EditText fragmentRedeemVoucherCode, @NonNull ImageView fragmentRedeemVoucherImage,
      @NonNull TextView fragmentRedeemVoucherLower, @NonNull Button fragmentRedeemVoucherSubmit,
      @NonNull TextView fragmentRedeemVoucherText) {
    this.rootView = rootView;
    this.fragmentRedeemVoucherCode = fragmentRedeemVoucherCode;
    this.fragmentRedeemVoucherImage = fragmentRedeemVoucherImage;
    this.fragmentRedeemVoucherLower = fragmentRedeemVoucherLower;
    this.fragmentRedeemVoucherSubmit = fragmentRedeemVoucherSubmit;
    this.fragmentRedeemVoucherText = fragmentRedeemVoucherText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, after it was cast.
    return rootView;
  }

  @NonNull
  public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the root is added later by whoever hosts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_redeem_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemVoucherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id naming the missing view, which skips the constructor
    // call.
    missingId: {
      id = R.id.fragment_redeem_voucher_code;
      EditText fragmentRedeemVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRedeemVoucherCode == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_voucher_image;
      ImageView fragmentRedeemVoucherImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRedeemVoucherImage == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_voucher_lower;
      TextView fragmentRedeemVoucherLower = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRedeemVoucherLower == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_voucher_submit;
      Button fragmentRedeemVoucherSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRedeemVoucherSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_redeem_voucher_text;
      TextView fragmentRedeemVoucherText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRedeemVoucherText == null) {
        break missingId;
      }

      // The root must actually be a ScrollView; a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentRedeemVoucherBinding((ScrollView) rootView, fragmentRedeemVoucherCode,
          fragmentRedeemVoucherImage, fragmentRedeemVoucherLower, fragmentRedeemVoucherSubmit,
          fragmentRedeemVoucherText);
    }
    // For example, with only the submit button missing, id is R.id.fragment_redeem_voucher_submit
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

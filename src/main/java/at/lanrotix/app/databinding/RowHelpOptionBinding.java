/*
 * Wraps the row_help_option layout, a LinearLayout root with one ImageView and one TextView.
 * inflate builds the tree and passes it to bind, which finds both views among the root's children.
 * The binding is built only if both exist; otherwise bind throws a NullPointerException naming the
 * missing ID.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class RowHelpOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowHelpOptionIcon;

  @NonNull
  public final TextView rowHelpOptionName;

  private RowHelpOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowHelpOptionIcon, @NonNull TextView rowHelpOptionName) {
    this.rootView = rootView;
    this.rowHelpOptionIcon = rowHelpOptionIcon;
    this.rowHelpOptionName = rowHelpOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHelpOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHelpOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_help_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHelpOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so when both views are missing only row_help_option_icon is reported.
      id = R.id.row_help_option_icon;
      ImageView rowHelpOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowHelpOptionIcon == null) {
        break missingId;
      }

      id = R.id.row_help_option_name;
      TextView rowHelpOptionName = ViewBindings.findChildViewById(rootView, id);
      if (rowHelpOptionName == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only for a root of that type; any other root throws
      // ClassCastException.
      return new RowHelpOptionBinding((LinearLayout) rootView, rowHelpOptionIcon, rowHelpOptionName);
    }
    // The name comes back in package:id/entry form, for example ending in :id/row_help_option_name
    // when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

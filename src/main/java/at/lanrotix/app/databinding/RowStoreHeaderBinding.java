/*
 * Binds the row_store_header layout, a LinearLayout root with a single title TextView. inflate
 * builds the row and hands it to bind. bind returns a binding when the title is found among the
 * root's children and otherwise throws a NullPointerException naming its ID.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class RowStoreHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowStoreHeaderTitle;

  private RowStoreHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowStoreHeaderTitle) {
    this.rootView = rootView;
    this.rowStoreHeaderTitle = rowStoreHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the row root, while parent, when given, still
    // shapes the LayoutParams built for it.
    View root = inflater.inflate(R.layout.row_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, row_store_header_title is the only ID that can be reported.
    missingId: {
      id = R.id.row_store_header_title;
      TextView rowStoreHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowStoreHeaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new RowStoreHeaderBinding((LinearLayout) rootView, rowStoreHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

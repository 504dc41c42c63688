/*
 * Holds typed references to the three child views of the view_header_dialog layout, whose root is
 * a LinearLayout: a ScrollView, a FrameLayout and an ImageView. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up each child by ID in that order and throws a
 * NullPointerException naming the first missing ID, or else builds the binding through the private
 * constructor.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class ViewHeaderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView headerDialogContainer;

  @NonNull
  public final FrameLayout headerDialogHeader;

  @NonNull
  public final ImageView headerDialogHeaderIcon;

  private ViewHeaderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView headerDialogContainer, @NonNull FrameLayout headerDialogHeader,
      @NonNull ImageView headerDialogHeaderIcon) {
    this.rootView = rootView;
    this.headerDialogContainer = headerDialogContainer;
    this.headerDialogHeader = headerDialogHeader;
    this.headerDialogHeaderIcon = headerDialogHeaderIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root and not parent; parent, if
    // given, only supplies layout parameters, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_header_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming the view that was
    // not found.
    missingId: {
      id = R.id.header_dialog_container;
      ScrollView headerDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerDialogContainer == null) {
        break missingId;
      }

      id = R.id.header_dialog_header;
      FrameLayout headerDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (headerDialogHeader == null) {
        break missingId;
      }

      id = R.id.header_dialog_header_icon;
      ImageView headerDialogHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerDialogHeaderIcon == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ViewHeaderDialogBinding((LinearLayout) rootView, headerDialogContainer,
          headerDialogHeader, headerDialogHeaderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

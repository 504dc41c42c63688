/*
 * Binds the dialog_info layout by inflating it or wrapping an existing view, then resolving nine
 * child views by ID into final fields on a ConstraintLayout-rooted object. Both inflate overloads
 * funnel into bind, the only caller of the private constructor. Unlike the add-email binding, the
 * ScrollView here is a child reached through a field, not the root.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind once all nine lookups have returned views, so no field is ever null.
   */
  private DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
      @NonNull MaterialButton buttonConfirm, @NonNull ConstraintLayout buttonsContainer,
      @NonNull TextView content, @NonNull MaterialDivider divider, @NonNull FrameLayout header,
      @NonNull ImageView headerIcon, @NonNull ScrollView scrollview, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.buttonConfirm = buttonConfirm;
    this.buttonsContainer = buttonsContainer;
    this.content = content;
    this.divider = divider;
    this.header = header;
    this.headerIcon = headerIcon;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and inflated without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null ends the block. If header is missing, id
    // holds R.id.header, so header_icon, scrollview and title are never searched and the message
    // names header.
    missingId: {
      id = R.id.body;
      // findChildViewById searches only below rootView. IDs such as content, divider and title are
      // shared with other layouts, but each search stays inside this root.
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException here.
      return new DialogInfoBinding((ConstraintLayout) rootView, body, buttonConfirm,
          buttonsContainer, content, divider, header, headerIcon, scrollview, title);
    }
    // Resolves the ID saved by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the view_simple_dialog_content layout and finds its one required child, a
 * TextView holding the dialog's content text. bind throws a NullPointerException naming that
 * child's resource if it is absent. Otherwise it stores the root, cast to LinearLayout, with the
 * text view.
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

public final class ViewSimpleDialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView simpleDialogContentText;

  private ViewSimpleDialogContentBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView simpleDialogContentText) {
    this.rootView = rootView;
    this.simpleDialogContentText = simpleDialogContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleDialogContentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleDialogContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; addView then attaches it when
    // attachToParent is true, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.view_simple_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleDialogContentBinding bind(@NonNull final View rootView) {
    final TextView simpleDialogContentText;
    int id;
    // The labeled block lets a failed lookup set id and break to the throw below; falling through
    // to the return means the text view was found.
    missingId: {
      simpleDialogContentText = ViewBindings.findChildViewById(rootView, R.id.simple_dialog_content_text);
      if (simpleDialogContentText == null) {
        id = R.id.simple_dialog_content_text;
        break missingId;
      }
      
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewSimpleDialogContentBinding((LinearLayout) rootView, simpleDialogContentText);
    }
    // Runs only after the break, when id holds the text view's ID; getResourceName makes that ID
    // readable in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

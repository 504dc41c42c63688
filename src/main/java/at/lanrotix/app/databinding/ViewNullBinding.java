/*
 * Wraps the root of the view_null layout and exposes no child views, so callers get only that root
 * through getRoot.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.lanrotix.app.R;

public final class ViewNullBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewNullBinding(@NonNull final View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNullBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNullBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's root; addView does the
    // attaching only when attachToParent is true, and a null parent then throws.
    final View root = inflater.inflate(R.layout.view_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNullBinding bind(@NonNull final View rootView) {
    // A null view fails here with a message naming rootView, before any binding is created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNullBinding(rootView);
  }
}

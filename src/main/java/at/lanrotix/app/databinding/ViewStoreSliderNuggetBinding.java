/*
 * Binds view_store_slider_nugget, whose whole layout is a single Nugget view with no named
 * children, so the binding holds only that root.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.views.Nugget;

public final class ViewStoreSliderNuggetBinding implements ViewBinding {
  @NonNull
  private final Nugget rootView;

  private ViewStoreSliderNuggetBinding(@NonNull Nugget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Nugget getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreSliderNuggetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreSliderNuggetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_slider_nugget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreSliderNuggetBinding bind(@NonNull View rootView) {
    // There are no child lookups that would dereference rootView, so this explicit check is what
    // rejects a null argument before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ViewStoreSliderNuggetBinding((Nugget) rootView);
  }
}

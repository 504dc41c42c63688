/*
 * Inflates or wraps the view_nuts layout, whose root is a RelativeLayout, and finds its four
 * required child views by ID. bind checks the lookups in a fixed order and stops at the first view
 * it cannot find, throwing an exception that names that view's resource. When all four are found,
 * they go to the private constructor in a single call. nutsContainer is the root itself, cast a
 * second time, so two fields refer to the same view.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class ViewNutsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root in both positions.
   */
  @Nullable
  public final RelativeLayout nutsContainer;

  @NonNull
  public final ImageView nutsImage;

  @NonNull
  public final View nutsMultiplierGlow;

  @NonNull
  public final TextView nutsMultiplierText;

  @NonNull
  public final TextView nutsText;

  private ViewNutsBinding(@NonNull final RelativeLayout rootView,
      @Nullable final RelativeLayout nutsContainer, @NonNull final ImageView nutsImage,
      @NonNull final View nutsMultiplierGlow, @NonNull final TextView nutsMultiplierText,
      @NonNull final TextView nutsText) {
    this.rootView = rootView;
    this.nutsContainer = nutsContainer;
    this.nutsImage = nutsImage;
    this.nutsMultiplierGlow = nutsMultiplierGlow;
    this.nutsMultiplierText = nutsMultiplierText;
    this.nutsText = nutsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNutsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNutsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root; a true attachToParent requires a
    // non-null parent for addView.
    final View root = inflater.inflate(R.layout.view_nuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNutsBinding bind(@NonNull final View rootView) {
    // The cast throws ClassCastException if the root is not a RelativeLayout, before any child is
    // searched.
    final RelativeLayout nutsContainer = (RelativeLayout) rootView;

    // id is final and set once, in the branch of the first missing view; the nesting fixes the
    // search order as image, glow, multiplier text, then text.
    final int id;
    ImageView nutsImage;
    nutsImage = ViewBindings.findChildViewById(rootView, R.id.nuts_image);
    if (nutsImage == null) {
      id = R.id.nuts_image;

    } else {
      View nutsMultiplierGlow = ViewBindings.findChildViewById(rootView, R.id.nuts_multiplier_glow);
      if (nutsMultiplierGlow == null) {
        id = R.id.nuts_multiplier_glow;

      } else {
        TextView nutsMultiplierText = ViewBindings.findChildViewById(rootView, R.id.nuts_multiplier_text);
        if (nutsMultiplierText == null) {
          id = R.id.nuts_multiplier_text;

        } else {
          TextView nutsText = ViewBindings.findChildViewById(rootView, R.id.nuts_text);
          if (nutsText == null) {
            id = R.id.nuts_text;

          } else {

            // This line runs only when all four lookups return views.
            return new ViewNutsBinding((RelativeLayout) rootView, nutsContainer, nutsImage, nutsMultiplierGlow, nutsMultiplierText, nutsText);
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the view_progress_bar layout and finds its one required child, a
 * LinearProgressIndicator. If that child is absent, bind throws a NullPointerException carrying
 * the child's resource name. Otherwise the root, cast to ConstraintLayout, and the indicator are
 * stored in the binding.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator congratsScoreIndicator;

  private ViewProgressBarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearProgressIndicator congratsScoreIndicator) {
    this.rootView = rootView;
    this.congratsScoreIndicator = congratsScoreIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; attaching is left
    // to addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull final View rootView) {
    final LinearProgressIndicator congratsScoreIndicator;
    int id;
    // A failed lookup records its ID and breaks out of this labeled block to the shared throw
    // below, so reaching the return means the lookup succeeded.
    missingId: {
      congratsScoreIndicator = ViewBindings.findChildViewById(rootView, R.id.congrats_score_indicator);
      if (congratsScoreIndicator == null) {
        id = R.id.congrats_score_indicator;
        break missingId;
      }
      
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewProgressBarBinding((ConstraintLayout) rootView, congratsScoreIndicator);
    }
    // Runs only after a break, when id holds the missing view's ID.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_question layout, whose root is a FrameLayout, and does no child lookups.
 * viewQuestionContainer and getRoot return that same root view.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.lanrotix.app.R;

public final class ViewQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root in both positions.
   */
  @Nullable
  public final FrameLayout viewQuestionContainer;

  private ViewQuestionBinding(@NonNull final FrameLayout rootView,
      @Nullable final FrameLayout viewQuestionContainer) {
    this.rootView = rootView;
    this.viewQuestionContainer = viewQuestionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the view is added to parent, which
    // must then be non-null.
    final View root = inflater.inflate(R.layout.view_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionBinding bind(@NonNull final View rootView) {
    // A null view fails here with a message naming rootView, instead of passing null to the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    final FrameLayout viewQuestionContainer = (FrameLayout) rootView;

    return new ViewQuestionBinding((FrameLayout) rootView, viewQuestionContainer);
  }
}

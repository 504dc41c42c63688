/*
 * Holds typed references to the four TextViews of the view_lesson_not_ready layout, whose root is
 * a LinearLayout. inflate creates the layout and passes its root to bind. bind finds the earliest
 * label, earliest value, explanation and title views by ID in that order and throws a
 * NullPointerException with the resource name of the first one not found. Otherwise bind
 * constructs the binding, whose final fields then reference those views.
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

public final class ViewLessonNotReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewLessonNotReadyEarliestLabel;

  @NonNull
  public final TextView viewLessonNotReadyEarliestValue;

  @NonNull
  public final TextView viewLessonNotReadyExplanation;

  @NonNull
  public final TextView viewLessonNotReadyTitle;

  private ViewLessonNotReadyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewLessonNotReadyEarliestLabel,
      @NonNull TextView viewLessonNotReadyEarliestValue,
      @NonNull TextView viewLessonNotReadyExplanation, @NonNull TextView viewLessonNotReadyTitle) {
    this.rootView = rootView;
    this.viewLessonNotReadyEarliestLabel = viewLessonNotReadyEarliestLabel;
    this.viewLessonNotReadyEarliestValue = viewLessonNotReadyEarliestValue;
    this.viewLessonNotReadyExplanation = viewLessonNotReadyExplanation;
    this.viewLessonNotReadyTitle = viewLessonNotReadyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonNotReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonNotReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent; parent still
    // shapes the root's layout parameters, and it must be non-null when attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_lesson_not_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonNotReadyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before every lookup, a break out of this block leaves it on the first
    // ID whose lookup returned null; if, say, only the title is missing, the first three lookups
    // pass and the message names view_lesson_not_ready_title.
    missingId: {
      id = R.id.view_lesson_not_ready_earliest_label;
      TextView viewLessonNotReadyEarliestLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonNotReadyEarliestLabel == null) {
        break missingId;
      }

      id = R.id.view_lesson_not_ready_earliest_value;
      TextView viewLessonNotReadyEarliestValue = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonNotReadyEarliestValue == null) {
        break missingId;
      }

      id = R.id.view_lesson_not_ready_explanation;
      TextView viewLessonNotReadyExplanation = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonNotReadyExplanation == null) {
        break missingId;
      }

      id = R.id.view_lesson_not_ready_title;
      TextView viewLessonNotReadyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonNotReadyTitle == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; another root type throws a
      // ClassCastException.
      return new ViewLessonNotReadyBinding((LinearLayout) rootView, viewLessonNotReadyEarliestLabel,
          viewLessonNotReadyEarliestValue, viewLessonNotReadyExplanation, viewLessonNotReadyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

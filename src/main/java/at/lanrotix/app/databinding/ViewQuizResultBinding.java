/*
 * Inflates or wraps the view_quiz_result layout and finds nine required children under a
 * LinearLayout root. These are label and value pairs for correct answers, score and time taken,
 * plus a header background, a percent view and a title. bind searches them in a fixed order and
 * throws a NullPointerException naming the first missing resource. When every lookup succeeds, all
 * nine views and the cast root are passed to the private constructor together.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class ViewQuizResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewQuizResultCorrectLabel;

  @NonNull
  public final TextView viewQuizResultCorrectValue;

  /**
   * The only child typed as a FrameLayout; every other field is a TextView.
   */
  @NonNull
  public final FrameLayout viewQuizResultHeaderBackground;

  /**
   * Has no label partner, unlike the correct, score and time-taken values.
   */
  @NonNull
  public final TextView viewQuizResultPercent;

  @NonNull
  public final TextView viewQuizResultScoreLabel;

  @NonNull
  public final TextView viewQuizResultScoreValue;

  @NonNull
  public final TextView viewQuizResultTimeTakenLabel;

  @NonNull
  public final TextView viewQuizResultTimeTakenValue;

  @NonNull
  public final TextView viewQuizResultTitle;

  /**
   * Private, so instances come only from inflate and bind, after every required view has been
   * found.
   */
  private ViewQuizResultBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView viewQuizResultCorrectLabel,
      @NonNull final TextView viewQuizResultCorrectValue,
      @NonNull final FrameLayout viewQuizResultHeaderBackground,
      @NonNull final TextView viewQuizResultPercent,
      @NonNull final TextView viewQuizResultScoreLabel,
      @NonNull final TextView viewQuizResultScoreValue,
      @NonNull final TextView viewQuizResultTimeTakenLabel,
      @NonNull final TextView viewQuizResultTimeTakenValue,
      @NonNull final TextView viewQuizResultTitle) {
    this.rootView = rootView;
    this.viewQuizResultCorrectLabel = viewQuizResultCorrectLabel;
    this.viewQuizResultCorrectValue = viewQuizResultCorrectValue;
    this.viewQuizResultHeaderBackground = viewQuizResultHeaderBackground;
    this.viewQuizResultPercent = viewQuizResultPercent;
    this.viewQuizResultScoreLabel = viewQuizResultScoreLabel;
    this.viewQuizResultScoreValue = viewQuizResultScoreValue;
    this.viewQuizResultTimeTakenLabel = viewQuizResultTimeTakenLabel;
    this.viewQuizResultTimeTakenValue = viewQuizResultTimeTakenValue;
    this.viewQuizResultTitle = viewQuizResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizResultBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuizResultBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the root goes to bind; when attachToParent is true, addView
    // attaches it and needs a non-null parent.
    final View root = inflater.inflate(R.layout.view_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizResultBinding bind(@NonNull final View rootView) {
    // Each local is assigned inside the labeled block before use; none is read after a break, so
    // the ones left unassigned on an early exit never matter.
    final TextView viewQuizResultCorrectLabel;
    TextView viewQuizResultCorrectValue;
    final FrameLayout viewQuizResultHeaderBackground;
    TextView viewQuizResultPercent;
    TextView viewQuizResultScoreLabel;
    TextView viewQuizResultScoreValue;
    TextView viewQuizResultTimeTakenLabel;
    TextView viewQuizResultTimeTakenValue;
    final TextView viewQuizResultTitle;
    int id;
    // A failed lookup records its ID and breaks to the shared throw, so the message reports only
    // the first view found missing.
    missingId: {
      // For example, if both the percent and title views are absent, the first three lookups
      // succeed and id becomes R.id.view_quiz_result_percent; the title is never searched, so it
      // is not reported.
      viewQuizResultCorrectLabel = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_correct_label);
      if (viewQuizResultCorrectLabel == null) {
        id = R.id.view_quiz_result_correct_label;
        break missingId;
      }
      viewQuizResultCorrectValue = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_correct_value);
      if (viewQuizResultCorrectValue == null) {
        id = R.id.view_quiz_result_correct_value;
        break missingId;
      }
      // Returned as a FrameLayout; a view of another class at this ID throws ClassCastException,
      // not the missing-view exception.
      viewQuizResultHeaderBackground = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_header_background);
      if (viewQuizResultHeaderBackground == null) {
        id = R.id.view_quiz_result_header_background;
        break missingId;
      }
      viewQuizResultPercent = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_percent);
      if (viewQuizResultPercent == null) {
        id = R.id.view_quiz_result_percent;
        break missingId;
      }
      viewQuizResultScoreLabel = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_score_label);
      if (viewQuizResultScoreLabel == null) {
        id = R.id.view_quiz_result_score_label;
        break missingId;
      }
      viewQuizResultScoreValue = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_score_value);
      if (viewQuizResultScoreValue == null) {
        id = R.id.view_quiz_result_score_value;
        break missingId;
      }
      viewQuizResultTimeTakenLabel = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_time_taken_label);
      if (viewQuizResultTimeTakenLabel == null) {
        id = R.id.view_quiz_result_time_taken_label;
        break missingId;
      }
      viewQuizResultTimeTakenValue = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_time_taken_value);
      if (viewQuizResultTimeTakenValue == null) {
        id = R.id.view_quiz_result_time_taken_value;
        break missingId;
      }
      viewQuizResultTitle = ViewBindings.findChildViewById(rootView, R.id.view_quiz_result_title);
      if (viewQuizResultTitle == null) {
        id = R.id.view_quiz_result_title;
        break missingId;
      }
      
      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ViewQuizResultBinding((LinearLayout) rootView, viewQuizResultCorrectLabel, viewQuizResultCorrectValue, viewQuizResultHeaderBackground, viewQuizResultPercent, viewQuizResultScoreLabel, viewQuizResultScoreValue, viewQuizResultTimeTakenLabel, viewQuizResultTimeTakenValue, viewQuizResultTitle);
    }
    // getResourceName converts the numeric ID into its resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

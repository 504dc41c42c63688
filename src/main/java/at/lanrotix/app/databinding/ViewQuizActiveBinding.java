/*
 * Inflates or wraps the view_quiz_active layout and finds nine required children under a
 * LinearLayout root: label and value pairs for end time, questions and score, a header background,
 * a remaining-time view and a title. bind searches in a fixed order and stops at the first child
 * it cannot find, throwing a NullPointerException that names that child's resource. When every
 * lookup succeeds, all nine views and the cast root go to the private constructor in a single
 * call, and the public fields are final from then on.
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
import at.lanrotix.app.ui.util.AutoFitTextView;

public final class ViewQuizActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewQuizActiveEndTimeLabel;

  @NonNull
  public final TextView viewQuizActiveEndTimeValue;

  /**
   * A FrameLayout rather than a TextView, so code that sets text must not treat it like the other
   * fields.
   */
  @NonNull
  public final FrameLayout viewQuizActiveHeaderBackground;

  @NonNull
  public final TextView viewQuizActiveQuestionsLabel;

  @NonNull
  public final TextView viewQuizActiveQuestionsValue;

  @NonNull
  public final TextView viewQuizActiveScoreLabel;

  @NonNull
  public final TextView viewQuizActiveScoreValue;

  /**
   * Typed as the app's own AutoFitTextView, so the layout must declare that class at this ID or
   * the lookup's cast fails.
   */
  @NonNull
  public final AutoFitTextView viewQuizActiveTimeRemaining;

  @NonNull
  public final TextView viewQuizActiveTitle;

  /**
   * Private, so the only ways to build a binding are inflate and bind, and both run every lookup
   * first.
   */
  private ViewQuizActiveBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView viewQuizActiveEndTimeLabel,
      @NonNull final TextView viewQuizActiveEndTimeValue,
      @NonNull final FrameLayout viewQuizActiveHeaderBackground,
      @NonNull final TextView viewQuizActiveQuestionsLabel,
      @NonNull final TextView viewQuizActiveQuestionsValue,
      @NonNull final TextView viewQuizActiveScoreLabel,
      @NonNull final TextView viewQuizActiveScoreValue,
      @NonNull final AutoFitTextView viewQuizActiveTimeRemaining,
      @NonNull final TextView viewQuizActiveTitle) {
    this.rootView = rootView;
    this.viewQuizActiveEndTimeLabel = viewQuizActiveEndTimeLabel;
    this.viewQuizActiveEndTimeValue = viewQuizActiveEndTimeValue;
    this.viewQuizActiveHeaderBackground = viewQuizActiveHeaderBackground;
    this.viewQuizActiveQuestionsLabel = viewQuizActiveQuestionsLabel;
    this.viewQuizActiveQuestionsValue = viewQuizActiveQuestionsValue;
    this.viewQuizActiveScoreLabel = viewQuizActiveScoreLabel;
    this.viewQuizActiveScoreValue = viewQuizActiveScoreValue;
    this.viewQuizActiveTimeRemaining = viewQuizActiveTimeRemaining;
    this.viewQuizActiveTitle = viewQuizActiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizActiveBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuizActiveBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout root; addView attaches it only
    // when attachToParent is true, and a null parent then throws.
    final View root = inflater.inflate(R.layout.view_quiz_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizActiveBinding bind(@NonNull final View rootView) {
    // Every local is assigned inside the block before it is read; after a break, the unassigned
    // ones are never used, because control goes straight to the throw.
    final TextView viewQuizActiveEndTimeLabel;
    TextView viewQuizActiveEndTimeValue;
    final FrameLayout viewQuizActiveHeaderBackground;
    TextView viewQuizActiveQuestionsLabel;
    TextView viewQuizActiveQuestionsValue;
    TextView viewQuizActiveScoreLabel;
    TextView viewQuizActiveScoreValue;
    final AutoFitTextView viewQuizActiveTimeRemaining;
    final TextView viewQuizActiveTitle;
    int id;
    // Each failed lookup stores its ID and breaks out of this labeled block, so only the first
    // missing view is reported.
    missingId: {
      // For example, if only the header background is missing, the first two lookups succeed, id
      // becomes R.id.view_quiz_active_header_background, and the six later IDs are never searched.
      viewQuizActiveEndTimeLabel = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_end_time_label);
      if (viewQuizActiveEndTimeLabel == null) {
        id = R.id.view_quiz_active_end_time_label;
        break missingId;
      }
      viewQuizActiveEndTimeValue = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_end_time_value);
      if (viewQuizActiveEndTimeValue == null) {
        id = R.id.view_quiz_active_end_time_value;
        break missingId;
      }
      viewQuizActiveHeaderBackground = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_header_background);
      if (viewQuizActiveHeaderBackground == null) {
        id = R.id.view_quiz_active_header_background;
        break missingId;
      }
      viewQuizActiveQuestionsLabel = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_questions_label);
      if (viewQuizActiveQuestionsLabel == null) {
        id = R.id.view_quiz_active_questions_label;
        break missingId;
      }
      viewQuizActiveQuestionsValue = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_questions_value);
      if (viewQuizActiveQuestionsValue == null) {
        id = R.id.view_quiz_active_questions_value;
        break missingId;
      }
      viewQuizActiveScoreLabel = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_score_label);
      if (viewQuizActiveScoreLabel == null) {
        id = R.id.view_quiz_active_score_label;
        break missingId;
      }
      viewQuizActiveScoreValue = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_score_value);
      if (viewQuizActiveScoreValue == null) {
        id = R.id.view_quiz_active_score_value;
        break missingId;
      }
      // The result is cast to AutoFitTextView; a view of another type at this ID throws
      // ClassCastException, not the missing-view exception.
      viewQuizActiveTimeRemaining = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_time_remaining);
      if (viewQuizActiveTimeRemaining == null) {
        id = R.id.view_quiz_active_time_remaining;
        break missingId;
      }
      viewQuizActiveTitle = ViewBindings.findChildViewById(rootView, R.id.view_quiz_active_title);
      if (viewQuizActiveTitle == null) {
        id = R.id.view_quiz_active_title;
        break missingId;
      }
      
      // Reached only when all nine lookups return views; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ViewQuizActiveBinding((LinearLayout) rootView, viewQuizActiveEndTimeLabel, viewQuizActiveEndTimeValue, viewQuizActiveHeaderBackground, viewQuizActiveQuestionsLabel, viewQuizActiveQuestionsValue, viewQuizActiveScoreLabel, viewQuizActiveScoreValue, viewQuizActiveTimeRemaining, viewQuizActiveTitle);
    }
    // getResourceName turns the recorded numeric ID into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

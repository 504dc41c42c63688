/*
 * Gives typed access to the ten views of the row_quiz layout beneath its FrameLayout root. inflate
 * creates the tree, optionally adds it to parent, and passes it to bind, which is the sole caller
 * of the private constructor. bind looks up the ten IDs in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding always has every field
 * set.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.util.AutoFitTextView;

public final class RowQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rowQuizContainer;

  @NonNull
  public final TextView rowQuizCourse;

  @NonNull
  public final ImageView rowQuizCover;

  @NonNull
  public final TextView rowQuizDuration;

  @NonNull
  public final ImageView rowQuizDurationIcon;

  @NonNull
  public final FrameLayout rowQuizResult;

  @NonNull
  public final ImageView rowQuizResultBackground;

  /**
   * Declared as AutoFitTextView, so bind fails with ClassCastException if the view carrying this
   * ID in the layout is of another class.
   */
  @NonNull
  public final AutoFitTextView rowQuizResultText;

  @NonNull
  public final TextView rowQuizStartTime;

  @NonNull
  public final TextView rowQuizTitle;

  /**
   * Assigns the fields straight from the arguments; bind has already rejected null for each one.
   */
  private RowQuizBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rowQuizContainer,
      @NonNull TextView rowQuizCourse, @NonNull ImageView rowQuizCover,
      @NonNull TextView rowQuizDuration, @NonNull ImageView rowQuizDurationIcon,
      @NonNull FrameLayout rowQuizResult, @NonNull ImageView rowQuizResultBackground,
      @NonNull AutoFitTextView rowQuizResultText, @NonNull TextView rowQuizStartTime,
      @NonNull TextView rowQuizTitle) {
    this.rootView = rootView;
    this.rowQuizContainer = rowQuizContainer;
    this.rowQuizCourse = rowQuizCourse;
    this.rowQuizCover = rowQuizCover;
    this.rowQuizDuration = rowQuizDuration;
    this.rowQuizDurationIcon = rowQuizDurationIcon;
    this.rowQuizResult = rowQuizResult;
    this.rowQuizResultBackground = rowQuizResultBackground;
    this.rowQuizResultText = rowQuizResultText;
    this.rowQuizStartTime = rowQuizStartTime;
    this.rowQuizTitle = rowQuizTitle;
  }

  /**
   * Returns the FrameLayout root so callers get FrameLayout members without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are derived from the root's XML attributes, and the row
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_quiz, parent, false);
    // Adds the row by hand because inflating with attachToRoot true would return parent instead of
    // the row root. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out with id holding the ID not found; since the block ends in a
    // return, the code after it runs only on failure.
    missingId: {
      id = R.id.row_quiz_container;
      RelativeLayout rowQuizContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizContainer == null) {
        break missingId;
      }

      id = R.id.row_quiz_course;
      TextView rowQuizCourse = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizCourse == null) {
        break missingId;
      }

      id = R.id.row_quiz_cover;
      ImageView rowQuizCover = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizCover == null) {
        break missingId;
      }

      id = R.id.row_quiz_duration;
      TextView rowQuizDuration = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizDuration == null) {
        break missingId;
      }

      id = R.id.row_quiz_duration_icon;
      ImageView rowQuizDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizDurationIcon == null) {
        break missingId;
      }

      // Reached only if the first five views exist; if row_quiz_result is missing, the message
      // names it and the last four IDs are never looked up.
      id = R.id.row_quiz_result;
      FrameLayout rowQuizResult = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizResult == null) {
        break missingId;
      }

      id = R.id.row_quiz_result_background;
      ImageView rowQuizResultBackground = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizResultBackground == null) {
        break missingId;
      }

      id = R.id.row_quiz_result_text;
      AutoFitTextView rowQuizResultText = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizResultText == null) {
        break missingId;
      }

      id = R.id.row_quiz_start_time;
      TextView rowQuizStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizStartTime == null) {
        break missingId;
      }

      id = R.id.row_quiz_title;
      TextView rowQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowQuizTitle == null) {
        break missingId;
      }

      // The FrameLayout cast fixes the accepted root type; any other root throws
      // ClassCastException even when all ten children were found.
      return new RowQuizBinding((FrameLayout) rootView, rowQuizContainer, rowQuizCourse,
          rowQuizCover, rowQuizDuration, rowQuizDurationIcon, rowQuizResult,
          rowQuizResultBackground, rowQuizResultText, rowQuizStartTime, rowQuizTitle);
    }
    // getResourceName turns the int ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

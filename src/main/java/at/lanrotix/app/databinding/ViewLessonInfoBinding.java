/*
 * Holds typed references to the nine child views of the view_lesson_info layout: a
 * DeadlineIndicatorView, a RelativeLayout section and seven TextViews under a LinearLayout root.
 * Either inflate overload inflates the layout and then calls bind on its root, and bind can also
 * be used on its own for a root inflated elsewhere. bind resolves the children by ID one at a
 * time, stops at the first one that is absent and throws a NullPointerException naming it. If all
 * nine are found, bind hands them with the root to the private constructor, whose fields are final
 * and non-null from then on.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;

public final class ViewLessonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this ID in the layout must be a DeadlineIndicatorView or a subclass of it, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final DeadlineIndicatorView viewLessonInfoDeadlineIcon;

  @NonNull
  public final TextView viewLessonInfoDeadlineLabel;

  @NonNull
  public final RelativeLayout viewLessonInfoDeadlineSection;

  @NonNull
  public final TextView viewLessonInfoDeadlineValue;

  @NonNull
  public final TextView viewLessonInfoEarliestLabel;

  @NonNull
  public final TextView viewLessonInfoEarliestValue;

  @NonNull
  public final TextView viewLessonInfoLevelLabel;

  @NonNull
  public final TextView viewLessonInfoLevelValue;

  @NonNull
  public final TextView viewLessonInfoTitle;

  private ViewLessonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DeadlineIndicatorView viewLessonInfoDeadlineIcon,
      @NonNull TextView viewLessonInfoDeadlineLabel,
      @NonNull RelativeLayout viewLessonInfoDeadlineSection,
      @NonNull TextView viewLessonInfoDeadlineValue, @NonNull TextView viewLessonInfoEarliestLabel,
      @NonNull TextView viewLessonInfoEarliestValue, @NonNull TextView viewLessonInfoLevelLabel,
      @NonNull TextView viewLessonInfoLevelValue, @NonNull TextView viewLessonInfoTitle) {
    this.rootView = rootView;
    this.viewLessonInfoDeadlineIcon = viewLessonInfoDeadlineIcon;
    this.viewLessonInfoDeadlineLabel = viewLessonInfoDeadlineLabel;
    this.viewLessonInfoDeadlineSection = viewLessonInfoDeadlineSection;
    this.viewLessonInfoDeadlineValue = viewLessonInfoDeadlineValue;
    this.viewLessonInfoEarliestLabel = viewLessonInfoEarliestLabel;
    this.viewLessonInfoEarliestValue = viewLessonInfoEarliestValue;
    this.viewLessonInfoLevelLabel = viewLessonInfoLevelLabel;
    this.viewLessonInfoLevelValue = viewLessonInfoLevelValue;
    this.viewLessonInfoTitle = viewLessonInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, so the root is built
    // without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root for bind; when
    // attachToParent is set, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_lesson_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so leaving the block through break keeps
    // the missing ID for the message below. For example, if view_lesson_info_earliest_value is
    // absent, the first five lookups succeed, the sixth returns null, and the error names that ID.
    missingId: {
      id = R.id.view_lesson_info_deadline_icon;
      DeadlineIndicatorView viewLessonInfoDeadlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoDeadlineIcon == null) {
        break missingId;
      }

      id = R.id.view_lesson_info_deadline_label;
      TextView viewLessonInfoDeadlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoDeadlineLabel == null) {
        break missingId;
      }

      id = R.id.view_lesson_info_deadline_section;
      RelativeLayout viewLessonInfoDeadlineSection = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoDeadlineSection == null) {
        break missingId;
      }

      id = R.id.view_lesson_info_deadline_value;
      TextView viewLessonInfoDeadlineValue = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoDeadlineValue == null) {
        break missingId;
      }

      id = R.id.view_lesson_info_earliest_label;
      TextView viewLessonInfoEarliestLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoEarliestLabel == null) {
        break missingId;
      }

      id = R.id.view_lesson_info_earliest_value;
      TextView viewLessonInfoEarliestValue = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoEarliestValue == null) {
        break missingId;
      }

      id = R.id.view_lesson_info_level_label;
      TextView viewLessonInfoLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoLevelLabel == null) {
        break missingId;
      }

      id = R.id.view_lesson_info_level_value;
      TextView viewLessonInfoLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoLevelValue == null) {
        break missingId;
      }

      id = R.id.view_lesson_info_title;
      TextView viewLessonInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLessonInfoTitle == null) {
        break missingId;
      }

      return new ViewLessonInfoBinding((LinearLayout) rootView, viewLessonInfoDeadlineIcon,
          viewLessonInfoDeadlineLabel, viewLessonInfoDeadlineSection, viewLessonInfoDeadlineValue,
          viewLessonInfoEarliestLabel, viewLessonInfoEarliestValue, viewLessonInfoLevelLabel,
          viewLessonInfoLevelValue, viewLessonInfoTitle);
    }
    // getResourceName yields the resource name of the missing ID for the message; this line is
    // reached only through a break, never after a binding has been built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

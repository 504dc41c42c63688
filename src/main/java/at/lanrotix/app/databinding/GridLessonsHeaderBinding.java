package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

/**
 * Binding for the chapter header row of the course grid, with its colour bar, title, ribbon and
 * the collapse indicator whose two nuggets are re-anchored by a ConstraintSet.
 */
public final class GridLessonsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gridLessonHeaderBar;

  /**
   * Its LayoutTransition is used directly, so the layout must declare
   * animateLayoutChanges. Both nuggets must be its direct children.
   */
  @NonNull
  public final ConstraintLayout gridLessonHeaderCollapseLayoutInner;

  @NonNull
  public final View gridLessonHeaderCollapseNuggetBar;

  @NonNull
  public final View gridLessonHeaderCollapseNuggetCenter;

  @NonNull
  public final ImageView gridLessonHeaderRibbon;

  @NonNull
  public final TextView gridLessonHeaderTitle;

  private GridLessonsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gridLessonHeaderBar,
      @NonNull ConstraintLayout gridLessonHeaderCollapseLayoutInner,
      @NonNull View gridLessonHeaderCollapseNuggetBar,
      @NonNull View gridLessonHeaderCollapseNuggetCenter, @NonNull ImageView gridLessonHeaderRibbon,
      @NonNull TextView gridLessonHeaderTitle) {
    this.rootView = rootView;
    this.gridLessonHeaderBar = gridLessonHeaderBar;
    this.gridLessonHeaderCollapseLayoutInner = gridLessonHeaderCollapseLayoutInner;
    this.gridLessonHeaderCollapseNuggetBar = gridLessonHeaderCollapseNuggetBar;
    this.gridLessonHeaderCollapseNuggetCenter = gridLessonHeaderCollapseNuggetCenter;
    this.gridLessonHeaderRibbon = gridLessonHeaderRibbon;
    this.gridLessonHeaderTitle = gridLessonHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLessonsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLessonsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_lessons_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLessonsHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.grid_lesson_header_bar;
      View gridLessonHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (gridLessonHeaderBar == null) {
        break missingId;
      }

      id = R.id.grid_lesson_header_collapse_layout_inner;
      ConstraintLayout gridLessonHeaderCollapseLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (gridLessonHeaderCollapseLayoutInner == null) {
        break missingId;
      }

      id = R.id.grid_lesson_header_collapse_nugget_bar;
      View gridLessonHeaderCollapseNuggetBar = ViewBindings.findChildViewById(rootView, id);
      if (gridLessonHeaderCollapseNuggetBar == null) {
        break missingId;
      }

      id = R.id.grid_lesson_header_collapse_nugget_center;
      View gridLessonHeaderCollapseNuggetCenter = ViewBindings.findChildViewById(rootView, id);
      if (gridLessonHeaderCollapseNuggetCenter == null) {
        break missingId;
      }

      id = R.id.grid_lesson_header_ribbon;
      ImageView gridLessonHeaderRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gridLessonHeaderRibbon == null) {
        break missingId;
      }

      id = R.id.grid_lesson_header_title;
      TextView gridLessonHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridLessonHeaderTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GridLessonsHeaderBinding((ConstraintLayout) rootView, gridLessonHeaderBar,
          gridLessonHeaderCollapseLayoutInner, gridLessonHeaderCollapseNuggetBar,
          gridLessonHeaderCollapseNuggetCenter, gridLessonHeaderRibbon, gridLessonHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 20 child views of the row_course layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and hand it to bind. bind is the only caller of the
 * private constructor, so an instance exists only once every view has been found. bind looks the
 * IDs up in a fixed order. At the first one missing, it throws a NullPointerException naming that
 * ID instead of returning a partly filled object, and callers afterwards read the public final
 * fields with no further lookups.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;
import at.lanrotix.app.ui.parts.statistics.NutsView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class RowCourseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its LinearLayout type matches the cast bind applies to
   * whatever root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rowCourseCardMain;

  @NonNull
  public final LinearLayout rowCourseDeadlines;

  @NonNull
  public final DeadlineIndicatorView rowCourseDeadlinesIcon;

  @NonNull
  public final TextView rowCourseDeadlinesText;

  @NonNull
  public final LinearLayout rowCourseDetailsContainer;

  @NonNull
  public final ImageView rowCourseIcon;

  @NonNull
  public final ImageView rowCourseMedal;

  @NonNull
  public final LinearLayout rowCourseNuts;

  @NonNull
  public final TextView rowCourseNutsText;

  @NonNull
  public final LinearLayout rowCourseReady;

  @NonNull
  public final ImageView rowCourseReadyIcon;

  @NonNull
  public final TextView rowCourseReadyText;

  @NonNull
  public final FrameLayout rowCourseRibbon;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class carrying this ID, and only
   * View members are reachable without a cast; the same holds for the strikethrough field below.
   */
  @NonNull
  public final View rowCourseRibbonBackground;

  @NonNull
  public final View rowCourseRibbonStrikethrough;

  @NonNull
  public final TextView rowCourseRibbonText;

  @NonNull
  public final RoundCornerProgressBar rowCourseScorebar;

  @NonNull
  public final NutsView rowCourseStarsIcon;

  @NonNull
  public final TextView rowCourseSubtitle;

  @NonNull
  public final TextView rowCourseTitle;

  private RowCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rowCourseCardMain, @NonNull LinearLayout rowCourseDeadlines,
      @NonNull DeadlineIndicatorView rowCourseDeadlinesIcon,
      @NonNull TextView rowCourseDeadlinesText, @NonNull LinearLayout rowCourseDetailsContainer,
      @NonNull ImageView rowCourseIcon, @NonNull ImageView rowCourseMedal,
      @NonNull LinearLayout rowCourseNuts, @NonNull TextView rowCourseNutsText,
      @NonNull LinearLayout rowCourseReady, @NonNull ImageView rowCourseReadyIcon,
      @NonNull TextView rowCourseReadyText, @NonNull FrameLayout rowCourseRibbon,
      @NonNull View rowCourseRibbonBackground, @NonNull View rowCourseRibbonStrikethrough,
      @NonNull TextView rowCourseRibbonText, @NonNull RoundCornerProgressBar rowCourseScorebar,
      @NonNull NutsView rowCourseStarsIcon, @NonNull TextView rowCourseSubtitle,
      @NonNull TextView rowCourseTitle) {
    this.rootView = rootView;
    this.rowCourseCardMain = rowCourseCardMain;
    this.rowCourseDeadlines = rowCourseDeadlines;
    this.rowCourseDeadlinesIcon = rowCourseDeadlinesIcon;
    this.rowCourseDeadlinesText = rowCourseDeadlinesText;
    this.rowCourseDetailsContainer = rowCourseDetailsContainer;
    this.rowCourseIcon = rowCourseIcon;
    this.rowCourseMedal = rowCourseMedal;
    this.rowCourseNuts = rowCourseNuts;
    this.rowCourseNutsText = rowCourseNutsText;
    this.rowCourseReady = rowCourseReady;
    this.rowCourseReadyIcon = rowCourseReadyIcon;
    this.rowCourseReadyText = rowCourseReadyText;
    this.rowCourseRibbon = rowCourseRibbon;
    this.rowCourseRibbonBackground = rowCourseRibbonBackground;
    this.rowCourseRibbonStrikethrough = rowCourseRibbonStrikethrough;
    this.rowCourseRibbonText = rowCourseRibbonText;
    this.rowCourseScorebar = rowCourseScorebar;
    this.rowCourseStarsIcon = rowCourseStarsIcon;
    this.rowCourseSubtitle = rowCourseSubtitle;
    this.rowCourseTitle = rowCourseTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use LinearLayout members
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are derived for the root from its XML, and the
   * row stays detached until the caller adds it to a container.
   */
  @NonNull
  public static RowCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build LayoutParams suited
    // to parent from the root's XML attributes. The call still returns the row root itself rather
    // than parent, and bind needs the row root.
    View root = inflater.inflate(R.layout.row_course, parent, false);
    // Attaching is done here by hand instead; with attachToParent true, parent must not be null or
    // this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from row_course, for example a view being reused, and returns
   * a new binding over it without inflating again.
   */
  @NonNull
  public static RowCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found;
    // the block ends in a return, so reaching the code after it always means a lookup failed.
    missingId: {
      id = R.id.row_course_card_main;
      // findChildViewById searches the children of rootView, not rootView itself, and casts its
      // result to the declared type. A view with this ID but another class therefore fails here
      // with ClassCastException rather than with the missing-ID message.
      RelativeLayout rowCourseCardMain = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseCardMain == null) {
        break missingId;
      }

      // The order only matters for the report: if row_course_card_main is found but
      // row_course_deadlines is not, the exception names row_course_deadlines and the remaining 18
      // IDs are never looked up.
      id = R.id.row_course_deadlines;
      LinearLayout rowCourseDeadlines = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseDeadlines == null) {
        break missingId;
      }

      id = R.id.row_course_deadlines_icon;
      DeadlineIndicatorView rowCourseDeadlinesIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseDeadlinesIcon == null) {
        break missingId;
      }

      id = R.id.row_course_deadlines_text;
      TextView rowCourseDeadlinesText = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseDeadlinesText == null) {
        break missingId;
      }

      id = R.id.row_course_details_container;
      LinearLayout rowCourseDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseDetailsContainer == null) {
        break missingId;
      }

      id = R.id.row_course_icon;
      ImageView rowCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseIcon == null) {
        break missingId;
      }

      id = R.id.row_course_medal;
      ImageView rowCourseMedal = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseMedal == null) {
        break missingId;
      }

      id = R.id.row_course_nuts;
      LinearLayout rowCourseNuts = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseNuts == null) {
        break missingId;
      }

      id = R.id.row_course_nuts_text;
      TextView rowCourseNutsText = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseNutsText == null) {
        break missingId;
      }

      id = R.id.row_course_ready;
      LinearLayout rowCourseReady = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseReady == null) {
        break missingId;
      }

      id = R.id.row_course_ready_icon;
      ImageView rowCourseReadyIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseReadyIcon == null) {
        break missingId;
      }

      id = R.id.row_course_ready_text;
      TextView rowCourseReadyText = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseReadyText == null) {
        break missingId;
      }

      id = R.id.row_course_ribbon;
      FrameLayout rowCourseRibbon = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseRibbon == null) {
        break missingId;
      }

      id = R.id.row_course_ribbon_background;
      View rowCourseRibbonBackground = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseRibbonBackground == null) {
        break missingId;
      }

      id = R.id.row_course_ribbon_strikethrough;
      View rowCourseRibbonStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseRibbonStrikethrough == null) {
        break missingId;
      }

      id = R.id.row_course_ribbon_text;
      TextView rowCourseRibbonText = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseRibbonText == null) {
        break missingId;
      }

      id = R.id.row_course_scorebar;
      RoundCornerProgressBar rowCourseScorebar = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseScorebar == null) {
        break missingId;
      }

      id = R.id.row_course_stars_icon;
      NutsView rowCourseStarsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseStarsIcon == null) {
        break missingId;
      }

      id = R.id.row_course_subtitle;
      TextView rowCourseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseSubtitle == null) {
        break missingId;
      }

      id = R.id.row_course_title;
      TextView rowCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowCourseTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root throws ClassCastException
      // even after every child was found.
      return new RowCourseBinding((LinearLayout) rootView, rowCourseCardMain, rowCourseDeadlines,
          rowCourseDeadlinesIcon, rowCourseDeadlinesText, rowCourseDetailsContainer, rowCourseIcon,
          rowCourseMedal, rowCourseNuts, rowCourseNutsText, rowCourseReady, rowCourseReadyIcon,
          rowCourseReadyText, rowCourseRibbon, rowCourseRibbonBackground,
          rowCourseRibbonStrikethrough, rowCourseRibbonText, rowCourseScorebar, rowCourseStarsIcon,
          rowCourseSubtitle, rowCourseTitle);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing title view is
    // reported with a name ending in :id/row_course_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null in the
    // @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

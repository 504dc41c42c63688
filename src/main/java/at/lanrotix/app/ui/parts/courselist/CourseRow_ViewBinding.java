/*
 * Connects a CourseRow to the seventeen views of its row layout: the card, icon, title and
 * subtitle, the nuts, ready and deadlines groups with their texts, the deadline indicator, the
 * medal, the score bar and the ribbon parts. It clears them all again in unbind, which may run
 * only once.
 */
package at.lanrotix.app.ui.parts.courselist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class CourseRow_ViewBinding implements Unbinder {
  private CourseRow target;

  /**
   * The row is its own search root, so it must already hold the row_course views when this runs.
   */
  public CourseRow_ViewBinding(CourseRow target) {
    this(target, target);
  }

  public CourseRow_ViewBinding(CourseRow target, View source) {
    this.target = target;

    // Every lookup in this constructor is required: a missing id or a view of the wrong type
    // throws during construction, with the field named in the message.
    target.main = Utils.findRequiredViewAsType(source, R.id.row_course_card_main, "field 'main'", ViewGroup.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.row_course_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.row_course_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.row_course_subtitle, "field 'subtitle'", TextView.class);
    target.nuts = Utils.findRequiredViewAsType(source, R.id.row_course_nuts, "field 'nuts'", ViewGroup.class);
    target.nutsText = Utils.findRequiredViewAsType(source, R.id.row_course_nuts_text, "field 'nutsText'", TextView.class);
    target.ready = Utils.findRequiredViewAsType(source, R.id.row_course_ready, "field 'ready'", ViewGroup.class);
    target.readyText = Utils.findRequiredViewAsType(source, R.id.row_course_ready_text, "field 'readyText'", TextView.class);
    target.deadlines = Utils.findRequiredViewAsType(source, R.id.row_course_deadlines, "field 'deadlines'", ViewGroup.class);
    target.deadlinesText = Utils.findRequiredViewAsType(source, R.id.row_course_deadlines_text, "field 'deadlinesText'", TextView.class);
    target.deadlinesIcon = Utils.findRequiredViewAsType(source, R.id.row_course_deadlines_icon, "field 'deadlinesIcon'", DeadlineIndicatorView.class);
    target.medalImage = Utils.findRequiredViewAsType(source, R.id.row_course_medal, "field 'medalImage'", ImageView.class);
    target.scorebar = Utils.findRequiredViewAsType(source, R.id.row_course_scorebar, "field 'scorebar'", RoundCornerProgressBar.class);
    // ribbon, ribbonBackground and ribbonStrikethrough use the untyped lookup, so there is no cast
    // check and any View type is accepted for these fields.
    target.ribbon = Utils.findRequiredView(source, R.id.row_course_ribbon, "field 'ribbon'");
    target.ribbonBackground = Utils.findRequiredView(source, R.id.row_course_ribbon_background, "field 'ribbonBackground'");
    target.ribbonText = Utils.findRequiredViewAsType(source, R.id.row_course_ribbon_text, "field 'ribbonText'", TextView.class);
    target.ribbonStrikethrough = Utils.findRequiredView(source, R.id.row_course_ribbon_strikethrough, "field 'ribbonStrikethrough'");
  }

  @Override
  public void unbind() {
    CourseRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a second unbind throws above instead of touching the row
    // again.
    this.target = null;

    // Once unbind has run, every view field of the row is null, so row code that still touches
    // them fails with a NullPointerException.
    target.main = null;
    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.nuts = null;
    target.nutsText = null;
    target.ready = null;
    target.readyText = null;
    target.deadlines = null;
    target.deadlinesText = null;
    target.deadlinesIcon = null;
    target.medalImage = null;
    target.scorebar = null;
    target.ribbon = null;
    target.ribbonBackground = null;
    target.ribbonText = null;
    target.ribbonStrikethrough = null;
  }
}

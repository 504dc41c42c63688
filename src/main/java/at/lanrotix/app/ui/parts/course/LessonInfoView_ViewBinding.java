/*
 * Binds the child views of a LessonInfoView to its fields through ButterKnife and clears them
 * again on unbind. The constructor looks up each view by resource id under the source view. unbind
 * nulls the same eight fields, so the two lists must stay in step whenever a field is added or
 * removed.
 */
package at.lanrotix.app.ui.parts.course;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class LessonInfoView_ViewBinding implements Unbinder {
  private LessonInfoView target;

  /**
   * Uses the target as its own view root, which requires LessonInfoView to be a View. The ids are
   * then searched within it.
   */
  public LessonInfoView_ViewBinding(LessonInfoView target) {
    this(target, target);
  }

  public LessonInfoView_ViewBinding(LessonInfoView target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout or the view has another
    // class, naming the field from the description string, instead of leaving the field null.
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.view_lesson_info_title, "field 'titleTextview'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.view_lesson_info_level_value, "field 'levelTextView'", TextView.class);
    target.earliestLabel = Utils.findRequiredViewAsType(source, R.id.view_lesson_info_earliest_label, "field 'earliestLabel'", TextView.class);
    target.earliestValue = Utils.findRequiredViewAsType(source, R.id.view_lesson_info_earliest_value, "field 'earliestValue'", TextView.class);
    // The deadline section is bound as a plain View with no class check, unlike the other seven
    // fields.
    target.deadlineSection = Utils.findRequiredView(source, R.id.view_lesson_info_deadline_section, "field 'deadlineSection'");
    target.deadlineLabel = Utils.findRequiredViewAsType(source, R.id.view_lesson_info_deadline_label, "field 'deadlineLabel'", TextView.class);
    target.deadlineValue = Utils.findRequiredViewAsType(source, R.id.view_lesson_info_deadline_value, "field 'deadlineValue'", TextView.class);
    target.deadlineIndicator = Utils.findRequiredViewAsType(source, R.id.view_lesson_info_deadline_icon, "field 'deadlineIndicator'", DeadlineIndicatorView.class);
  }

  @Override
  public void unbind() {
    LessonInfoView target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.levelTextView = null;
    target.earliestLabel = null;
    target.earliestValue = null;
    target.deadlineSection = null;
    target.deadlineLabel = null;
    target.deadlineValue = null;
    target.deadlineIndicator = null;
  }
}

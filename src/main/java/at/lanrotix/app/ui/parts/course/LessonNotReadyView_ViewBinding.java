/*
 * Binds the title, earliest-value and explanation TextViews of a LessonNotReadyView to its fields
 * through ButterKnife and nulls them on unbind. Each lookup is required, so a missing id or a view
 * of another class fails during construction rather than leaving a field null.
 */
package at.lanrotix.app.ui.parts.course;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class LessonNotReadyView_ViewBinding implements Unbinder {
  private LessonNotReadyView target;

  public LessonNotReadyView_ViewBinding(LessonNotReadyView target) {
    this(target, target);
  }

  public LessonNotReadyView_ViewBinding(LessonNotReadyView target, View source) {
    this.target = target;

    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.view_lesson_not_ready_title, "field 'titleTextview'", TextView.class);
    target.earliestTextview = Utils.findRequiredViewAsType(source, R.id.view_lesson_not_ready_earliest_value, "field 'earliestTextview'", TextView.class);
    target.explanationText = Utils.findRequiredViewAsType(source, R.id.view_lesson_not_ready_explanation, "field 'explanationText'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonNotReadyView target = this.target;
    // A second unbind throws because the first one cleared target. The fields are then nulled, so
    // the view no longer holds its children through them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextview = null;
    target.earliestTextview = null;
    target.explanationText = null;
  }
}

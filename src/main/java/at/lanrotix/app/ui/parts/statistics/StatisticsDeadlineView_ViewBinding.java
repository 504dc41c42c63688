package at.lanrotix.app.ui.parts.statistics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Ties StatisticsDeadlineView's fields to the child views of view_statistics_deadline. unbind()
 * clears them again so the view drops those references.
 */
public final class StatisticsDeadlineView_ViewBinding implements Unbinder {
  private StatisticsDeadlineView target;

  /**
   * Uses the view itself as the root that is searched for the child ids.
   */
  public StatisticsDeadlineView_ViewBinding(StatisticsDeadlineView target) {
    this(target, target);
  }

  public StatisticsDeadlineView_ViewBinding(StatisticsDeadlineView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type.
    target.container = Utils.findRequiredViewAsType(source, R.id.statistics_deadline_container, "field 'container'", ViewGroup.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.statistics_deadline_indicator, "field 'indicator'", DeadlineIndicatorView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.statistics_deadline_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsDeadlineView target = this.target;
    // A second unbind() throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.indicator = null;
    target.textView = null;
  }
}

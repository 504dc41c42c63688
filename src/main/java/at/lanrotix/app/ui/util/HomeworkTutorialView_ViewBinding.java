/*
 * Binds the nine views of the homework tutorial layout to HomeworkTutorialView's fields by id and
 * clears them on unbind. The one-argument constructor searches the view itself, which is what
 * ButterKnife.bind(this) needs.
 */
package at.lanrotix.app.ui.util;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.course.DeadlineIndicatorView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeworkTutorialView_ViewBinding implements Unbinder {
  private HomeworkTutorialView target;

  public HomeworkTutorialView_ViewBinding(HomeworkTutorialView target) {
    // The view is both the target and the root searched for ids.
    this(target, target);
  }

  public HomeworkTutorialView_ViewBinding(HomeworkTutorialView target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type, so layout and fields
    // must stay in step.
    target.iconTop = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkIconTop, "field 'iconTop'", DeadlineIndicatorView.class);
    target.iconDone = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkIconDone, "field 'iconDone'", DeadlineIndicatorView.class);
    target.iconMissed = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkIconMissed, "field 'iconMissed'", DeadlineIndicatorView.class);
    target.iconPastDue = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkIconPastDue, "field 'iconPastDue'", DeadlineIndicatorView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkTitle, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkBody, "field 'body'", TextView.class);
    target.legendDone = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkLegendDone, "field 'legendDone'", TextView.class);
    target.legendMissed = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkLegendMissed, "field 'legendMissed'", TextView.class);
    target.legendPastDue = Utils.findRequiredViewAsType(source, R.id.tutorialHomeworkLegendPastDue, "field 'legendPastDue'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkTutorialView target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view's references to its children.
    target.iconTop = null;
    target.iconDone = null;
    target.iconMissed = null;
    target.iconPastDue = null;
    target.title = null;
    target.body = null;
    target.legendDone = null;
    target.legendMissed = null;
    target.legendPastDue = null;
  }
}

/*
 * Binds the single store button of a CourseListFooter from its layout into the footer's
 * storeButton field and clears it again in unbind, which may run only once.
 */
package at.lanrotix.app.ui.parts.courselist;

import android.view.View;
import android.widget.Button;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class CourseListFooter_ViewBinding implements Unbinder {
  private CourseListFooter target;

  /**
   * Searches the footer itself, so it must already hold a view with id course_list_footer_store.
   */
  public CourseListFooter_ViewBinding(CourseListFooter target) {
    this(target, target);
  }

  public CourseListFooter_ViewBinding(CourseListFooter target, View source) {
    this.target = target;

    target.storeButton = Utils.findRequiredViewAsType(source, R.id.course_list_footer_store, "field 'storeButton'", Button.class);
  }

  @Override
  public void unbind() {
    CourseListFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeButton = null;
  }
}

/*
 * Wires CourseDetailActivity's cover view to onMaximize with a debounced click listener. unbind
 * removes the listener and may run only once.
 */
package at.lanrotix.app.ui.parts.coursedetail;

import android.view.View;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * The cover view is kept here so unbind can clear its listener. The activity has no field for
   * this view.
   */
  private View view7f0a0176;

  /**
   * For an activity, the window's decor view is the root, and every required view is searched
   * under it.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.course_detail_cover, "method 'onMaximize'");
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaximize();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}

/*
 * Binds a CourseAddFragment to its layout. The constructor finds four required views, stores them
 * in the fragment's fields and wires the submit and scan clicks to the fragment's handlers. unbind
 * undoes all of this and may run only once.
 */
package at.lanrotix.app.ui.parts.courseadd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CourseAddFragment_ViewBinding implements Unbinder {
  private CourseAddFragment target;

  /**
   * These two fields keep the clicked views, so unbind can remove their listeners after the
   * fragment's fields are cleared. The scan view has no fragment field at all.
   */
  private View view7f0a026d;

  private View view7f0a026e;

  public CourseAddFragment_ViewBinding(final CourseAddFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from source makes the lookup throw, so the layout must
    // contain all of these ids.
    target.explanationText = Utils.findRequiredViewAsType(source, R.id.fragment_course_add_text, "field 'explanationText'", TextView.class);
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.fragment_course_add_image, "field 'qrCodeImage'", ImageView.class);
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.fragment_course_add_code, "field 'codeInput'", EditText.class);
    // A single lookup serves both the submitButton field and the onSubmitClick listener. castView
    // then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.fragment_course_add_submit, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.fragment_course_add_submit, "field 'submitButton'", Button.class);
    view7f0a026e = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers onSubmitClick once
    // even if the button is hit again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // The scan view is only wired to onScanClick and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_course_add_scan, "method 'onScanClick'");
    view7f0a026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseAddFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explanationText = null;
    target.qrCodeImage = null;
    target.codeInput = null;
    target.submitButton = null;

    // Removing the listeners stops the views, which may outlive the fragment, from keeping the
    // fragment reachable through the anonymous classes.
    view7f0a026e.setOnClickListener(null);
    view7f0a026e = null;
    view7f0a026d.setOnClickListener(null);
    view7f0a026d = null;
  }
}

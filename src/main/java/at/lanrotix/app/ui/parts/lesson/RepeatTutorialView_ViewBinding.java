/*
 * Connects a RepeatTutorialView to its layout by finding the pager and next button by id, storing
 * them in the target's fields and sending button clicks to the target's next handler. unbind
 * reverses this by clearing the fields and the click listener. A second unbind throws
 * IllegalStateException.
 */
package at.lanrotix.app.ui.parts.lesson;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RepeatTutorialView_ViewBinding implements Unbinder {
  private RepeatTutorialView target;

  private View view7f0a05ed;

  public RepeatTutorialView_ViewBinding(RepeatTutorialView target) {
    // The one-argument form searches for the child views inside the target view itself.
    this(target, target);
  }

  public RepeatTutorialView_ViewBinding(final RepeatTutorialView target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_tutorial_repeat_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws if the id is missing; the quoted string only appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.view_tutorial_repeat_next, "field 'nextButton' and method 'onNext$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.nextButton = Utils.castView(view, R.id.view_tutorial_repeat_next, "field 'nextButton'", Button.class);
    // Kept so unbind can remove the click listener from the same button.
    view7f0a05ed = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so the next
    // handler is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
  }

  @Override
  public void unbind() {
    RepeatTutorialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.nextButton = null;

    view7f0a05ed.setOnClickListener(null);
    view7f0a05ed = null;
  }
}

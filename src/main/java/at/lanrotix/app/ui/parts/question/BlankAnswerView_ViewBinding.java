/*
 * Binds the blank's text view and card view by id, and unbind nulls both fields and drops the
 * target so they can't be used again.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BlankAnswerView_ViewBinding implements Unbinder {
  private BlankAnswerView target;

  @UiThread
  public BlankAnswerView_ViewBinding(BlankAnswerView target) {
    // The blank view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public BlankAnswerView_ViewBinding(BlankAnswerView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.question_blank_view_text, "field 'textView'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.question_blank_view_card, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlankAnswerView target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.cardView = null;
  }
}

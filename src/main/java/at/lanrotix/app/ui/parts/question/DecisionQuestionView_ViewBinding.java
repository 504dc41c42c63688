/*
 * Binds the correct and incorrect decision buttons by id on top of the base question bindings.
 * unbind nulls both fields and then clears the base fields through the superclass.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

public class DecisionQuestionView_ViewBinding extends BaseQuestionView_ViewBinding {
  private DecisionQuestionView target;

  @UiThread
  public DecisionQuestionView_ViewBinding(DecisionQuestionView target) {
    this(target, target);
  }

  @UiThread
  public DecisionQuestionView_ViewBinding(DecisionQuestionView target, View source) {
    // The base question views are bound first by the superclass.
    super(target, source);

    this.target = target;

    target.correctButton = Utils.findRequiredViewAsType(source, R.id.question_decision_choice_correct, "field 'correctButton'", ImageButton.class);
    target.incorrectButton = Utils.findRequiredViewAsType(source, R.id.question_decision_choice_incorrect, "field 'incorrectButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    DecisionQuestionView target = this.target;
    // Calling unbind twice throws here, because target is cleared just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correctButton = null;
    target.incorrectButton = null;

    // Runs last so the base fields are cleared after the button fields.
    super.unbind();
  }
}

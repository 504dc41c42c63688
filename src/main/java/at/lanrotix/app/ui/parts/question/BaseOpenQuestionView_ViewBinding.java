/*
 * Adds the answer edit text to the base question binding. The constructor binds the parent's views
 * first and then answerText. unbind clears answerText before calling the parent's unbind. A second
 * call throws IllegalStateException.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

public class BaseOpenQuestionView_ViewBinding extends BaseQuestionView_ViewBinding {
  private BaseOpenQuestionView target;

  public BaseOpenQuestionView_ViewBinding(BaseOpenQuestionView target) {
    this(target, target);
  }

  public BaseOpenQuestionView_ViewBinding(BaseOpenQuestionView target, View source) {
    super(target, source);

    this.target = target;

    target.answerText = Utils.findRequiredViewAsType(source, R.id.fragment_base_open_question_answer, "field 'answerText'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    BaseOpenQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerText = null;

    super.unbind();
  }
}

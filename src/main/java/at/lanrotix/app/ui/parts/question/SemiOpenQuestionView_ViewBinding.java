/*
 * Looks up the answer-start TextBlockView of a SemiOpenQuestionView in its layout, in addition to
 * what the base open-question binding binds. On unbind it drops that reference before the base
 * clears its own bindings.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

public class SemiOpenQuestionView_ViewBinding extends BaseOpenQuestionView_ViewBinding {
  private SemiOpenQuestionView target;

  public SemiOpenQuestionView_ViewBinding(SemiOpenQuestionView target) {
    this(target, target);
  }

  public SemiOpenQuestionView_ViewBinding(SemiOpenQuestionView target, View source) {
    super(target, source);

    this.target = target;

    target.answerStartText = Utils.findRequiredViewAsType(source, R.id.fragment_semiopen_question_answerstart, "field 'answerStartText'", TextBlockView.class);
  }

  @Override
  public void unbind() {
    SemiOpenQuestionView target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerStartText = null;

    super.unbind();
  }
}

/*
 * Looks up the three views shared by every evaluation question view by resource id inside a source
 * view, assigns them to the target's fields, and sets those fields back to null on unbind.
 * ButterKnife's Utils.findRequiredViewAsType throws when an id is absent or the view has another
 * type, naming the quoted field in the message.
 */
package at.lanrotix.app.ui.parts.evaluationquestion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.question.TextBlockView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseEvaluationQuestionView_ViewBinding implements Unbinder {
  private BaseEvaluationQuestionView target;

  public BaseEvaluationQuestionView_ViewBinding(BaseEvaluationQuestionView target) {
    // Uses the target view itself as the root to search, for a view whose layout is its own
    // children.
    this(target, target);
  }

  public BaseEvaluationQuestionView_ViewBinding(BaseEvaluationQuestionView target, View source) {
    this.target = target;

    target.questionBaseContainer = Utils.findRequiredViewAsType(source, R.id.evaluation_question_base_container, "field 'questionBaseContainer'", ViewGroup.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.evaluation_question_text, "field 'questionTextView'", TextBlockView.class);
    target.questionImageView = Utils.findRequiredViewAsType(source, R.id.evaluation_question_image, "field 'questionImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseEvaluationQuestionView target = this.target;
    // A second unbind fails here, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionBaseContainer = null;
    target.questionTextView = null;
    target.questionImageView = null;
  }
}

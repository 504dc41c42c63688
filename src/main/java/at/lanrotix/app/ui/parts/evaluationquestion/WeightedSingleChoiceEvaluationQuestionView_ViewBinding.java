/*
 * Extends the base binding for weighted single-choice question views, adding the root group and
 * the LinearLayout that holds the answers. The constructor calls super first, so the shared
 * container, text and image fields are set before these two. Unbind clears this class's fields and
 * then delegates, and each level keeps its own target and its own already-cleared check.
 */
package at.lanrotix.app.ui.parts.evaluationquestion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

public final class WeightedSingleChoiceEvaluationQuestionView_ViewBinding extends BaseEvaluationQuestionView_ViewBinding {
  /**
   * Separate from the superclass's private target; both are cleared on unbind.
   */
  private WeightedSingleChoiceEvaluationQuestionView target;

  public WeightedSingleChoiceEvaluationQuestionView_ViewBinding(WeightedSingleChoiceEvaluationQuestionView target) {
    this(target, target);
  }

  public WeightedSingleChoiceEvaluationQuestionView_ViewBinding(WeightedSingleChoiceEvaluationQuestionView target,
      View source) {
    super(target, source);
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.evaluation_question_weighted_single_choice_root, "field 'root'", ViewGroup.class);
    target.answerContainer = Utils.findRequiredViewAsType(source, R.id.evaluation_question_weighted_single_choice_answers, "field 'answerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeightedSingleChoiceEvaluationQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.answerContainer = null;

    // Runs after this level's check, so a repeated unbind throws here before reaching the base
    // class.
    super.unbind();
  }
}

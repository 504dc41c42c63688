/*
 * Wires a QuizResultView to its layout. The constructor looks up the five text rows by id and
 * copies the four format strings from resources into the view's fields. unbind later clears the
 * view references, and a binding can be undone only once.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuizResultView_ViewBinding implements Unbinder {
  private QuizResultView target;

  public QuizResultView_ViewBinding(QuizResultView target) {
    // Without a separate source view, the target's own children are searched.
    this(target, target);
  }

  public QuizResultView_ViewBinding(QuizResultView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, and the quoted field name
    // appears in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.view_quiz_result_title, "field 'title'", TextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.view_quiz_result_percent, "field 'percent'", TextView.class);
    target.correctQuestions = Utils.findRequiredViewAsType(source, R.id.view_quiz_result_correct_value, "field 'correctQuestions'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.view_quiz_result_score_value, "field 'score'", TextView.class);
    target.timeTaken = Utils.findRequiredViewAsType(source, R.id.view_quiz_result_time_taken_value, "field 'timeTaken'", TextView.class);

    // The strings are copied once here and keep these values until the view is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.percentageFormat = res.getString(R.string.quiz_result_percentage_format);
    target.correctQuestionsFormat = res.getString(R.string.quiz_result_correct_questions_format);
    target.scoreFormat = res.getString(R.string.quiz_result_score_format);
    target.timeTakenFormat = res.getString(R.string.quiz_result_time_taken_format);
  }

  @Override
  public void unbind() {
    QuizResultView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the four format strings stay set on the target.
    target.title = null;
    target.percent = null;
    target.correctQuestions = null;
    target.score = null;
    target.timeTaken = null;
  }
}

/*
 * Looks up an ActiveQuizView's five text views by resource id inside a source view and stores them
 * in its fields, and loads the answered-questions format string from resources. unbind clears the
 * view fields and may run only once.
 */
package at.lanrotix.app.ui.parts.quiz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ActiveQuizView_ViewBinding implements Unbinder {
  private ActiveQuizView target;

  /**
   * Uses the target itself as the source view, for a target that is its own root view.
   */
  public ActiveQuizView_ViewBinding(ActiveQuizView target) {
    this(target, target);
  }

  public ActiveQuizView_ViewBinding(ActiveQuizView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.view_quiz_active_title, "field 'title'", TextView.class);
    target.timeRemaining = Utils.findRequiredViewAsType(source, R.id.view_quiz_active_time_remaining, "field 'timeRemaining'", TextView.class);
    target.answeredQuestions = Utils.findRequiredViewAsType(source, R.id.view_quiz_active_questions_value, "field 'answeredQuestions'", TextView.class);
    target.maxScore = Utils.findRequiredViewAsType(source, R.id.view_quiz_active_score_value, "field 'maxScore'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.view_quiz_active_end_time_value, "field 'endTime'", TextView.class);
    Context context = source.getContext();
    target.answeredQuestionsFormat = context.getResources().getString(R.string.quiz_active_answered_questions_format);
  }

  @Override
  public void unbind() {
    ActiveQuizView target = this.target;
    // Clearing this.target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.timeRemaining = null;
    target.answeredQuestions = null;
    target.maxScore = null;
    target.endTime = null;
  }
}

/*
 * Wires the ten views of a quiz row to QuizViewHolder's fields by looking each one up by id in the
 * inflated row, and nulls all ten again in unbind. QuizViewHolder's constructor binds right after
 * inflation, so the adapter's later code uses these fields without null checks. Each lookup throws
 * with the quoted field name if the id is missing or the view has another type.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.util.AutoFitTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuizListAdapter$QuizViewHolder_ViewBinding implements Unbinder {
  private QuizListAdapter.QuizViewHolder target;

  public QuizListAdapter$QuizViewHolder_ViewBinding(QuizListAdapter.QuizViewHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.row_quiz_cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.row_quiz_title, "field 'title'", TextView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.row_quiz_course, "field 'courseTitle'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.row_quiz_result, "field 'result'", ViewGroup.class);
    target.resultBackground = Utils.findRequiredViewAsType(source, R.id.row_quiz_result_background, "field 'resultBackground'", ImageView.class);
    // The lookup is typed as AutoFitTextView, so the view with this id in the row layout must be
    // of that class or binding fails.
    target.resultText = Utils.findRequiredViewAsType(source, R.id.row_quiz_result_text, "field 'resultText'", AutoFitTextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.row_quiz_duration, "field 'duration'", TextView.class);
    target.durationIcon = Utils.findRequiredViewAsType(source, R.id.row_quiz_duration_icon, "field 'durationIcon'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.row_quiz_start_time, "field 'startTime'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.row_quiz_container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    QuizListAdapter.QuizViewHolder target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.title = null;
    target.courseTitle = null;
    target.result = null;
    target.resultBackground = null;
    target.resultText = null;
    target.duration = null;
    target.durationIcon = null;
    target.startTime = null;
    target.container = null;
  }
}

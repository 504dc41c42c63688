/*
 * Finds the header row's container and text views by id in the given view and stores them on the
 * holder. unbind clears both again. A view that is missing or has the wrong type makes
 * findRequiredViewAsType throw, naming the quoted field.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuizListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private QuizListAdapter.HeaderViewHolder target;

  public QuizListAdapter$HeaderViewHolder_ViewBinding(QuizListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.header_quiz_container, "field 'container'", ViewGroup.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.header_quiz_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizListAdapter.HeaderViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.text = null;
  }
}

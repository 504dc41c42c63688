/*
 * Binds the quiz list fragment's RecyclerView and empty-state text by id after the parent binding
 * has handled its own views. On unbind it clears these two before letting the parent clear its
 * own.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.mosby.RefreshMvpLceFragment_ViewBinding;

import butterknife.internal.Utils;

public final class QuizListFragment_ViewBinding extends RefreshMvpLceFragment_ViewBinding {
  private QuizListFragment target;

  public QuizListFragment_ViewBinding(QuizListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_list_list, "field 'list'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_list_empty, "field 'empty'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizListFragment target = this.target;
    // A repeated unbind throws here, before the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.empty = null;

    super.unbind();
  }
}

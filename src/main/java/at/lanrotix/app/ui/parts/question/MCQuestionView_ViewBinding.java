/*
 * Binds MCQuestionView's root and answer container fields to views looked up by id, after the base
 * binding has set up its own fields. unbind nulls these two fields and then calls the base unbind.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

public class MCQuestionView_ViewBinding extends BaseQuestionView_ViewBinding {
  private MCQuestionView target;

  @UiThread
  public MCQuestionView_ViewBinding(MCQuestionView target) {
    // The single-argument form searches the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public MCQuestionView_ViewBinding(MCQuestionView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_mc_root, "field 'root'", ViewGroup.class);
    target.answerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_mc_answers, "field 'answerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MCQuestionView target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.answerContainer = null;

    super.unbind();
  }
}

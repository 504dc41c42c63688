/*
 * Binds PairClozeQuestionView's cloze flow container and its two answer pool containers to views
 * found by id, after the base binding has run. unbind nulls those three fields before calling the
 * base unbind, and it works only once.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

public class PairClozeQuestionView_ViewBinding extends BaseQuestionView_ViewBinding {
  private PairClozeQuestionView target;

  @UiThread
  public PairClozeQuestionView_ViewBinding(PairClozeQuestionView target) {
    // The single-argument form uses the view itself as the search root.
    this(target, target);
  }

  @UiThread
  public PairClozeQuestionView_ViewBinding(PairClozeQuestionView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so the layout must
    // contain all three ids with these types.
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.fragment_paircloze_question, "field 'questionContainer'", FlowLayout.class);
    target.firstAnswersContainer = Utils.findRequiredViewAsType(source, R.id.fragment_paircloze_answers_first, "field 'firstAnswersContainer'", ViewGroup.class);
    target.secondAnswersContainer = Utils.findRequiredViewAsType(source, R.id.fragment_paircloze_answers_second, "field 'secondAnswersContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PairClozeQuestionView target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionContainer = null;
    target.firstAnswersContainer = null;
    target.secondAnswersContainer = null;

    super.unbind();
  }
}

/*
 * Binds the cloze text container by id on top of the pairing bindings. unbind clears it and then
 * lets the superclass clear the rest.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;

import androidx.annotation.UiThread;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

public class ClozeQuestionView_ViewBinding extends BasePairingQuestionView_ViewBinding {
  private ClozeQuestionView target;

  @UiThread
  public ClozeQuestionView_ViewBinding(ClozeQuestionView target) {
    this(target, target);
  }

  @UiThread
  public ClozeQuestionView_ViewBinding(ClozeQuestionView target, View source) {
    // Pairing and base fields are bound first by the superclass chain.
    super(target, source);

    this.target = target;

    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.fragment_cloze_question, "field 'questionContainer'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ClozeQuestionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here, because target was already cleared.
    this.target = null;

    target.questionContainer = null;

    // Runs after this class's field is cleared, so the whole chain is released.
    super.unbind();
  }
}

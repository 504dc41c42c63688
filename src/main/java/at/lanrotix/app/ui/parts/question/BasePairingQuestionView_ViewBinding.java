/*
 * Binds the pairing view's root, answer flow container and two scroll wrappers by resource id,
 * after the superclass has bound the base question views. Construction fails if any required view
 * is missing from the source. unbind clears these four fields first and then lets the superclass
 * clear the base fields, so one unbind call releases every view reference.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import at.lanrotix.app.R;

import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

public class BasePairingQuestionView_ViewBinding extends BaseQuestionView_ViewBinding {
  private BasePairingQuestionView target;

  @UiThread
  public BasePairingQuestionView_ViewBinding(BasePairingQuestionView target) {
    // With one argument the view itself is the tree searched for the ids.
    this(target, target);
  }

  @UiThread
  public BasePairingQuestionView_ViewBinding(BasePairingQuestionView target, View source) {
    // The base fields must be bound before the subclass fields, so the superclass constructor runs
    // first.
    super(target, source);

    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_base_pairing_root, "field 'root'", ViewGroup.class);
    target.answerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_base_pairing_answers, "field 'answerContainer'", FlowLayout.class);
    target.questionWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_question_base_scrollwrapper, "field 'questionWrapper'", ScrollView.class);
    target.answerWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_question_base_answers_scrollwrapper, "field 'answerWrapper'", ScrollView.class);
  }

  @Override
  public void unbind() {
    BasePairingQuestionView target = this.target;
    // target is nulled just below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.answerContainer = null;
    target.questionWrapper = null;
    target.answerWrapper = null;

    // Runs last so the base bindings are cleared after this class has given up its own target.
    super.unbind();
  }
}

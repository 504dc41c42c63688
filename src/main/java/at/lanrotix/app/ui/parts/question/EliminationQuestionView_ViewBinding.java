/*
 * Binds EliminationQuestionView's fields to views found by id, wires the recycling bin's click to
 * onBinClick, and undoes both on unbind. The base binding runs first in the constructor and its
 * unbind runs last. Base fields are therefore bound before this class's own fields and cleared
 * after them.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import at.lanrotix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

public class EliminationQuestionView_ViewBinding extends BaseQuestionView_ViewBinding {
  private EliminationQuestionView target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View binClickView;

  public EliminationQuestionView_ViewBinding(EliminationQuestionView target) {
    this(target, target);
  }

  public EliminationQuestionView_ViewBinding(final EliminationQuestionView target,
      View source) {
    super(target, source);

    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_elimination_root, "field 'root'", ViewGroup.class);
    target.answerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_elimination_answers, "field 'answerContainer'", FlowLayout.class);
    View view;
    // One lookup serves both the recyclingBin field and the click handler; the cast that follows
    // fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.fragment_elimination_recyclingbin, "field 'recyclingBin' and method 'onBinClick'");
    target.recyclingBin = Utils.castView(view, R.id.fragment_elimination_recyclingbin, "field 'recyclingBin'", ImageView.class);
    binClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // cannot toggle the bin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBinClick();
      }
    });
    target.binAnswers = Utils.findRequiredViewAsType(source, R.id.fragment_elimination_bin_answers, "field 'binAnswers'", ViewGroup.class);
    target.answerBinContainer = Utils.findRequiredView(source, R.id.fragment_elimination_bin_answers_container, "field 'answerBinContainer'");
    target.answerBinPlaceholder = Utils.findRequiredView(source, R.id.fragment_elimination_bin_placeholder, "field 'answerBinPlaceholder'");
  }

  @Override
  public void unbind() {
    EliminationQuestionView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.answerContainer = null;
    target.recyclingBin = null;
    target.binAnswers = null;
    target.answerBinContainer = null;
    target.answerBinPlaceholder = null;

    binClickView.setOnClickListener(null);
    binClickView = null;

    super.unbind();
  }
}

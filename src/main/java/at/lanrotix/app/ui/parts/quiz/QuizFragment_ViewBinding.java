/*
 * Connects a QuizFragment to its layout: it finds each required child view by id inside source,
 * stores it in the fragment's fields, and wires the next and info buttons to the fragment's click
 * handlers through debouncing listeners. The two button views are also kept here so unbind can
 * remove their listeners. unbind clears the fragment's fields and those listeners, and may run
 * only once.
 */
package at.lanrotix.app.ui.parts.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.lesson.NutsAtStakeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class QuizFragment_ViewBinding implements Unbinder {
  private QuizFragment target;

  private View infoButtonView;

  private View nextButtonView;

  public QuizFragment_ViewBinding(final QuizFragment target, View source) {
    this.target = target;

    View view;
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_question_container, "field 'questionContainer'", FrameLayout.class);
    // The next button is found once as a plain View for attaching the listener, then cast to
    // ImageButton for the field; a missing view or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.fragment_quiz_next, "field 'nextButton' and method 'onNextClick$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.nextButton = Utils.castView(view, R.id.fragment_quiz_next, "field 'nextButton'", ImageButton.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_progress, "field 'progress'", SeekBar.class);
    target.requestIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_request_indicator, "field 'requestIndicator'", ProgressBar.class);
    target.nuts = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_nuts, "field 'nuts'", NutsAtStakeView.class);
    target.currentQuestionNumber = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_current_question, "field 'currentQuestionNumber'", TextView.class);
    target.totalQuestionsNumber = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_total_questions, "field 'totalQuestionsNumber'", TextView.class);
    target.correctSection = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_correct_section, "field 'correctSection'", ViewGroup.class);
    target.correctText = Utils.findRequiredViewAsType(source, R.id.fragment_quiz_correct_text, "field 'correctText'", TextView.class);
    // The info button has no field; only its listener is set, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_quiz_info, "method 'onInfoClick$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    infoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInfoClick$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
  }

  @Override
  public void unbind() {
    QuizFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionContainer = null;
    target.nextButton = null;
    target.progress = null;
    target.requestIndicator = null;
    target.nuts = null;
    target.currentQuestionNumber = null;
    target.totalQuestionsNumber = null;
    target.correctSection = null;
    target.correctText = null;

    // Removing the listeners drops the button views' references to the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
  }
}

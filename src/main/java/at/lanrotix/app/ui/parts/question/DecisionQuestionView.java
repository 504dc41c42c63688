/*
 * A yes/no question with two image buttons. The chosen answer is kept as a Maybe<Boolean>: it is
 * absent until a button is tapped or setResult restores a result. After each change the buttons
 * are recoloured so the chosen one shows the question colour and the other an inactive colour.
 * showSolution instead colours the right answer with the success colour, and lockQuestion disables
 * both buttons.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.DecisionQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.ui.AppStyleKit;
import at.lanrotix.app.util.data.Maybe;

import butterknife.BindView;

public class DecisionQuestionView
    extends BaseQuestionView<DecisionQuestion>
{

  /**
   * Absent means unanswered; true means the correct button was chosen and false the incorrect one.
   */
  private Maybe<Boolean> answer = Maybe.absent();

  @BindView (R.id.question_decision_choice_incorrect)
  ImageButton incorrectButton;
  @BindView (R.id.question_decision_choice_correct)
  ImageButton correctButton;

  public DecisionQuestionView(Context context) {
    super(context);
  }

  public DecisionQuestionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DecisionQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  @Override
  public boolean isAnswered() {
    // Answered as soon as a choice exists, because getResult is present only then.
    return getResult().isPresent();
  }

  @Override
  public void showSolution() {
    int rightAnswerColor = AppStyleKit.successColor;
    int inactiveColor = ContextCompat.getColor(getContext(), R.color.decision_button_inactive_background);
    // Example: for a "no" question the colours swap, so incorrectButton gets the success colour
    // and correctButton the inactive one.
    if (!getQuestion().getQuestion().isYes()) {
      // Swap
      int tmp = inactiveColor;
      inactiveColor = rightAnswerColor;
      rightAnswerColor = tmp;
    }
    setButtonColor(correctButton, rightAnswerColor);
    setButtonColor(incorrectButton, inactiveColor);
  }

  @Override
  public Maybe<DecisionQuestion.DecisionResult> getResult() {
    // An absent answer stays absent; a choice becomes a DecisionResult.
    return answer.map(DecisionQuestion.DecisionResult::new);
  }

  @Override
  public void setResult(Question.Result result) {
    // The result must be a DecisionResult; any other Result type fails this cast.
    answer = Maybe.of(((DecisionQuestion.DecisionResult) result).getYes());
    syncAnswerToButtons();
  }

  @Override
  public void lockQuestion() {
    super.lockQuestion();
    correctButton.setEnabled(false);
    incorrectButton.setEnabled(false);
  }

  @Override
  protected void renderQuestion() {
    super.renderQuestion();
    // Taps overwrite the answer, so the choice can change until lockQuestion disables the buttons.
    correctButton.setOnClickListener(v -> {
      this.answer = Maybe.of(true);
      syncAnswerToButtons();
    });
    incorrectButton.setOnClickListener(v -> {
      this.answer = Maybe.of(false);
      syncAnswerToButtons();
    });
    // Colours the buttons at render time, so a result restored earlier shows at once and no answer
    // leaves both inactive.
    syncAnswerToButtons();
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_question_decision;
  }

  @Override
  protected void inject(ApplicationComponent comp) {
    comp.inject(this);
  }

  private void syncAnswerToButtons() {
    int chosenColor = getColor();
    int inactiveColor = ContextCompat.getColor(getContext(), R.color.decision_button_inactive_background);
    // Example: answer true gives correctButton the chosen colour and incorrectButton the inactive
    // one; with no answer both are inactive.
    int correctColor = answer.bind(b -> b ? Maybe.of(chosenColor) : Maybe.<Integer>absent())
        .orElse(inactiveColor);
    int incorrectColor = answer.bind(b -> !b ? Maybe.of(chosenColor) : Maybe.<Integer>absent())
        .orElse(inactiveColor);
    setButtonColor(correctButton, correctColor);
    setButtonColor(incorrectButton, incorrectColor);
  }

  @Override
  public void showCorrectedResult() { // NOP
  }

  private void setButtonColor(ImageButton button, int chosenColor) {
    // mutate keeps the filter on this button's drawable alone. SRC_ATOP paints the colour over the
    // background's opaque pixels only.
    Drawable background = button.getBackground().mutate();
    background.setColorFilter(chosenColor, PorterDuff.Mode.SRC_ATOP);
    button.setBackground(background);
  }
}

/*
 * Base view for questions answered by typing into one edit text. When the question renders, the
 * field is tinted and sized. It gets a numeric keyboard unless some correct answer starts with a
 * text block, and it takes focus. Window focus and visibility changes bring up or hide the soft
 * keyboard. The typed string becomes the result through the subclass's constructResult, and
 * setResult writes a stored answer back. showSolution replaces the input with the correct answer
 * that has the lowest remote id, in the success color, and lockQuestion stops editing.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.BaseOpenQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.ui.AppStyleKit;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.data.Maybe;

import butterknife.BindView;

import java.util.Set;

public abstract class BaseOpenQuestionView<T extends BaseOpenQuestion> extends BaseQuestionView<T> {
    private static final Logger logger = LoggerFactory.getLogger(BaseOpenQuestionView.class);

    @BindView(R.id.fragment_base_open_question_answer)
    AppCompatEditText answerText;
    /**
     * Written by isNumericSolution on each render; it stays false until a question has been
     * rendered.
     */
    protected boolean isNumeric = false;

    public BaseOpenQuestionView(Context context) {
        super(context);
        init();
    }

    public BaseOpenQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseOpenQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor before a subclass's own field initializers have run, so an
     * override must not rely on subclass fields.
     */
    public void init() {

    }

    private void initEditText() {
        tintEditText(answerText);
        // getFontSizePx returns pixels, which is why the unit is COMPLEX_UNIT_PX.
        answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSizePx());
        if (isNumericSolution()) {
            // The signed and decimal flags let answers such as -2.5 be typed.
            answerText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        } else
            answerText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        answerText.requestFocus();
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // Runs on every focus change of the window, so answerText must already be bound by then.
        final InputMethodManager imm = (InputMethodManager) answerText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused) {
            // showSoftInput with SHOW_FORCED is used to bring the keyboard up when the window
            // gains focus. Losing focus hides it explicitly.
            imm.showSoftInput(answerText, InputMethodManager.SHOW_FORCED);
        } else {
            // Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(answerText.getWindowToken(), 0);
        }
        super.onWindowFocusChanged(focused);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Only the VISIBLE case brings up the keyboard; becoming hidden does not hide it here, and
        // that is left to the loss of window focus.
        if (visibility == View.VISIBLE) {
            InputMethodManager imm = (InputMethodManager) answerText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(answerText, InputMethodManager.SHOW_FORCED);
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public boolean isAnswered() {
        // Input made only of whitespace counts as unanswered.
        return !answerText.getText().toString().trim().isEmpty();
    }

    @Override
    public void showCorrectedResult() {
    }

    @Override
    public void showSolution() {
        Set<Answer> answers = getQuestion().getQuestion().getCorrectAnswers();

        // Keeps the correct answer with the smallest remote id; ids 7, 3, 5 give 3, and on equal
        // ids the first one met in set order is kept.
        Maybe<Answer> optionalBest = Maybe.absent();
        for (Answer answer : answers)
            if (optionalBest.isAbsent() || optionalBest.get().getRemoteId() > answer.getRemoteId())
                optionalBest = Maybe.of(answer);

        final StringBuilder solutionText = new StringBuilder();
        optionalBest.ifPresent((bestAnswer) -> {
            // Only text blocks add to the solution string, so an answer made only of SVG blocks
            // shows as empty.
            for (TextBlock block : bestAnswer.getText()) {
                block.onType(new TextBlock.TypeCallback() {
                    @Override
                    public void onText(String text) {
                        solutionText.append(text);
                    }

                    @Override
                    public void onSVG(String svg) {
                    }
                });
            }
        });

        // Allows several lines so a long solution wraps instead of scrolling sideways.
        answerText.setSingleLine(false);
        answerText.setText(solutionText.toString());
        answerText.setTextColor(AppStyleKit.successColor);
    }

    @Override
    public Maybe<BaseOpenQuestion.BaseOpenResult> getResult() {
        // The result is always present; the text is passed on untrimmed, so each subclass handles
        // whitespace itself.
        return Maybe.of(constructResult(answerText.getText().toString()));
    }

    @Override
    public void setResult(Question.Result result) {
        // Throws ClassCastException if given the result of a different question type.
        BaseOpenQuestion.BaseOpenResult baseOpenResult = (BaseOpenQuestion.BaseOpenResult) result;
        answerText.setText(baseOpenResult.getAnswer());
    }

    @Override
    public void lockQuestion() {
        super.lockQuestion();
        answerText.setEnabled(false);
    }

    @Override
    protected void renderQuestion() {
        super.renderQuestion();
        // Runs after the base rendering because the keyboard choice in initEditText reads
        // getQuestion().
        initEditText();
    }

    protected abstract BaseOpenQuestion.BaseOpenResult constructResult(String result);

    private boolean isNumericSolution() {
        // With no question the field falls back to a text keyboard.
        if (getQuestion() == null) {
            isNumeric = false;
            return false;

        } else {
            // a correct answer starting with a text block makes the solution non-numeric
            isNumeric = true;
            // Starts out numeric and becomes text if any correct answer begins with a text block;
            // with no correct answers it stays numeric.
            for (Answer answer : getQuestion().getQuestion().getCorrectAnswers()) {
                if (answer != null) {
                    // Only the first block of each answer is checked, so each correct answer must
                    // have at least one block.
                    answer.getText().get(0).onType(new TextBlock.TypeCallback() {
                        @Override
                        public void onText(String text) {
                            logger.debug("Answer: " + text);
                            isNumeric = false;
                        }

                        @Override
                        public void onSVG(String svg) {
                        }
                    });
                    logger.debug("Finished iteration");
                }
            }
            return isNumeric;
        }
    }

    private void tintEditText(AppCompatEditText editText) {
        // The underline tint follows the question's color from getColor().
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(getColor()));
    }
}

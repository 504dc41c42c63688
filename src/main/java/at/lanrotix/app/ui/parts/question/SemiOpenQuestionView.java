/*
 * Open-answer question view that also shows a fixed opening of the answer in answerStartText. It
 * renders that block after the base rendering and wraps the typed answer text in a SemiOpenResult.
 * inject hands the view to the application component for its own dependencies.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.util.AttributeSet;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.BaseOpenQuestion;
import at.lanrotix.app.entity.question.SemiOpenQuestion;

import butterknife.BindView;

public class SemiOpenQuestionView extends BaseOpenQuestionView<SemiOpenQuestion>{

    @BindView(R.id.fragment_semiopen_question_answerstart)
    TextBlockView answerStartText;

    public SemiOpenQuestionView(Context context) {
        super(context);
    }

    public SemiOpenQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SemiOpenQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected void renderQuestion() {
        super.renderQuestion();
        // Runs after super.renderQuestion, with answerStartText bound from the layout, and uses
        // the same font size as the rest of the question.
        answerStartText.setBlocks(getQuestion().getQuestion().getAnswerBeginningBlock().getText(), getFontSizePx());
    }

    @Override
    protected BaseOpenQuestion.BaseOpenResult constructResult(String answerText) {
        // The typed text goes into the result unchanged.
        return new SemiOpenQuestion.SemiOpenResult(answerText);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_semiopen;
    }
}

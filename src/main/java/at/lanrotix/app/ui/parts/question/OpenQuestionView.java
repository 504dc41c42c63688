/*
 * Open question view that gives BaseOpenQuestionView its layout, injects itself through the
 * application component, and turns the entered text into an OpenQuestion.OpenResult that holds
 * that string.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.util.AttributeSet;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.BaseOpenQuestion;
import at.lanrotix.app.entity.question.OpenQuestion;

public class OpenQuestionView extends BaseOpenQuestionView<OpenQuestion> {

    public OpenQuestionView(Context context) {
        super(context);
    }

    public OpenQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseOpenQuestion.BaseOpenResult constructResult(String answerText) {
        return new OpenQuestion.OpenResult(answerText);
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_open;
    }
}

/*
 * Fragment that hosts one question. It loads the UI question for questionId from
 * UIQuestionService, builds the matching view through QuestionViewFactory and adds it to
 * container. Every QuestionView method forwards to that view, so they work only after
 * afterCreateView succeeded. If the question is missing, the error is logged and reported to
 * analytics, the activity finishes and questionView stays null. Dependencies are injected into the
 * nested Services holder rather than into the fragment itself.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.widget.FrameLayout;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.ui.UIQuestion;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.UIQuestionService;
import at.lanrotix.app.ui.parts.BaseFragment;
import at.lanrotix.app.ui.util.MissingEntityException;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.data.Maybe;

import butterknife.BindView;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import javax.inject.Inject;

@FragmentWithArgs
public class QuestionFragment<T extends Question> extends BaseFragment implements QuestionView<T> {
    private final static Logger logger = LoggerFactory.getLogger(QuestionFragment.class);
    /**
     * Injection target passed to the application component in inject, which keeps the injected
     * fields off the generic fragment.
     */
    private Services services = new Services();

    public static final class Services {
        @Inject
        Analytics analytics;

        @Inject
        UIQuestionService uiQuestionService;
    }

    @BindView(R.id.fragment_question_container)
    FrameLayout container;

    private UIQuestion<T> question;


    /**
     * Set from the arguments bundle under the key "questionId" by
     * QuestionFragmentBuilder.injectArguments.
     */
    @Arg
    long questionId;

    /**
     * Null until afterCreateView builds it, and it remains null when the lookup fails.
     */
    BaseQuestionView<T> questionView;

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this.services);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question;
    }

    @Override
    protected void afterCreateView(View view) {
        super.afterCreateView(view);

        try {
            // The cast to UIQuestion<T> is unchecked at runtime, because generic types are erased.
            question = (UIQuestion<T>) services.uiQuestionService.findById(questionId)
                    .orElseThrow(() -> new MissingEntityException("No local question"));

            questionView = new QuestionViewFactory().create(getContext(), question);

            container.addView(questionView);
        } catch (MissingEntityException ex) {
            logger.error("Missing entity", ex);
            services.analytics.logException(ex);
            // Ends the host activity instead of showing an empty question.
            getActivity().finish();
        }

    }

    @Override
    public boolean isAnswered() {
        // This and the following methods delegate unchanged to questionView.
        return questionView.isAnswered();
    }

    @Override
    public void showSolution() {
        questionView.showSolution();
    }

    @Override
    public Maybe<? extends Question.Result> getResult() {
        return questionView.getResult();
    }

    @Override
    public void setResult(Question.Result result) {
        questionView.setResult(result);
    }

    @Override
    public void showCorrectedResult() {
        questionView.showCorrectedResult();
    }

    @Override
    public void lockQuestion() {
        questionView.lockQuestion();
    }

}

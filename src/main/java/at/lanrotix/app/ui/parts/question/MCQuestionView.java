/*
 * Shows a multiple-choice question as a list of rows, each holding a tinted checkbox beside a text
 * block, with the answers in shuffled order. renderQuestion builds the rows and fills
 * checkboxAnswers and checkboxContainers. isAnswered, getResult, setResult and lockQuestion then
 * read or drive those checkboxes. showSolution adds a second, non-clickable checkbox to each row
 * and checks it according to the injected QuestionService, so renderQuestion and injection must
 * both have run before it.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.BaseMCQuestion;
import at.lanrotix.app.entity.question.MCQuestion;
import at.lanrotix.app.entity.question.MCQuestion.MCResult;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.local.QuestionService;
import at.lanrotix.app.ui.AppStyleKit;
import at.lanrotix.app.ui.util.DisplayUtil;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.data.Pair;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public class MCQuestionView extends BaseQuestionView<MCQuestion> {

    private static final Logger logger = LoggerFactory.getLogger(MCQuestionView.class);

    @Inject
    QuestionService questionService;

    @BindView(R.id.fragment_mc_root)
    ViewGroup root;
    @BindView(R.id.fragment_mc_answers)
    LinearLayout answerContainer;

    /**
     * Each answer with the checkbox the user edits, in display order; rebuilt on every
     * renderQuestion.
     */
    private List<Pair<Answer, CheckBox>> checkboxAnswers;
    /**
     * Solution checkboxes keyed by answer; these exist only once showSolution has run.
     */
    private Map<Answer, CheckBox> solutionCheckboxes;
    /**
     * The row of each answer, kept so that a solution checkbox can be placed in the same row as
     * the user's checkbox.
     */
    private Map<Answer, LinearLayout> checkboxContainers;

    public MCQuestionView(Context context) {
        super(context);
    }

    public MCQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MCQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isAnswered() {
        // Zero checked boxes counts as unanswered; any single check counts as answered.
        return !getCheckedAnswers().isEmpty();
    }

    @Override
    public void showSolution() {
        addCorrectAnswerCheckboxes();
        for (Pair<Answer, CheckBox> pair : checkboxAnswers) {
            Answer a = pair.getFirst();
            CheckBox cb = pair.getSecond();
            markCorrectAnswer(a);
        }
    }

    @Override
    public Maybe<MCResult> getResult() {
        // Reduces the checked answers to their keys; the result is always present, even when the
        // set is empty.
        Set<Answer.Key> checkedAnswers = Stream.of(getCheckedAnswers())
                .map(Answer::getKey)
                .collect(Collectors.toSet());
        return Maybe.of(new MCResult(checkedAnswers));
    }

    @Override
    public void setResult(Question.Result result) {
        // The cast means any Result that is not a BaseMCResult fails with ClassCastException.
        // Every box is set, not only the matching ones, so boxes missing from the saved keys are
        // cleared; e.g. keys {A} on rows A and B checks A and unchecks B.
        BaseMCQuestion.BaseMCResult mcResult = (BaseMCQuestion.BaseMCResult) result;
        Set<Answer.Key> checkedKeys = mcResult.getSelectedAnswers();
        for (Pair<Answer, CheckBox> pair : checkboxAnswers) {
            Answer a = pair.getFirst();
            CheckBox cb = pair.getSecond();
            cb.setChecked(checkedKeys.contains(a.getKey()));
        }
    }

    @Override
    public void lockQuestion() {
        super.lockQuestion();
        // Only the clickable flag is cleared, and the row's click listener checks isClickable
        // before toggling, so taps on the answer text stop working too.
        for (Pair<Answer,CheckBox> a : checkboxAnswers) {
            a.getSecond().setClickable(false);
        }
    }

    private void addCorrectAnswerCheckboxes() {
        solutionCheckboxes = new HashMap<>();
        // Walks the question's own answer list; the shuffled display order does not matter,
        // because each row is found through checkboxContainers.
        for (Answer a : getQuestion().getQuestion().getPossibleAnswers()) {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER_VERTICAL;

            CheckBox cb = new AppCompatCheckBox(getContext());
            // Not clickable, so the shown solution cannot be changed by the user.
            cb.setClickable(false);
            cb.setLayoutParams(lparams);
            tintCheckbox(cb, AppStyleKit.successColor);

            LinearLayout container = checkboxContainers.get(a);
            solutionCheckboxes.put(a, cb);
            // Index 0 puts the solution box in front of the user's box in that row.
            container.addView(cb, 0);
        }
    }

    private Set<Answer> getCheckedAnswers() {
        Set<Answer> checked = new HashSet<>();
        for (Pair<Answer,CheckBox> a : checkboxAnswers) {
            Answer answer = a.getFirst();
            if (a.getSecond().isChecked()) {
                checked.add(answer);
            }
        }
        return checked;
    }

    @Override
    public void showCorrectedResult() {

    }

    private void markCorrectAnswer(Answer a) {
        CheckBox cb = solutionCheckboxes.get(a);
        // Checked when the service reports that selecting this answer is correct.
        cb.setChecked(questionService.isMultipleChoiceSelectionCorrect(getQuestion().getQuestion(), a, true));
    }

    private void addAnswerViews(List<Answer> possibleAnswers) {
        for (Answer a : possibleAnswers) {
            // One row per answer; the row itself takes clicks so that a tap anywhere on it can
            // toggle its checkbox through the listener set below.
            LinearLayout container = new LinearLayout(getContext());
            LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(childParams);
            container.setFocusable(true);
            container.setClickable(true);

            LinearLayout.LayoutParams cparams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            cparams.gravity = Gravity.CENTER_VERTICAL;
            cparams.setMargins((int) DisplayUtil.dpToPx(0), (int) DisplayUtil.dpToPx(0), (int) DisplayUtil.dpToPx(0), (int) DisplayUtil.dpToPx(0));
            CheckBox cb = new AppCompatCheckBox(getContext());
            cb.setLayoutParams(cparams);
            tintCheckbox(cb);
            // Uses the same pixel font size that the answer's text block gets.
            cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSizePx());

            container.addView(cb);

            LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            answerParams.gravity = Gravity.CENTER_VERTICAL;
            answerParams.setMargins((int) DisplayUtil.dpToPx(8), (int) DisplayUtil.dpToPx(8), (int) DisplayUtil.dpToPx(8), (int) DisplayUtil.dpToPx(8));

            TextBlockView tv = new TextBlockView(getContext());
            tv.setLayoutParams(answerParams);
            tv.setBlocks(a.getText(), getFontSizePx());
            container.addView(tv);

            container.setOnClickListener(v -> {
                if (cb.isClickable()) cb.toggle();
            });

            answerContainer.addView(container);
            checkboxAnswers.add(new Pair<>(a, cb));
            checkboxContainers.put(a, container);
        }
    }

    private void addDivider(LinearLayout answerContainer) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.mc_divider, answerContainer);
    }

    private void tintCheckbox(CheckBox cb) {
        tintCheckbox(cb, getColor());
    }

    private void tintCheckbox(CheckBox cb, @ColorInt int color) {
        // ColorStateList.valueOf gives a single-color list, so every checkbox state is tinted with
        // the same color.
        CompoundButtonCompat.setButtonTintList(cb, ColorStateList.valueOf(color));
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    protected void renderQuestion() {
        super.renderQuestion();
        // New collections on every render, so rows from an earlier render are not kept.
        checkboxAnswers = new ArrayList<>();
        checkboxContainers = new HashMap<>();
        // Add answers
        List<Answer> possibleAnswers = new ArrayList<>(getQuestion().getQuestion().getPossibleAnswers());
        // Shuffles a copy with Kotlin's default random source, so the order can differ on each
        // render while the question's own list stays as it is.
        possibleAnswers = CollectionsKt.shuffled(possibleAnswers, Random.Default);
        addAnswerViews(possibleAnswers);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_mc;
    }

}

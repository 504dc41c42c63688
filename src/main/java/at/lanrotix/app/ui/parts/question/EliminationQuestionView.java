/*
 * Shows an elimination question. The possible answers appear as draggable cards in a flow
 * container, and the user drags cards onto a recycling bin icon; the cards collected there are
 * listed in a panel that the icon toggles. A MultiDragDropManager built in renderQuestion owns
 * every card's placement, with the bin and the answer container as its two drop targets. All
 * result methods read or move cards through it, so renderQuestion must run before showSolution,
 * getResult, setResult or lockQuestion. The answers that the manager reports as in its pool become
 * the result's selected keys, and setResult restores that same split.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.BaseMCQuestion;
import at.lanrotix.app.entity.question.EliminationQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.local.QuestionService;
import at.lanrotix.app.ui.AppStyleKit;
import at.lanrotix.app.ui.parts.question.dragdrop.DragDropUtils;
import at.lanrotix.app.ui.parts.question.dragdrop.Draggable;
import at.lanrotix.app.ui.parts.question.dragdrop.MultiDragDropManager;
import at.lanrotix.app.ui.parts.question.dragdrop.MultiDropTarget;
import at.lanrotix.app.util.data.Maybe;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import org.apmem.tools.layouts.FlowLayout;

public class EliminationQuestionView extends BaseQuestionView<EliminationQuestion> {


    @BindView(R.id.fragment_elimination_root)
    ViewGroup root;
    @BindView(R.id.fragment_elimination_answers)
    FlowLayout answerContainer;
    @BindView(R.id.fragment_elimination_recyclingbin)
    ImageView recyclingBin;
    @BindView(R.id.fragment_elimination_bin_answers)
    ViewGroup binAnswers;
    @BindView(R.id.fragment_elimination_bin_answers_container)
    View answerBinContainer;
    @BindView(R.id.fragment_elimination_bin_placeholder)
    View answerBinPlaceholder;

    /**
     * Set by the members injector through inject(ApplicationComponent); showSolution uses it to
     * judge each answer.
     */
    @Inject
    QuestionService questionService;

    /**
     * Created in renderQuestion; null until then.
     */
    private MultiDragDropManager<Answer> dragDropManager;

    public EliminationQuestionView(Context context) {
        super(context);
    }

    public EliminationQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EliminationQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void renderQuestion() {
        super.renderQuestion();
        // SRC_IN replaces the icon's colours with the draggable colour, keeping the shape from the
        // drawable's alpha.
        final Drawable recyclingBinDrawable = recyclingBin.getDrawable();
        recyclingBinDrawable.setColorFilter(DragDropUtils.primaryDraggableColor(getColor()), PorterDuff.Mode.SRC_IN);
        final Set<Draggable<Answer>> draggableAnswers = new HashSet<>();
        // Each render wraps a shuffled copy of the possible answers in new draggables and replaces
        // any earlier manager.
        for (Answer answer : CollectionsKt.shuffled(getQuestion().getQuestion().getPossibleAnswers(), Random.Default)) {
            draggableAnswers.add(new AnswerDraggable(answer));
        }
        final AnswerPool answerPool = new AnswerPool();

        dragDropManager = new MultiDragDropManager<>(draggableAnswers, new RecyclingBinPool(), answerPool, true, false);
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Animates cards as they are added to or removed from the answer container.
        answerContainer.setLayoutTransition(QuestionUtil.getAnswerLayoutTransition());
    }

    @OnClick(R.id.fragment_elimination_recyclingbin)
    protected void onBinClick() {
        if (answerBinContainer.getVisibility() == View.VISIBLE) {
            animateBinOut();
            answerBinContainer.setVisibility(View.GONE);
        } else {
            animateBinIn();
            answerBinContainer.setVisibility(View.VISIBLE);
        }
    }

    private void animateBinIn() {
        final Animation slideIn = getSlideInAnimation();
        // The panel is made visible when the animation starts, so it shows during the slide.
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                answerBinContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        answerBinContainer.startAnimation(slideIn);
    }

    private void animateBinOut() {
        final Animation slideOut = getSlideOutAnimation();
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                answerBinContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        answerBinContainer.startAnimation(slideOut);
    }

    /**
     * Slides the panel up over 400 ms, from half the parent's height below its place into its
     * place, while it fades in. The fade starts at alpha -0.5, so the value stays at or below zero
     * for the first third of its 1.5-wide range. AnimationSet(true) makes both parts share one
     * interpolator.
     */
    private Animation getSlideInAnimation() {
        final AnimationSet animationSet = new AnimationSet(true);
        final Animation translateIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animationSet.addAnimation(translateIn);
        final Animation fadeIn = new AlphaAnimation(-0.5f, 1f);
        animationSet.addAnimation(fadeIn);
        animationSet.setDuration(400);
        return animationSet;
    }

    /**
     * Mirrors the slide-in: the panel moves down by half the parent's height and fades from 1 to
     * -0.5, so alpha reaches zero two thirds of the way through that range.
     */
    private Animation getSlideOutAnimation() {
        final AnimationSet animationSet = new AnimationSet(true);
        final Animation translateOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.5f);
        animationSet.addAnimation(translateOut);
        final Animation fadeOut = new AlphaAnimation(1f, -0.5f);
        animationSet.addAnimation(fadeOut);
        animationSet.setDuration(400);
        return animationSet;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_elimination;
    }

    @Override
    public boolean isAnswered() {
        return true;
    }

    @Override
    public void showCorrectedResult() {

    }

    @Override
    public void showSolution() {
        Stream.of(dragDropManager.getDraggablesInPool())
                .forEach(draggable -> {
                    if (!questionService.isMultipleChoiceSelectionCorrect(getQuestion().getQuestion(), draggable.getContent(), true)) {
                        dragDropManager.moveDraggableToTarget(draggable);
                    } else {
                        dragDropManager.callOnView(draggable, DraggableHelper.setColor(AppStyleKit.successColorBright));
                    }
                });
        // The target list is queried after the first pass, so it also holds the cards that pass
        // just moved.
        Stream.of(dragDropManager.getDraggablesInTarget())
                .forEach(draggable -> {
                    if (!questionService.isMultipleChoiceSelectionCorrect(getQuestion().getQuestion(), draggable.getContent(), false)) {
                        dragDropManager.moveDraggableToPool(draggable);
                        dragDropManager.callOnView(draggable, DraggableHelper.setColor(AppStyleKit.failColorBright));
                    }
                });
    }

    @Override
    public Maybe<EliminationQuestion.EliminationResult> getResult() {
        final Set<Answer.Key> selectedAnswers = Stream.of(dragDropManager.getDraggablesInPool())
                .map(Draggable::getContent)
                .map(Answer::getKey)
                .collect(Collectors.toSet());
        return Maybe.of(new EliminationQuestion.EliminationResult(selectedAnswers));
    }

    @Override
    public void setResult(Question.Result result) {
        final BaseMCQuestion.BaseMCResult baseMCResult = (BaseMCQuestion.BaseMCResult) result;
        final Map<Answer, Draggable<Answer>> draggableMapping = DraggableHelper.getDraggableMapping(dragDropManager);
        final Set<Answer.Key> selectedAnswers = baseMCResult.getSelectedAnswers();

        for (Map.Entry<Answer, Draggable<Answer>> answerDraggableSet : draggableMapping.entrySet()) {
            if (selectedAnswers.contains(answerDraggableSet.getKey().getKey())) {
                dragDropManager.moveDraggableToPool(answerDraggableSet.getValue());
            } else {
                dragDropManager.moveDraggableToTarget(answerDraggableSet.getValue());
            }
        }
    }

    @Override
    public void lockQuestion() {
        super.lockQuestion();
        // Disables further dragging once the base lock has run.
        dragDropManager.setEnabled(false);
    }

    /**
     * Drop target for the bin: cards dropped on the icon are shown in the panel's list.
     */
    private class RecyclingBinPool implements MultiDropTarget<Answer> {

        @Override
        public void addView(View v) {
            binAnswers.addView(v);
            // The placeholder shows only while the list is empty; it is hidden after an add and
            // shown again when the last card is removed.
            if (binAnswers.getChildCount() > 0)
                answerBinPlaceholder.setVisibility(View.GONE);
        }

        @Override
        public void removeView(View v) {
            binAnswers.removeView(v);
            if (binAnswers.getChildCount() == 0)
                answerBinPlaceholder.setVisibility(View.VISIBLE);
        }

        @Override
        public View getDragTarget() {
            return recyclingBin;
        }
    }

    /**
     * Drop target for the answer container, which is both the drop area and the parent of its
     * cards.
     */
    private class AnswerPool implements MultiDropTarget<Answer> {

        @Override
        public void addView(View v) {
            answerContainer.addView(v);
        }

        @Override
        public void removeView(View v) {
            answerContainer.removeView(v);
        }

        @Override
        public View getDragTarget() {
            return answerContainer;
        }
    }

    public class AnswerDraggable implements Draggable<Answer> {

        private final Answer answer;

        public AnswerDraggable(Answer answer) {
            this.answer = answer;
        }

        @Override
        public View constructView() {
            final DraggableAnswerView draggableAnswerView = new DraggableAnswerView(getContext(), getFontSizePx());
            DraggableHelper.getPoolPaddings(getContext()).apply(draggableAnswerView);
            draggableAnswerView.setBlocks(answer.getText());
            draggableAnswerView.tintBackground(DragDropUtils.primaryDraggableColor(getColor()));
            return draggableAnswerView;
        }

        @Override
        public Answer getContent() {
            return answer;
        }
    }
}

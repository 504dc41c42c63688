/*
 * Shows a cloze text whose first two blanks are each filled by dragging one answer from their own
 * pool. renderQuestion lays out the cloze and tints the two blanks in a primary and a secondary
 * shade of the view color. It then gives each blank its own SingleDragDropManager over that blank
 * and its answer set, while answersToDraggables collects the draggables of both sides. Reading,
 * restoring, locking and solution display each act on both managers, and the injected
 * PairingSolver marks the solution and the correction.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.PairClozeQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.ui.parts.question.dragdrop.DragDropUtils;
import at.lanrotix.app.ui.parts.question.dragdrop.Draggable;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDragDropManager;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDropTarget;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Maybe;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

public class PairClozeQuestionView extends BaseQuestionView<PairClozeQuestion> {

    @BindView(R.id.fragment_paircloze_question) FlowLayout questionContainer;
    @BindView(R.id.fragment_paircloze_answers_first) ViewGroup firstAnswersContainer;
    @BindView(R.id.fragment_paircloze_answers_second) ViewGroup secondAnswersContainer;

    /**
     * Drop targets at positions 0 and 1 of the targets the cloze layout returns.
     */
    SingleDropTarget<Block, BlankAnswerView> firstTarget;
    SingleDropTarget<Block, BlankAnswerView> secondTarget;
    /**
     * Links every answer of both sides to its draggable; filled in initDragDropManager and handed
     * to the solver.
     */
    private BiMap<Answer, Draggable<Answer>> answersToDraggables;

    private SingleDragDropManager<Answer, Block, BlankAnswerView> firstDragManager;
    private SingleDragDropManager<Answer, Block, BlankAnswerView> secondDragManager;

    @Inject PairingSolver solver;

    public PairClozeQuestionView(Context context) {
        super(context);
    }

    public PairClozeQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PairClozeQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isAnswered() {
        // True only when every target of each manager holds a draggable; since each manager has
        // one target, both blanks must be filled.
        return firstDragManager.getPairing().keySet().equals(firstDragManager.getTargets()) &&
                secondDragManager.getPairing().keySet().equals(secondDragManager.getTargets());
    }

    @Override
    public void showSolution() {
        PairClozeQuestion question = getQuestion().getQuestion();
        // Both sides go back to their base color before the solver marks the solution.
        DraggableHelper.clearDraggableColors(firstDragManager, getFirstColor());
        DraggableHelper.clearDraggableColors(secondDragManager, getSecondColor());
        solver.showSolution(question, firstDragManager, answersToDraggables);
        solver.showSolution(question, secondDragManager, answersToDraggables);
    }

    @Override
    public Maybe<? extends Question.Result> getResult() {
        BiMap<Block,Answer> firstPairing = getPairing(firstDragManager);
        BiMap<Block,Answer> secondPairing = getPairing(secondDragManager);
        // Each manager owns a single target, so more than one pairing per side throws
        // UnexpectedDataException.
        if (firstPairing.size() > 1 || secondPairing.size() > 1) {
            throw new UnexpectedDataException("PairClozeQuestion contains more than 1 answer per blank");
        }
        // Merges both sides and converts them to keys; e.g. blank B1 holding A3 and blank B2
        // holding A7 gives {B1 key → A3 key, B2 key → A7 key}.
        BiMap<Block,Answer> allPairings = new BiMap<>();
        allPairings.putAll(firstPairing);
        allPairings.putAll(secondPairing);

        BiMap<Block.Key, Answer.Key> pairingKeys = new BiMap<>();
        Stream.of(allPairings.entrySet())
                .forEach(e -> pairingKeys.put(e.getKey().getKey(), e.getValue().getKey()));
        return Maybe.of(new PairClozeQuestion.PairClozeResult(pairingKeys));
    }

    @Override
    public void setResult(Question.Result result) {
        PairClozeQuestion.PairClozeResult pcResult = (PairClozeQuestion.PairClozeResult) result;
        // Indexes each side's targets by block key and its draggables by answer key, so that
        // stored keys can be turned back into views.
        Map<Block.Key, SingleDropTarget<Block,BlankAnswerView>> firstBlockMapping = Stream.of(DraggableHelper.getBlockMapping(firstDragManager))
                .collect(Collectors.toMap(
                        e -> e.getKey().getKey(),
                        Map.Entry::getValue
                ));
        Map<Block.Key, SingleDropTarget<Block,BlankAnswerView>> secondBlockMapping = Stream.of(DraggableHelper.getBlockMapping(secondDragManager))
                .collect(Collectors.toMap(
                        e -> e.getKey().getKey(),
                        Map.Entry::getValue
                ));
        Map<Answer.Key, Draggable<Answer>> firstDraggableMapping = Stream.of(DraggableHelper.getDraggableMapping(firstDragManager))
                .collect(Collectors.toMap(
                        e -> e.getKey().getKey(),
                        Map.Entry::getValue
                ));
        Map<Answer.Key, Draggable<Answer>> secondDraggableMapping = Stream.of(DraggableHelper.getDraggableMapping(secondDragManager))
                .collect(Collectors.toMap(
                        e -> e.getKey().getKey(),
                        Map.Entry::getValue
                ));

        // Every draggable returns to its pool first, so a result with fewer pairings leaves the
        // other blanks empty.
        DraggableHelper.moveAllDraggablesToPool(firstDragManager);
        DraggableHelper.moveAllDraggablesToPool(secondDragManager);
        for (Map.Entry<Block.Key, Answer.Key> e : pcResult.getPairing().entrySet()) {
            Block.Key blockKey = e.getKey();
            Answer.Key answerKey = e.getValue();
            Draggable<Answer> d;
            SingleDropTarget<Block, BlankAnswerView> target;
            // The answer key picks the side, looked up among the first answers and then the
            // second; the block key is resolved only within that side. A key found on neither side
            // throws.
            if (firstDraggableMapping.containsKey(answerKey)) {
                d = firstDraggableMapping.get(answerKey);
                target = firstBlockMapping.get(blockKey);
                firstDragManager.replaceDraggableWith(target, d);
            } else if (secondDraggableMapping.containsKey(answerKey)) {
                d = secondDraggableMapping.get(answerKey);
                target = secondBlockMapping.get(blockKey);
                secondDragManager.replaceDraggableWith(target, d);
            } else {
                throw new UnexpectedDataException("Unmapped answer: " + answerKey);
            }
        }
    }

    @Override
    public void showCorrectedResult() {
        PairClozeQuestion question = getQuestion().getQuestion();
        solver.showCorrectedResult(question, firstDragManager);
        solver.showCorrectedResult(question, secondDragManager);
    }

    @Override
    public void lockQuestion() {
        super.lockQuestion();
        // Disabling both managers stops any further dragging once the question is locked.
        firstDragManager.setEnabled(false);
        secondDragManager.setEnabled(false);
    }

    private BiMap<Block, Answer> getPairing(SingleDragDropManager<Answer, Block, BlankAnswerView> dragManager) {
        BiMap<Block, Answer> pc = new BiMap<>();
        // Turns target-to-draggable pairs into block-to-answer pairs by reading each target's
        // block and each draggable's content.
        for (Map.Entry<SingleDropTarget<Block,BlankAnswerView>,Draggable<Answer>> e : dragManager.getPairing().entrySet()) {
            pc.put(e.getKey().getBlock(), e.getValue().getContent());
        }
        return pc;
    }

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Transitions animate chips as they leave or return to the pools and as the cloze text
        // reflows.
        firstAnswersContainer.setLayoutTransition(QuestionUtil.getAnswerLayoutTransition());
        secondAnswersContainer.setLayoutTransition(QuestionUtil.getAnswerLayoutTransition());
        questionContainer.setLayoutTransition(QuestionUtil.getClozeLayoutTransition());
    }

    protected void renderQuestion() {
        super.renderQuestion();

        PairClozeQuestion question = getQuestion().getQuestion();
        // initializeCloze lays the cloze out in questionContainer and returns its drop targets; at
        // least two are needed below.
        List<SingleDropTarget<Block,BlankAnswerView>> targets = ClozeUtil.initializeCloze(question.getCloze(), questionContainer, getFontSizePx());
        @ColorInt int firstColor = getFirstColor();
        @ColorInt int secondColor = getSecondColor();
        firstTarget = targets.get(0);
        secondTarget = targets.get(1);
        firstTarget.getView().tintBackground(firstColor);
        secondTarget.getView().tintBackground(secondColor);

        // Has to exist before the two initDragDropManager calls, which add to it.
        answersToDraggables = new BiMap<>();

        firstDragManager = initDragDropManager(firstTarget, question.getFirstAnswers(), firstAnswersContainer, firstColor);
        secondDragManager = initDragDropManager(secondTarget, question.getSecondAnswers(), secondAnswersContainer, secondColor);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_paircloze;
    }

    private SingleDragDropManager<Answer, Block, BlankAnswerView> initDragDropManager(
            SingleDropTarget<Block, BlankAnswerView> target,
            Set<Answer> answers,
            ViewGroup answersContainer,
            @ColorInt int color
    ) {
        Set<Draggable<Answer>> draggables = new HashSet<>();
        for (Answer a : answers) {
            // Each answer becomes a chip in its side's color and at the view's font size.
            Draggable<Answer> d = new BasePairingQuestionView.AnswerDraggable(getContext(), a, color, getFontSizePx());
            draggables.add(d);
            answersToDraggables.put(a, d);
        }
        BasePairingQuestionView.AnswerPool pool = new BasePairingQuestionView.AnswerPool(answersContainer);
        // The manager holds these draggables, the one target and the pool that receives chips
        // taken out of the blank.
        return new SingleDragDropManager<>(draggables, Collections.singletonList(target), pool, true);
    }

    private int getFirstColor() {
        // The first and second sides use the primary and secondary draggable colors that
        // DragDropUtils derives from the same base color.
        return DragDropUtils.primaryDraggableColor(getColor());
    }

    private int getSecondColor() {
        return DragDropUtils.secondaryDraggableColor(getColor());
    }
}

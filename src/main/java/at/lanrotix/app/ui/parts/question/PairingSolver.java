/*
 * Colours the chips placed in a pairing question's slots to show right and wrong pairings, and can
 * first move the correct chip into every slot. A slot is judged by
 * QuestionService.isPairingCorrect on the slot's block and the placed chip's answer. The expected
 * answer for a block is read from the question's correct result. Both public methods read the
 * drag-drop manager's current pairing map, so they act on whatever chips sit in the slots at call
 * time.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;

import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.BasePairingQuestion;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.service.local.QuestionService;
import at.lanrotix.app.ui.AppStyleKit;
import at.lanrotix.app.ui.parts.question.dragdrop.Draggable;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDragDropManager;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDropTarget;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Map;
import java.util.Set;

public class PairingSolver {
    /**
     * Colours handed to DraggableHelper.setColor for slots judged right or wrong.
     */
    private final int correctColor;
    private final int incorrectColor;

    private final QuestionService questionService;

    /**
     * Takes its two colours from the bright success and fail colours of AppStyleKit.
     */
    public PairingSolver(Context context, QuestionService questionService) {
        this(AppStyleKit.successColorBright, AppStyleKit.failColorBright, questionService);
    }

    public PairingSolver(int correctColor, int incorrectColor, QuestionService questionService) {
        this.correctColor = correctColor;
        this.incorrectColor = incorrectColor;
        this.questionService = questionService;
    }


    public void showSolution(BasePairingQuestion question,
                             SingleDragDropManager<Answer, Block, BlankAnswerView> dragDropArea,
                             Map<Answer, Draggable<Answer>> answerDraggableMap) {
        // Computed before the chips are swapped, so only slots the learner had filled correctly
        // get coloured. For example, with three slots (one right, one wrong, one empty), all three
        // end up holding the correct chip, but only the first turns green.
        final Set<SingleDropTarget<Block, BlankAnswerView>> correctTargets = getCorrectTargets(question, dragDropArea);


        // Each slot receives the chip mapped from its block's correct answer, which replaces
        // whatever chip was there.
        for (SingleDropTarget<Block, BlankAnswerView> target : dragDropArea.getTargets()) {
            final Draggable<Answer> draggableForAnswer = answerDraggableMap.get(getCorrectAnswerForBlock(question, target.getBlock().getKey()));
            dragDropArea.replaceDraggableWith(target, draggableForAnswer);
        }

        Stream.of(correctTargets)
                .forEach(target -> markCorrect(dragDropArea, target));

    }

    public void showCorrectedResult(BasePairingQuestion question,
                                    SingleDragDropManager<Answer, Block, BlankAnswerView> dragDropArea) {
        // Filled slots land in exactly one of the two sets; empty slots are in neither, so they
        // keep their current look.
        Stream.of(getCorrectTargets(question, dragDropArea))
                .forEach(target -> markCorrect(dragDropArea, target));

        Stream.of(getIncorrectTargets(question, dragDropArea))
                .forEach(target -> markIncorrect(dragDropArea, target));
    }

    private Answer getCorrectAnswerForBlock(BasePairingQuestion question, Block.Key block) {
        // The correct result is cast to BasePairingResult, whose pairing maps a block key to the
        // expected answer key.
        final Answer.Key correctAnswer = ((BasePairingQuestion.BasePairingResult) question.getCorrectResult()).getPairing().get(block);

        // single() requires exactly one answer with that key and throws if there is none or more
        // than one.
        return Stream.of(question.getAnswers())
                .filter(a -> a.getKey().equals(correctAnswer))
                .single();
    }

    private void markCorrect(SingleDragDropManager<Answer, Block, BlankAnswerView> dragDropArea, SingleDropTarget<Block, BlankAnswerView> target) {
        // Looks up the chip currently in the target and recolours it through the manager.
        dragDropArea.callOnView(dragDropArea.getPairing().get(target), DraggableHelper.setColor(correctColor));
    }

    private void markIncorrect(SingleDragDropManager<Answer, Block, BlankAnswerView> dragDropArea, SingleDropTarget<Block, BlankAnswerView> target) {
        dragDropArea.callOnView(dragDropArea.getPairing().get(target), DraggableHelper.setColor(incorrectColor));
    }

    private Set<SingleDropTarget<Block, BlankAnswerView>> getCorrectTargets(BasePairingQuestion question, SingleDragDropManager<Answer, Block, BlankAnswerView> dragDropArea) {

        final Map<SingleDropTarget<Block, BlankAnswerView>, Draggable<Answer>> currentPairings = dragDropArea.getPairing();

        return Stream.of(dragDropArea.getTargets())
                .filter(t -> {
                    // An empty slot never counts as correct.
                    if (currentPairings.containsKey(t)) {
                        final Draggable<Answer> draggable = currentPairings.get(t);

                        return questionService.isPairingCorrect(question, t.getBlock(), draggable.getContent());
                    } else return false;
                })
                .collect(Collectors.toSet());
    }

    private Set<SingleDropTarget<Block, BlankAnswerView>> getIncorrectTargets(BasePairingQuestion question, SingleDragDropManager<Answer, Block, BlankAnswerView> dragDropArea) {

        final Map<SingleDropTarget<Block, BlankAnswerView>, Draggable<Answer>> currentPairings = dragDropArea.getPairing();

        // Mirrors getCorrectTargets with the check negated only for filled slots, so no slot is in
        // both sets.
        return Stream.of(dragDropArea.getTargets())
                .filter(t -> {
                    if (currentPairings.containsKey(t)) {
                        final Draggable<Answer> draggable = currentPairings.get(t);

                        return !questionService.isPairingCorrect(question, t.getBlock(), draggable.getContent());
                    } else return false;
                })
                .collect(Collectors.toSet());
    }

}

/*
 * Base view for questions where answer chips are dragged from a pool onto blanks tied to question
 * blocks. A SingleDragDropManager records which draggable sits on which drop target. The view
 * reads that pairing to decide whether the question is answered and to build a result mapping
 * block keys to answer keys. It restores a saved result by moving every chip back to the pool and
 * replaying each pair. Showing the solution and the correction is handed to a PairingSolver. The
 * nested classes adapt blank views, the pool container and answers to the drag-drop interfaces.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.BasePairingQuestion;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.ui.parts.question.dragdrop.DragDropUtils;
import at.lanrotix.app.ui.parts.question.dragdrop.Draggable;
import at.lanrotix.app.ui.parts.question.dragdrop.MultiDropTarget;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDragDropManager;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDropTarget;
import at.lanrotix.app.ui.util.DisplayUtil;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Maybe;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public abstract class BasePairingQuestionView<T extends BasePairingQuestion> extends BaseQuestionView<T> {
    /**
     * Nothing in this class assigns these three fields; they must be set before the methods below
     * that use them are called.
     */
    protected SingleDragDropManager<Answer, Block, BlankAnswerView> dragDropManager;
    protected Map<Answer, Draggable<Answer>> answersToDraggables;
    PairingSolver solver;
    @BindView(R.id.fragment_base_pairing_root)
    ViewGroup root;
    @BindView(R.id.fragment_question_base_scrollwrapper)
    ScrollView questionWrapper;
    @BindView(R.id.fragment_question_base_answers_scrollwrapper)
    ScrollView answerWrapper;
    @BindView(R.id.fragment_base_pairing_answers)
    FlowLayout answerContainer;

    public BasePairingQuestionView(Context context) {
        super(context);
    }

    public BasePairingQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePairingQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isAnswered() {
        // Answered only when every target holds a draggable, for example false when two of three
        // blanks are filled.
        return dragDropManager.getPairing().keySet().equals(dragDropManager.getTargets());
    }

    @Override
    public void showSolution() {
        final T question = getQuestion().getQuestion();

        final int primaryDraggableColor = DragDropUtils.primaryDraggableColor(getColor());
        // Chip colors are reset to the primary draggable color first, so colors from an earlier
        // correction do not remain while the solution is shown.
        DraggableHelper.clearDraggableColors(dragDropManager, primaryDraggableColor);

        solver.showSolution(question, dragDropManager, answersToDraggables);
    }

    @Override
    public void showCorrectedResult() {
        final T question = getQuestion().getQuestion();
        solver.showCorrectedResult(question, dragDropManager);
    }

    @Override
    public Maybe<BasePairingQuestion.BasePairingResult> getResult() {
        final BiMap<Block.Key, Answer.Key> pairing = new BiMap<>();

        // Each filled target adds one pair, block key to answer key; empty targets add nothing.
        for (Map.Entry<SingleDropTarget<Block, BlankAnswerView>, Draggable<Answer>> entry : dragDropManager.getPairing().entrySet()) {
            SingleDropTarget<Block, BlankAnswerView> key = entry.getKey();
            Draggable<Answer> draggable = entry.getValue();

            pairing.put(key.getBlock().getKey(), draggable.getContent().getKey());
        }

        return Maybe.of(constructResult(pairing));
    }

    @Override
    public void setResult(Question.Result rawResult) {
        BasePairingQuestion.BasePairingResult result = (BasePairingQuestion.BasePairingResult) rawResult;
        final Map<Block, SingleDropTarget<Block, BlankAnswerView>> targetsByBlock =
                DraggableHelper.getBlockMapping(dragDropManager);
        final Map<Answer, Draggable<Answer>> draggablesByAnswer =
                DraggableHelper.getDraggableMapping(dragDropManager);

        // The saved result stores keys rather than objects, so targets and draggables are indexed
        // by their block and answer keys before replaying.
        final Map<Block.Key, SingleDropTarget<Block, BlankAnswerView>> targetsByBlockKey = Stream.of(targetsByBlock.entrySet())
                .collect(Collectors.toMap(entry -> entry.getKey().getKey(), Map.Entry::getValue));
        final Map<Answer.Key, Draggable<Answer>> draggablesByAnswerKey = Stream.of(draggablesByAnswer.entrySet())
                .collect(Collectors.toMap(entry -> entry.getKey().getKey(), Map.Entry::getValue));

        // Clearing all targets first means any chip not named in the saved result ends up in the
        // pool.
        DraggableHelper.moveAllDraggablesToPool(dragDropManager);

        for (Map.Entry<Block.Key, Answer.Key> entry : result.getPairing().entrySet()) {
            final Block.Key blockKey = entry.getKey();
            final Answer.Key answerKey = entry.getValue();

            // A key with no matching target or draggable in this view gives null here.
            final Draggable<Answer> draggable = draggablesByAnswerKey.get(answerKey);
            final SingleDropTarget<Block, BlankAnswerView> target = targetsByBlockKey.get(blockKey);

            dragDropManager.replaceDraggableWith(target, draggable);
        }
    }

    @Override
    public void lockQuestion() {
        super.lockQuestion();
        // Dragging is disabled after the base lock so placements can no longer change.
        dragDropManager.setEnabled(false);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Adding and removing chips in the answer container is animated.
        answerContainer.setLayoutTransition(QuestionUtil.getAnswerLayoutTransition());
    }

    protected abstract BasePairingQuestion.BasePairingResult constructResult(BiMap<Block.Key, Answer.Key> pairing);

    /**
     * Wraps one blank view and its block as a target that holds at most one chip.
     */
    public static class DropTargetBlank implements SingleDropTarget<Block, BlankAnswerView> {
        private final BlankAnswerView view;
        private final Block block;

        public DropTargetBlank(BlankAnswerView view, Block block) {
            this.view = view;
            this.block = block;
        }

        @Override
        public BlankAnswerView getView() {
            return view;
        }

        @Override
        public void setContent(View content) {
            // The blank placeholder is hidden before the chip is added; unsetContent shows it
            // again after the chip is removed.
            view.hideBlank();
            view.addView(content);
            // A chip placed in a blank gets question paddings; pool chips get pool paddings
            // instead.
            DraggableHelper.getQuestionPaddings(view.getContext()).apply(content);
        }

        @Override
        public void unsetContent(View content) {
            view.removeView(content);
            view.showBlank();
        }

        @Override
        public void setTargetState(TargetState state) {
            // Elevation gives feedback: the resource value when resting, 4dp while any drag is
            // active, 8dp while a chip hovers over this blank.
            switch (state) {
                case RESTING:
                    view.setBlankElevation(view.getContext().getResources()
                            .getDimension(R.dimen.cloze_answer_card_elevation));
                    break;
                case DRAG_ACTIVE:
                    view.setBlankElevation(DisplayUtil.dpToPx(4));
                    break;
                case DRAG_OVER:
                    view.setBlankElevation(DisplayUtil.dpToPx(8));
                    break;
            }
        }

        @Override
        public Block getBlock() {
            return this.block;
        }
    }

    /**
     * The pool accepts any number of chips, placing them in the given container.
     */
    public static class AnswerPool implements MultiDropTarget<Answer> {
        private ViewGroup container;

        public AnswerPool(ViewGroup container) {
            this.container = container;
        }

        @Override
        public void addView(View content) {
            // Pool paddings are reapplied whenever a chip comes back, replacing the question
            // paddings it had inside a blank.
            DraggableHelper.getPoolPaddings(container.getContext()).apply(content);
            this.container.addView(content);
        }

        @Override
        public void removeView(View content) {
            this.container.removeView(content);
        }

        @Override
        public View getDragTarget() {
            return this.container;
        }
    }

    public static class AnswerDraggable implements Draggable<Answer> {
        private final Answer answer;
        private final Context context;
        private final int color;
        private final float fontSizePx;

        public AnswerDraggable(Context context, Answer answer, int color, float fontSizePx) {
            this.context = context;
            this.answer = answer;
            this.color = color;
            this.fontSizePx = fontSizePx;
        }

        @Override
        public View constructView() {
            // Each call builds a new view tinted with the given color and sized with the given
            // font size.
            DraggableAnswerView view = new DraggableAnswerView(context, fontSizePx);
            DraggableHelper.getPoolPaddings(context).apply(view);
            view.tintBackground(color);
            view.setBlocks(answer.getText());
            return view;
        }

        @Override
        public Answer getContent() {
            return answer;
        }

    }
}

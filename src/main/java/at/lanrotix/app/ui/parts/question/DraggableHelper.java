/*
 * Static helpers shared by the drag-and-drop question views. They read block paddings from
 * dimension resources, build lookup maps from a drag-drop manager's draggables and targets, move
 * every draggable back to the pool, and tint draggable views. The colour helpers pass the
 * manager's callOnView an action that casts the view to DraggableAnswerView. They therefore suit
 * managers whose draggables build that view type.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.view.View;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.ui.parts.question.dragdrop.DragDropManager;
import at.lanrotix.app.ui.parts.question.dragdrop.Draggable;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDragDropManager;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDropTarget;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Map;

import rx.functions.Action1;

public class DraggableHelper {

    /**
     * Pool and question paddings read the same four sides from different dimension sets;
     * getDimensionPixelSize rounds each side to whole pixels.
     */
    public static Paddings getPoolPaddings(Context context) {
        final int left = context.getResources()
                .getDimensionPixelSize(R.dimen.cloze_pool_block_marginLeft);
        final int top = context.getResources()
                .getDimensionPixelSize(R.dimen.cloze_pool_block_marginTop);
        final int right = context.getResources()
                .getDimensionPixelSize(R.dimen.cloze_pool_block_marginRight);
        final int bottom = context.getResources()
                .getDimensionPixelSize(R.dimen.cloze_pool_block_marginBottom);
        return new Paddings(left, top, right, bottom);
    }

    public static Paddings getQuestionPaddings(Context context) {
        final int left = context.getResources()
                .getDimensionPixelSize(R.dimen.cloze_question_block_marginLeft);
        final int top = context.getResources()
                .getDimensionPixelSize(R.dimen.cloze_question_block_marginTop);
        final int right = context.getResources()
                .getDimensionPixelSize(R.dimen.cloze_question_block_marginRight);
        final int bottom = context.getResources()
                .getDimensionPixelSize(R.dimen.cloze_question_block_marginBottom);
        return new Paddings(left, top, right, bottom);
    }

    /**
     * Tints the view of every draggable the manager holds, wherever that draggable currently sits.
     */
    public static void clearDraggableColors(final SingleDragDropManager<Answer, Block, BlankAnswerView> dragDropManager, final int color) {
        for (Draggable<Answer> draggableAnswer : dragDropManager.getDraggables()) {
            dragDropManager.callOnView(draggableAnswer, setColor(color));
        }
    }

    /**
     * Keys each draggable by its content, so lookups rely on the content's equals and hashCode,
     * and draggables with equal content fall on one key.
     */
    public static <A> Map<A, Draggable<A>> getDraggableMapping(DragDropManager<A> dragDropManager) {
        return Stream.of(dragDropManager.getDraggables())
                .collect(Collectors.toMap(Draggable::getContent, a -> a));
    }

    /**
     * Same approach, keyed by each target's block.
     */
    public static <A, B, V extends View> Map<B, SingleDropTarget<B, V>> getBlockMapping(SingleDragDropManager<A, B, V> dragDropManager) {
        return Stream.of(dragDropManager.getTargets())
                .collect(Collectors.toMap(SingleDropTarget::getBlock, t -> t));
    }

    /**
     * Goes through every draggable, including those already in the pool.
     */
    public static <A, B, V extends View> void moveAllDraggablesToPool(final SingleDragDropManager<A, B, V> dragDropManager) {
        for (Draggable<A> draggable : dragDropManager.getDraggables()) {
            dragDropManager.moveDraggableToPool(draggable);
        }
    }

    /**
     * The returned action casts its view to DraggableAnswerView and tints it; a view of another
     * type throws ClassCastException when the action runs.
     */
    public static Action1<View> setColor(final int color) {
        return v -> ((DraggableAnswerView) v).tintBackground(color);
    }

    public static final class Paddings {
        private final int left;
        private final int top;
        private final int right;
        private final int bottom;

        public Paddings(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }

        /**
         * Unlike invalidate, postInvalidate queues a redraw and can be called off the UI thread.
         */
        public void apply(final View v) {
            v.setPadding(left, top, right, bottom);
            v.postInvalidate();
        }
    }
}

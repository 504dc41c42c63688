/*
 * Renders a pairing question as a two-column table in which each row shows one left-hand text
 * block next to an empty slot. Every answer option becomes a draggable chip that starts in a
 * shared pool. renderQuestion shuffles the pairs, builds one row and one drop target per pair, and
 * builds one chip per option. It then hands all of them to a SingleDragDropManager stored in
 * dragDropManager. constructResult turns the final block-key to answer-key matching into a
 * PairingResult, and init gives the table the cloze layout transition.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.ColorInt;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.BasePairingQuestion;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.PairingQuestion;
import at.lanrotix.app.ui.parts.question.dragdrop.DragDropUtils;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDragDropManager;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Pair;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public class PairingQuestionView
        extends BasePairingQuestionView<PairingQuestion> {

    /**
     * Table that receives one TableRow per shuffled pair, bound from the layout returned by
     * getLayout.
     */
    @BindView(R.id.fragment_pairing_question)
    TableLayout questionContainer;


    public PairingQuestionView(Context context) {
        super(context);
    }

    public PairingQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PairingQuestionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Wraps the matching of block keys to answer keys in the result type of pairing questions.
     */
    @Override
    protected BasePairingQuestion.BasePairingResult constructResult(BiMap<Block.Key, Answer.Key> matching) {
        return new PairingQuestion.PairingResult(matching);
    }


    @Override
    protected void renderQuestion() {
        super.renderQuestion();

        // Filled in row order, so the manager receives the targets in the same shuffled order the
        // learner sees.
        List<DropTargetBlank> answerTargets = new ArrayList<>();

        // shuffled returns a new list, so the question's own pair order is left as it is, while
        // the row order can differ on every render.
        final List<Pair<Block, Block>> pairs =
                CollectionsKt.shuffled(getQuestion().getQuestion().getPairs(), Random.Default);

        // Both columns may shrink, so long text wraps instead of widening the table; only the slot
        // column stretches to absorb spare width.
        questionContainer.setColumnShrinkable(0, true);
        questionContainer.setColumnShrinkable(1, true);
        questionContainer.setColumnStretchable(1, true);

        for (Pair<Block, Block> pair : pairs) {
            final TableRow row = new TableRow(getContext());

            // One params object is shared by both cells of the row; the width is half the table's
            // current width, which is 0 if the table has not been measured yet.
            final TableRow.LayoutParams params = new TableRow.LayoutParams();
            params.weight = 1.0f;
            params.width = questionContainer.getWidth() / 2;
            params.gravity = Gravity.CENTER;

            TextBlockView clozeTextBlockView = new TextBlockView(getContext());
            clozeTextBlockView.setBlocks(pair.getFirst().getText(), getFontSizePx());
            clozeTextBlockView.setLayoutParams(params);
            row.addView(clozeTextBlockView);

            // The slot uses the same font size as the text block beside it.
            BlankAnswerView blankTargetView = new BlankAnswerView(getContext(), getFontSizePx());
            blankTargetView.setLayoutParams(params);
            row.addView(blankTargetView);

            questionContainer.addView(row);

            // Each slot is tied to the pair's second block, which identifies the expected match
            // for that row.
            answerTargets.add(new DropTargetBlank(blankTargetView, pair.getSecond()));
        }

        // Rebuilt on every render and keyed by Answer, so the chip for a given option can be
        // looked up later, for example to show the solution.
        answersToDraggables = new HashMap<>();
        for (Answer option : getQuestion().getQuestion().getAnswers()) {
            // The colour depends only on getColor(), so every chip gets the same primary colour.
            @ColorInt int primary = DragDropUtils.primaryDraggableColor(getColor());
            final AnswerDraggable draggable = new AnswerDraggable(
                    getContext(),
                    option,
                    primary, getFontSizePx());
            answersToDraggables.put(option, draggable);
        }

        // Pool backed by answerContainer, where chips rest while they are not in a slot.
        AnswerPool answerPool = new AnswerPool(answerContainer);

        // Chips are passed as a set and targets as a list copy in row order.
        dragDropManager = new SingleDragDropManager<>(
                new HashSet<>(answersToDraggables.values()),
                new ArrayList<>(answerTargets),
                answerPool,
                true);
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init; questionContainer must already be bound here, or this call throws
        // a NullPointerException.
        questionContainer.setLayoutTransition(QuestionUtil.getClozeLayoutTransition());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_question_pairing;
    }
}

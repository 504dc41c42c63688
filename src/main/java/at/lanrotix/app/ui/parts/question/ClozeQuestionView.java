/*
 * Cloze variant of the pairing question view. On render it lays out the cloze blocks in
 * questionContainer, where text blocks become text and the rest become blanks that serve as drop
 * targets. It makes one draggable per answer and puts them in a pool backed by answerContainer.
 * Draggables, blanks and pool all go to a SingleDragDropManager. constructResult wraps a map from
 * block keys to answer keys in a ClozeResult, and init gives the container its layout transition.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.util.AttributeSet;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.R;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.BasePairingQuestion;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.ClozeQuestion;
import at.lanrotix.app.ui.parts.question.dragdrop.DragDropUtils;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDragDropManager;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDropTarget;
import at.lanrotix.app.util.data.BiMap;

import butterknife.BindView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ClozeQuestionView extends
    BasePairingQuestionView<ClozeQuestion>
{

  @BindView (R.id.fragment_cloze_question)
  FlowLayout questionContainer;

  public ClozeQuestionView(Context context) {
    super(context);
  }

  public ClozeQuestionView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ClozeQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected BasePairingQuestion.BasePairingResult constructResult(BiMap<Block.Key, Answer.Key> result) {
    return new ClozeQuestion.ClozeResult(result);
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_question_cloze;
  }

  @Override
  protected void renderQuestion() {
    // The base rendering runs before the blanks and answers are built.
    super.renderQuestion();
    // Blocks are added in order; each non-text block adds one blank and one drop target, so the
    // target list follows the blank order.
    List<SingleDropTarget<Block, BlankAnswerView>> dropTargets = ClozeUtil.initializeCloze(
        getQuestion().getQuestion()
            .getCloze(),
        questionContainer,
        getFontSizePx()
    );

    // A new map on each render keeps draggables from an earlier render out of the new manager.
    answersToDraggables = new HashMap<>();

    for (Answer answer : getQuestion().getQuestion().getAnswers()) {
      // One draggable per answer, coloured from the question colour through
      // DragDropUtils.primaryDraggableColor and sized to the same font.
      AnswerDraggable ad = new AnswerDraggable(getContext(), answer, DragDropUtils.primaryDraggableColor(getColor()), getFontSizePx());
      answersToDraggables.put(answer, ad);
    }
    AnswerPool pool = new AnswerPool(answerContainer);
    // The draggables go in as a set, so the answer order is not carried into the manager.
    dragDropManager = new SingleDragDropManager<>(new HashSet<>(answersToDraggables.values()), dropTargets, pool, true);
  }

  @Override
  protected void inject(ApplicationComponent comp) {
    comp.inject(this);
  }

  @Override
  protected void init(Context ctx) {
    super.init(ctx);

    // Changes to the cloze container's children are animated with the transition from
    // QuestionUtil.
    questionContainer.setLayoutTransition(QuestionUtil.getClozeLayoutTransition());
  }
}

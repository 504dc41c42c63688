/*
 * Lays out a cloze question into a FlowLayout and returns the blanks as drop targets. Text blocks
 * are handed to BlockUtil. Every other block becomes a BlankAnswerView wrapped in a
 * DropTargetBlank tied to that block. The list follows block order, and an empty block list gives
 * an empty list and adds no views.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.Gravity;
import android.view.ViewGroup;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.ui.parts.question.dragdrop.SingleDropTarget;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class ClozeUtil {

  public static List<SingleDropTarget<Block, BlankAnswerView>> initializeCloze(List<Block> blocks,
                                                                               FlowLayout questionContainer,
                                                                               float fontSizePx) {
    List<SingleDropTarget<Block, BlankAnswerView>> dropTargets = new ArrayList<>();
    // Text and blanks are appended in one pass, so each blank lands between the words around it.
    for (Block block : blocks) {
      if (block.isText()) {
        List<TextBlock> textBlocks = block.getText();
        BlockUtil.addTextToContainer(textBlocks, questionContainer, fontSizePx);
      } else {
        BlankAnswerView blankView = addBlankToContainer(questionContainer, fontSizePx);
        // The drop target pairs the blank view with its block, so whatever is dropped there can be
        // traced back to that block.
        dropTargets.add(new BasePairingQuestionView.DropTargetBlank(blankView, block));
      }
    }
    return dropTargets;
  }

  /**
   * Creates a blank at the given pixel font size, appends it to the container and returns it.
   */
  public static BlankAnswerView addBlankToContainer(FlowLayout container, float fontSizePx) {
    BlankAnswerView bav = new BlankAnswerView(container.getContext(), fontSizePx);
    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    );
    // Centering vertically lines the blank up with the text views in the same row, which use the
    // same gravity.
    layoutParams.setGravity(Gravity.CENTER_VERTICAL);
    bav.setLayoutParams(layoutParams);
    container.addView(bav);
    return bav;
  }
}

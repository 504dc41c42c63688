/*
 * A flow layout that shows a list of text blocks, which BlockUtil adds at the given text size.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.util.AttributeSet;

import at.lanrotix.app.entity.TextBlock;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class TextBlockView extends FlowLayout {

  public TextBlockView(Context context) {
    super(context);
  }

  public TextBlockView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextBlockView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setBlocks(List<TextBlock> blocks, float textSize) {
    // Clearing first makes each call replace the shown blocks instead of appending to them.
    removeAllViews();
    BlockUtil.addTextToContainer(blocks, this, textSize);
  }
}

/*
 * A card that shows one answer's text blocks in a flow layout and can have its background tinted.
 * The constructor stores the font size and sets the card's radius and elevation from dimension
 * resources. It then inflates the layout and binds the wrapper and container, so setBlocks and
 * tintBackground work as soon as construction returns.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.ui.util.ColorUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class DraggableAnswerView extends CardView {

    @BindView(R.id.draggable_wrapper)
    FrameLayout wrapper;

    @BindView(R.id.draggable_text_container)
    FlowLayout container;

    /**
     * Assigned before init, so the size is set before setBlocks hands it to BlockUtil.
     */
    private final float fontSizePx;

    public DraggableAnswerView(Context context, float fontSizePx) {
        super(context);
        this.fontSizePx = fontSizePx;
        setUseCompatPadding(true);
        setRadius(getResources().getDimension(R.dimen.cloze_answer_card_radius));
        setCardElevation(getContext().getResources().getDimension(R.dimen.cloze_answer_card_elevation));
        init(context);
    }

    public void setBlocks(List<TextBlock> blocks) {
        BlockUtil.addTextToContainer(blocks, container, fontSizePx, true);
    }

    /**
     * mutate() gives this view its own drawable state, so the filter does not reach other views
     * that share the background.
     */
    public void tintBackground(int color) {
        wrapper.getBackground().mutate()
                .setColorFilter(ColorUtil.whiten(color, 0.25F), PorterDuff.Mode.MULTIPLY);
    }

    private void init(Context context) {
        inflate(context, R.layout.draggable_answer_view, this);
        ButterKnife.bind(this);
    }
}

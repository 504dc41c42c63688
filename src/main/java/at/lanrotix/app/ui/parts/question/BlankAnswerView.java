/*
 * A card-shaped empty slot used as a blank in a cloze text. It inflates its layout, binds its text
 * and card views, and sets card padding, radius and elevation from dimensions. Its width follows
 * the font size, because its text is a run of spaces drawn at that pixel size. Later calls show or
 * hide the card, change its elevation or tint it.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.util.ColorUtil;
import at.lanrotix.app.util.data.Strings;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BlankAnswerView extends FrameLayout {

  /**
   * Fifteen spaces give the card a width that grows with the font: twice the font size gives
   * roughly twice the width.
   */
  private static final String BLANK = Strings.repeat(" ", 15);

  @BindView (R.id.question_blank_view_text)
  TextView textView;
  @BindView (R.id.question_blank_view_card)
  CardView cardView;

  public BlankAnswerView(Context context, float fontSizePx) {
    super(context);
    inflate(context, R.layout.question_blank_view, this);
    // Binding must follow inflate, because the fields refer to views in the inflated layout.
    ButterKnife.bind(this);
    cardView.setUseCompatPadding(true);
    cardView.setRadius(getResources().getDimension(R.dimen.cloze_answer_card_radius));
    cardView.setCardElevation(getResources().getDimension(R.dimen.cloze_answer_card_elevation));
    textView.setText(BLANK);

    // The size is taken in pixels, matching the fontSizePx value passed in.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePx);
  }

  public void hideBlank() {
    // GONE hides the card and frees its layout space, while this frame stays in its parent.
    cardView.setVisibility(GONE);
  }

  public void showBlank() {
    cardView.setVisibility(VISIBLE);
  }

  public void setBlankElevation(float elevation) {
    cardView.setCardElevation(elevation);
  }

  public void tintBackground(int color) {
    // mutate keeps the colour filter on this card's drawable alone. The colour is first passed
    // through ColorUtil.whiten with 0.25, then multiplied over the card background.
    cardView.getBackground().mutate()
        .setColorFilter(ColorUtil.whiten(color, 0.25f), PorterDuff.Mode.MULTIPLY);
  }
}

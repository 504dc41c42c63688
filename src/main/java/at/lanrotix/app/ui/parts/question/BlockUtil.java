/*
 * Turns text blocks into views appended to a FlowLayout. Each TextBlock is visited: text is split
 * into word, whitespace and newline tokens, and each token becomes its own TextView so the flow
 * can wrap between words. SVG text is parsed and shown as an image scaled to the font size. In
 * draggable mode the image gets a plain wrapper. Otherwise it sits in a horizontal scroller and
 * opens a popup when tapped. Views are added in block and token order.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.ui.util.DisplayUtil;
import at.lanrotix.app.ui.util.popups.ImagePopupFragment;
import at.lanrotix.app.ui.util.popups.ImagePopupFragmentBuilder;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class BlockUtil {

  private static final Logger logger = LoggerFactory.getLogger(BlockUtil.class);
  /**
   * The SVG document height divided by this value gives the image height as a multiple of the font
   * size.
   */
  private static final float IMAGE_BASELINE = 16.45f;

  public static void addTextToContainer(List<TextBlock> blocks, FlowLayout container, float fontSizePx) {
    // The overload without a flag renders SVG blocks as not draggable.
    addTextToContainer(blocks, container, fontSizePx, false);
  }

  public static void addTextToContainer(List<TextBlock> blocks, FlowLayout container, float fontSizePx, boolean shouldBeDraggable) {
    for (TextBlock textBlock : blocks) {
      // A new Visitor per block; onType calls back onText or onSVG with the block's content.
      textBlock.onType(new Visitor(container, fontSizePx, shouldBeDraggable));
    }
  }

  public static void addSingleSVGBlockToContainer(SVG svg, FlowLayout container, float fontSizePx, boolean shouldBeDraggable) {
    float baseline = svg.getDocumentHeight();
    // Example: a document height of 32.9 at a 20 px font gives 32.9 / 16.45 * 20 = 40 px tall.
    int targetSize = Math.round(baseline / IMAGE_BASELINE * fontSizePx);
    // The width follows the document's aspect ratio: a 40 px height with ratio 1.5 gives 60 px.
    int targetWidth = Math.round(targetSize * svg.getDocumentAspectRatio());
    logger.debug("SVG dimen: " + baseline + " -> " + targetSize + ", " + targetWidth);

    SVGImageView imageView = new SVGImageView(container.getContext());
    // CENTER_CROP fills the fixed target box with the SVG.
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    imageView.setSVG(svg);
    imageView.setLayoutParams(new LinearLayout.LayoutParams(targetWidth, targetSize));
    // Draggable images get only a wrap-content wrapper, with no scroller and no tap popup.
    if (shouldBeDraggable) {
      LinearLayout wrapper = new LinearLayout(container.getContext());
      wrapper.setLayoutParams(new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      wrapper.addView(imageView);
      container.addView(wrapper);
    } else {
      LinearLayout imageContainer = new LinearLayout(container.getContext());
      // Fixed to the image size inside the HorizontalScrollView, which is a FrameLayout, so an
      // image wider than the row can be scrolled.
      imageContainer.setLayoutParams(new FrameLayout.LayoutParams(targetWidth, targetSize));

      // Scrollstuff
      HorizontalScrollView imageScroller = new HorizontalScrollView(container.getContext());
      FlowLayout.LayoutParams scrollerParams = new FlowLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      );
      scrollerParams.setGravity(Gravity.CENTER_VERTICAL);
      imageScroller.setLayoutParams(scrollerParams);
      // The fade length comes from the scrollview_fading_edge dimension, converted by
      // DisplayUtil.dpToFullPx.
      imageScroller.setFadingEdgeLength(
          DisplayUtil.dpToFullPx(container.getResources().getDimension(R.dimen.scrollview_fading_edge)));
      imageScroller.setHorizontalFadingEdgeEnabled(true);

      imageContainer.addView(imageView);
      imageScroller.addView(imageContainer);
      container.addView(imageScroller);
      // A tap opens the popup only when the view's context is a FragmentActivity, since a
      // FragmentManager is needed. Otherwise the tap is only logged.
      imageContainer.setOnClickListener(v -> {

        Context ctx = v.getContext();
        if (ctx instanceof FragmentActivity) {
          FragmentActivity activity = (FragmentActivity) ctx;
          maximize(activity.getSupportFragmentManager(), svg);
        } else {
          logger.error("Context was not a FragmentActivity. Could not maximize.");
        }
      });
    }
  }

  public static void addSingleTextBlockToContainer(String text, FlowLayout container, float fontSizePx) {
    List<Token> tokens = tokenize(text);
    for (Token token : tokens) {
      // Inflated with the container as parent but not attached, so the view can be added once its
      // own params are set.
      TextView textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.question_text_view, container, false);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizePx);
      FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      );
      layoutParams.setGravity(Gravity.CENTER_VERTICAL);
      // A newline token adds an empty TextView whose setNewLine(true) makes the FlowLayout start a
      // new row at that view.
      if (token.isNewLine()) {
        layoutParams.setNewLine(token.isNewLine());
      } else {
        textView.setText(token.getText());
      }
      textView.setLayoutParams(layoutParams);
      container.addView(textView);
    }
  }

  /**
   * Splits text so that every whitespace char is its own token and every run of other chars is one
   * word. Example: "a  b\nc" gives a, " ", " ", b, newline, c. An empty string gives an empty
   * list.
   */
  static List<Token> tokenize(String text) {
    List<Token> tokens = new ArrayList<>();
    StringBuilder word = new StringBuilder();
    // Normalising first makes "\r\n" a single newline token instead of a "\r" text token followed
    // by a newline.
    text = normalizeNewlines(text);
    for (char c : text.toCharArray()) {
      if (Character.isWhitespace(c)) {
        String s = word.toString();
        if (!s.isEmpty()) {
          tokens.add(Token.text(s));
        }
        // A new builder after each whitespace char starts the next word empty.
        word = new StringBuilder();
        if (c == '\n') {
          tokens.add(Token.newLine());
        } else {
          tokens.add(Token.text(String.valueOf(c)));
        }
      } else {
        word.append(c);
      }
    }
    // Flushes a word that runs to the end of the text without trailing whitespace.
    String s = word.toString();
    if (!s.isEmpty()) {
      tokens.add(Token.text(s));
    }
    return tokens;
  }

  private static String normalizeNewlines(String text) {
    // "\r\n" must be replaced before a lone "\r"; the reverse order would turn "\r\n" into "\n\n",
    // two line breaks.
    return text.replaceAll("\r\n", "\n").replaceAll("\r", "\n");
  }

  private static void maximize(FragmentManager fm, SVG svg) {
    logger.info("Maximizing Image");
    ImagePopupFragment imagePopupFragment = new ImagePopupFragmentBuilder()
        .build();
    imagePopupFragment.setImageSVG(svg);
    // Shown under the tag blockutil_popup through the given FragmentManager.
    imagePopupFragment.show(fm, "blockutil_popup");
  }

  /**
   * A token is either a piece of text or a line break, and line breaks carry null text. equals and
   * hashCode compare both fields, so token lists compare by value.
   */
  final static class Token {
    public static Token newLine() {
      return new Token(null, true);
    }

    public static Token text(String s) {
      return new Token(s, false);
    }

    private String text;
    private boolean isNewLine;

    private Token(String text, boolean isNewLine) {
      this.text = text;
      this.isNewLine = isNewLine;
    }

    @Override
    public int hashCode() {
      int result = (text != null ? text.hashCode() : 0);
      result = 31 * result + (isNewLine ? 1 : 0);
      return result;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) { return true; }
      if (o == null || getClass() != o.getClass()) { return false; }

      Token token = (Token) o;

      if (isNewLine != token.isNewLine) { return false; }
      return text != null ? text.equals(token.text) : token.text == null;
    }

    @Override
    public String toString() {
      return "Token{" +
          "text='" + text + '\'' +
          ", isNewLine=" + isNewLine +
          '}';
    }

    public boolean isText() {
      return !isNewLine;
    }

    public boolean isNewLine() {
      return isNewLine;
    }

    public String getText() {
      return text;
    }
  }

  /**
   * Carries container, font size and the drag flag into the callbacks, because TypeCallback passes
   * only the block's content.
   */
  private static class Visitor implements TextBlock.TypeCallback {
    private FlowLayout container;
    private float fontSizePx;
    private boolean shouldBeDraggable;

    Visitor(FlowLayout container, float fontSizePx, boolean shouldBeDraggable) {
      this.container = container;
      this.fontSizePx = fontSizePx;
      this.shouldBeDraggable = shouldBeDraggable;
    }

    @Override
    public void onText(String text) {
      addSingleTextBlockToContainer(text, container, fontSizePx);
    }

    @Override
    public void onSVG(String svgSource) {
      try {
        // A parse failure is rethrown unchecked with the source in its message. It leaves
        // addTextToContainer's loop, so later blocks are not added.
        SVG svg = SVG.getFromString(svgSource);
        addSingleSVGBlockToContainer(svg, container, fontSizePx, shouldBeDraggable);
      } catch (SVGParseException svgpe) {
        throw new RuntimeException("Cannot display svg: " + svgSource, svgpe);
      }
    }
  }
}

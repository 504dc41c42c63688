/*
 * Custom view that paints an hourglass glyph for the current deadline state: plain, with an
 * exclamation mark, with a check, or with a check in parentheses. AppStyleKit draws the glyph into
 * the view's bounds in the chosen color, scaled aspect-fit. setBounds separately centers any
 * drawable within those bounds.
 */
package at.lanrotix.app.ui.parts.course

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import at.lanrotix.app.ui.AppStyleKit
import at.lanrotix.app.ui.util.PaintcodeView
import at.lanrotix.app.ui.util.bounds
import at.lanrotix.app.util.exhaustive

class DeadlineIndicatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0) : PaintcodeView(context, attrs, defStyleAttr) {

  /**
   * Assigning either field does not redraw the view, so callers must invalidate it after a change.
   */
  var color: Int = -0x989894
  var deadlineIndicator = DeadlineIndicator.INCOMPLETE_UPCOMING

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    when (deadlineIndicator) {
      DeadlineIndicator.INCOMPLETE_UPCOMING -> AppStyleKit.drawHourglass(canvas, bounds, AppStyleKit.ResizingBehavior.AspectFit, color)
      DeadlineIndicator.INCOMPLETE_PASSED -> AppStyleKit.drawHourglassExclamation(canvas, bounds, AppStyleKit.ResizingBehavior.AspectFit, color)
      DeadlineIndicator.COMPLETED_BEFORE_DEADLINE -> AppStyleKit.drawHourglassCheck(canvas, bounds, AppStyleKit.ResizingBehavior.AspectFit, color)
      DeadlineIndicator.COMPLETED_AFTER_DEADLINE -> AppStyleKit.drawHourglassCheckParens(canvas, bounds, AppStyleKit.ResizingBehavior.AspectFit, color)
    }.exhaustive
  }

  // Fits the drawable centered into the view's bounds, keeping its aspect ratio.
  fun setBounds(drawable: Drawable) {
    val drawableAspectRatio = drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
    val viewAspectRatio = bounds.width() / bounds.height()
    // For example, a 100x50 drawable (ratio 2) in a 300x100 view (ratio 3) is relatively narrower,
    // so it gets width 200 and starts at left+150-100, spanning left+50 to left+250. Otherwise it
    // fills the full width and its height is centered.
    if (drawableAspectRatio < viewAspectRatio) {
      val emblemWidth = (bounds.height() * drawableAspectRatio).toInt()
      val centerPos = (bounds.left + (bounds.width() / 2) - emblemWidth / 2).toInt()
      drawable.setBounds(centerPos, bounds.top.toInt(), centerPos + emblemWidth, bounds.bottom.toInt())
    } else {
      val emblemHeight = (bounds.width() / drawableAspectRatio).toInt()
      val centerPos = (bounds.top + (bounds.height() / 2) - emblemHeight / 2).toInt()
      drawable.setBounds(bounds.left.toInt(), centerPos, bounds.right.toInt(), centerPos + emblemHeight)
    }
  }
}

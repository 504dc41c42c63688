package at.lanrotix.app.ui.util

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.graphics.toRectF
import at.lanrotix.app.ui.AppStyleKit

/**
 * Drawable that renders an icon drawing function into its bounds, scaled to fit.
 */
class SimpleIconDrawable(
    val drawIcon: (Canvas, RectF, AppStyleKit.ResizingBehavior) -> Unit,
    private val _intrinsicWidth: Int = -1,
    private val _intrinsicHeight: Int = -1
) : Drawable() {

    /**
     * The icon is scaled to fit the current bounds with its aspect ratio kept.
     */
    override fun draw(canvas: Canvas) {
        drawIcon(canvas, bounds.toRectF(), AppStyleKit.ResizingBehavior.AspectFit)
    }

    override fun setAlpha(alpha: Int) {
        // Setting alpha throws, so code that fades or tints this drawable will fail.
        throw UnsupportedOperationException()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        throw UnsupportedOperationException()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The default of -1 reports no intrinsic size, so the drawable takes whatever bounds its host
     * gives it.
     */
    override fun getIntrinsicWidth(): Int = _intrinsicWidth

    override fun getIntrinsicHeight(): Int = _intrinsicHeight

    /**
     * This returns a new drawable sharing the same drawing function, and the receiver is left
     * unchanged.
     */
    fun withIntrinsicDimensions(intrinsicWidth: Int, intrinsicHeight: Int): SimpleIconDrawable =
        SimpleIconDrawable(drawIcon, intrinsicWidth, intrinsicHeight)
}

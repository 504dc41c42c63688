/*
 * Draws an icon by handing the canvas, the view's own bounds, aspect-fit resizing and the current
 * color to a drawing function that each subclass passes to the constructor.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

import at.lanrotix.app.ui.AppStyleKit

abstract class SimpleIconView(context: Context, attrs: AttributeSet?, defStyleAttr: Int,
                              val drawIcon: (canvas: Canvas, frame: RectF, resizing: AppStyleKit.ResizingBehavior, color: Int) -> Unit) : PaintcodeView(context, attrs, defStyleAttr) {

    var color: Int = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawIcon(canvas, this.bounds, AppStyleKit.ResizingBehavior.AspectFit, color)
    }
}

/*
 * Fills the bottom part of the view with the quest overlay color. The filled share of the height
 * comes from ratio, and changing ratio does not itself trigger a redraw.
 */
package at.lanrotix.app.ui.parts.course

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import at.lanrotix.app.ui.AppStyleKit

import kotlin.jvm.JvmOverloads

class LessonOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var ratio = 1f
    /**
     * Created once and reused, so onDraw allocates no new Paint on each frame.
     */
    private val paint = Paint()
    private val color = AppStyleKit.questOverlayColor

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = this.width.toFloat()
        val height = this.height.toFloat()

        // covers the bottom part of the view, sized by ratio
        val top = height - (height * ratio)
        // Example: with a height of 200 and a ratio of 0.25, top is 150, so the rectangle runs
        // from 150 to 200. A ratio of 1 covers the whole view, and 0 draws nothing.
        val bottom = height

        paint.color = color
        canvas.drawRect(0f, top, width, bottom, paint)
    }
}

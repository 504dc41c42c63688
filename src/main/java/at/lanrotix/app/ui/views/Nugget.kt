/*
 * Draws a filled, anti-aliased rounded shape in one colour inside the view's padding: a circle
 * when that area is square, otherwise a pill. The colour comes from the Nugget styleable
 * attributes at inflation, defaults to white and can be changed with setColor. onSizeChanged
 * recomputes the bounds that onDraw fills.
 */
package at.lanrotix.app.ui.views

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import at.lanrotix.app.R
import at.lanrotix.app.util.LoggerFactory

import kotlin.math.min
import kotlin.math.sqrt

class Nugget(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {

        private val ANIMATION_DURATION = 500L
        private val timeInterpolator =
            TimeInterpolator { f ->
                sqrt(f.toDouble()).toFloat()
            }
        private val logger = LoggerFactory.getLogger(Nugget::class.java)
    }

    private var color = Color.WHITE

    private val paint: Paint
    private var bounds = RectF()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.FILL

        // get custom attributes:
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Nugget,
            0, 0
        )
        try {
            // Index 0 is the first attribute in the Nugget styleable; if it is absent, the current
            // white is kept. The finally block recycles the array even if reading it throws.
            setColor(ta.getInteger(0, color))
        } finally {
            ta.recycle()
        }
    }

    /**
     * Updates the paint, so the colour takes effect on the next draw.
     */
    fun setColor(color: Int) {
        this.color = color
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        // Half the shorter side makes the short ends fully round; for example, 100x40 bounds give
        // radius 20.
        val radius = min(bounds.width(), bounds.height()) / 2
        canvas.drawRoundRect(bounds, radius, radius, paint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

        // Insets by padding; for example, w=100 with 10 px padding on each side gives 10..90.
        bounds = RectF(paddingLeft.toFloat(), paddingTop.toFloat(), (w - paddingRight).toFloat(), (h - paddingBottom).toFloat())
        super.onSizeChanged(w, h, oldw, oldh)
    }
}

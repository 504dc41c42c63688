/*
 * Draws a horizontal row of rounded dots in which the dot at the current position is wider and
 * tinted toward the selected colour. All geometry lives in two DotParams arrays: dotParams is what
 * onDraw paints, and dotParamsAnimationTarget holds the end layout for a position change.
 * setPosition recomputes the target and starts three animators per dot (left edge, right edge,
 * colour blend). onAnimationUpdate writes their values back into dotParams. onSizeChanged and
 * setDotCount cancel any running animators and rebuild both arrays from scratch.
 */
package at.lanrotix.app.ui.views

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import at.lanrotix.app.R
import at.lanrotix.app.ui.util.AnimationUtil
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import java.util.LinkedList

/**
 * A View that displays elements in a horizontal line that denote where we are in a list
 * of elements. The dot for the current point in the list is drawn larger.
 * Currently this View is only designed for [android.widget.LinearLayout.HORIZONTAL] orientation.
 *
 * view attributes: [R.styleable.TabDots]
 */
class TabDots @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs), ValueAnimator.AnimatorUpdateListener {
    /**
     * Holds sizing values for a dot. Used during layout pass instead of layouting the child views

     * @property l Left screen coordinate of the dot
     * @property t Top coordinate of the dot
     * @property r Right coordinate of the dot
     * @property b Bottom coordinate of the dot
     * @property colorBlend Blend between selected and deselected color
     */
    class DotParams(var l: Float = 0f, var t: Float = 0f, var r: Float = 0f, var b: Float = 0f, var colorBlend: Float = 0f) {
        /**
         * Copy constructor that gives the target array its own instances, so recomputing the
         * target never moves the dots currently drawn.
         */
        constructor(dp: DotParams) : this(dp.l, dp.t, dp.r, dp.b, dp.colorBlend)
    }

    companion object {
        /**
         * Duration in milliseconds, applied to every animator that setPosition starts.
         */
        val ANIMATION_DURATION: Long = 500
        val timeInterpolator: TimeInterpolator = AnimationUtil.LOG_INTERPOLATOR

        private val logger: Logger = LoggerFactory.getLogger(TabDots::class.java)
    }

    // view attributes
    private var dotCount: Int = 0
    private var dotWidth = 4f
    private var selectedWidthMultiplier = 6f
    private var position: Int = 0
    private var dotParams: Array<DotParams> = emptyArray()
    private var dotParamsAnimationTarget: Array<DotParams> = emptyArray()
    private var selectedColor: Int = Color.WHITE
    private var deselectedColor: Int = Color.BLACK

    // layout variables
    private var contentWidth = 0f
    private var contentHeight = 0f


    private val paint: Paint
    /**
     * Holds three animators per dot, in the order left, right, blend, so the animator for dot i
     * and property k sits at index 3*i+k; null when nothing is running.
     */
    private var animations: LinkedList<ValueAnimator>? = null


    init {

        // dotCount is still 0 at this point, so both arrays start empty until initDotParams
        // rebuilds them.
        dotParams = Array(dotCount) { DotParams() }
        dotParamsAnimationTarget = Array(dotCount) { DotParams() }

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(deselectedColor)
        paint.style = Paint.Style.FILL

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TabDots, 0, 0)
        try {
            dotCount = a.getInteger(R.styleable.TabDots_dotCount, dotCount)
            position = a.getInteger(R.styleable.TabDots_position, position)
            selectedWidthMultiplier = a.getFloat(R.styleable.TabDots_selectedMultiplier, selectedWidthMultiplier)
            dotWidth = a.getDimension(R.styleable.TabDots_dotWidth, dotWidth)
            selectedColor = a.getInteger(R.styleable.TabDots_selectedColor, selectedColor)
            deselectedColor = a.getInteger(R.styleable.TabDots_deselectedColor, deselectedColor)
            // Runs after the attributes are read so the arrays match dotCount; contentWidth and
            // contentHeight are still 0 here, so real geometry arrives only in onSizeChanged.
            initDotParams()
        } finally {
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0..dotCount - 1) {
            val p = dotParams[i]
            // A corner radius of half the shorter side gives a pill or circle shape, e.g. a 4x20
            // dot gets radius 2.
            val c = Math.min(p.r - p.l, p.b - p.t) / 2f
            // colorBlend 0 gives the deselected colour and 1 the selected colour; values in
            // between appear only while an animation runs.
            paint.setColor(ColorUtils.blendARGB(deselectedColor, selectedColor, p.colorBlend))
            canvas.drawRoundRect(p.l, p.t, p.r, p.b, c, c, paint)
        }
        super.onDraw(canvas)
    }

    private fun calculateDotWidthAndHeight(position: Int): Pair<Float, Float> {
        // Only the width depends on selection; every dot fills the full content height.
        return Pair(if (position != this.position) dotWidth else dotWidth * selectedWidthMultiplier, contentHeight)
    }

    private fun calculateDotPositionX(dotPosition: Int): Float {
        // The gap is the width left after dotCount-1 normal dots and one selected dot, spread over
        // dotCount-1 gaps, e.g. width 100, 3 dots, dotWidth 4, multiplier 6 gives (100-8-24)/2 =
        // 34.
        val distance = if (dotCount > 1) (contentWidth - (dotCount - 1) * dotWidth - dotWidth * selectedWidthMultiplier) / (dotCount - 1) else 0f
        // Dots after the selected one are shifted by the wider selected dot; with position 0 and
        // the numbers above, dot 1 starts at 34+24 = 58 and dot 2 at 58+38 = 96, ending exactly at
        // 100.
        if (dotPosition > position) {
            return distance + dotWidth * selectedWidthMultiplier + (dotPosition - 1) * (distance + dotWidth)
        }
        return dotPosition * (distance + dotWidth)
    }

    private fun calculateCurrentDotPositionX(dotPosition: Int): Float {
        val (free, used) = calculateCurrentFreeAndUsedWidth()
        return free / (dotCount - 1) * dotPosition + dotParams.sumByDouble { (it.r - it.l).toDouble() }.toFloat()
    }

    private fun calculateCurrentFreeAndUsedWidth(): Pair<Float, Float> {
        var free = 0f
        var used = 0f
        var position = 0f
        for (dp in dotParams) {
            free += dp.l - position // free width between dots
            used += dp.r - dp.l // width of the dot itself
            position = dp.r
        }
        return Pair(free, used)
    }

    override fun onAnimationUpdate(va: ValueAnimator) {
        // The list index selects both the dot and the property, e.g. index 7 means dot 2 (7/3) and
        // its right edge (7%3 = 1).
        val index = animations!!.indexOf(va)
        val value = va.animatedValue as Float
        val dotParamIndex = index / 3
        val dp = dotParams[dotParamIndex]
        when (index % 3) {
            0 -> dp.l = value
            1 -> dp.r = value
            2 -> dp.colorBlend = value
        }
        invalidate()
        requestLayout()
    }

    private fun calculateDotParams(array: Array<DotParams>) {
        for (indexedValue in array.withIndex()) {
            // Positions are computed in content coordinates and shifted by the left padding here.
            val x = calculateDotPositionX(indexedValue.index) + paddingLeft
            val y = paddingTop.toFloat()
            val (width, height) = calculateDotWidthAndHeight(indexedValue.index)
            val dp = indexedValue.value
            dp.l = x
            dp.t = y
            dp.r = x + width
            dp.b = y + height
        }
    }

    private fun initDotParams() {
        // The selected dot starts fully blended, so the first layout appears without any
        // animation.
        dotParams = Array(dotCount) { DotParams().apply { if (it == position) colorBlend = 1f } }
        calculateDotParams(dotParams)
        dotParamsAnimationTarget = Array(dotCount) { DotParams(dotParams[it]) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Sizes exclude padding, because calculateDotParams adds the padding back as an offset.
        contentWidth = w.toFloat() - (paddingLeft + paddingRight)
        contentHeight = h.toFloat() - (paddingTop + paddingBottom)

        // Cancelling before the arrays are rebuilt stops old animators from overwriting the fresh
        // layout.
        cancelAnimations()
        initDotParams()
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Sets the position to highlight
     */
    fun setPosition(p: Int) {
        position = p
        // Only the target is recomputed; dotParams keeps its current values, so animations start
        // from wherever the dots are, even mid-animation.
        calculateDotParams(dotParamsAnimationTarget)
        // Stops the previous set of animators so two sets do not write the same fields.
        if (animations != null) {
            for (animation in animations!!) {
                animation.cancel()
            }
        }

        animations = LinkedList()
        for (indexedValue in dotParams.zip(dotParamsAnimationTarget).withIndex()) {
            val index = indexedValue.index
            val (from, to) = indexedValue.value
            animations!!.add(ValueAnimator.ofFloat(from.l, to.l))
            animations!!.add(ValueAnimator.ofFloat(from.r, to.r))
            // The blend target comes from comparing the index with p, not from the target array's
            // colorBlend.
            animations!!.add(ValueAnimator.ofFloat(from.colorBlend, (if (index == p) 1f else 0f)))
        }
        for (animation in animations!!) {
            animation.interpolator = timeInterpolator; animation.duration = ANIMATION_DURATION; animation.addUpdateListener(this); animation.start()
        }
        invalidate()
        requestLayout()
    }

    fun cancelAnimations() {
        if (animations != null) {
            for (animation in animations!!) animation.cancel()
        }
        // Setting this to null marks that no animation is active.
        animations = null
    }

    fun getPosition(): Int {
        return position
    }

    fun setDotCount(c: Int) {
        // Cancelling before dotCount changes keeps animator updates from indexing into the resized
        // dotParams array.
        cancelAnimations()
        dotCount = c
        initDotParams()
        invalidate()
        requestLayout()
    }

    fun getDotCount(): Int {
        return dotCount
    }
}

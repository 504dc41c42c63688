package at.lanrotix.app.ui.util.highlighttutorial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import at.lanrotix.app.ui.util.DisplayUtil

/**
 * Darkens the whole screen except a rounded hole around the highlighted area. The area is given
 * either as a view ([highlightView]) or as a rectangle in this overlay's coordinates
 * ([highlightRect]). After a draw that shows a new highlight, [onDrawFinishedListener] is told, so
 * the caller can place its text next to the hole.
 */
class Overlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface OnDrawFinishedListener {
        fun drawFinished()
    }

    var onDrawFinishedListener: OnDrawFinishedListener? = null

    /**
     * The view to highlight. Its position is measured relative to this overlay when it is set.
     */
    var highlightView: View? = null
        set(value) {
            field = value
            value?.let { highlightRect = rectOf(it) }
        }

    /**
     * The highlighted area in this overlay's coordinates; null darkens everything.
     */
    var highlightRect: RectF? = null
        set(value) {
            field = value
            innerRectF = value?.let {
                RectF(it.left - padding, it.top - padding, it.right + padding, it.bottom + padding)
            }
            drawFinishedPending = true
            invalidate()
        }

    /**
     * The hole actually cut out: the highlight grown by the padding on every side.
     */
    private var innerRectF: RectF? = null

    /**
     * Set when the highlight changes, so the listener is told once per change and not on every
     * redraw (its reaction may cause another layout and draw).
     */
    private var drawFinishedPending = false

    private val padding = DisplayUtil.dpToPx(PADDING_DP)
    private val cornerRadius = DisplayUtil.dpToPx(CORNER_RADIUS_DP)

    private val overlayPaint = Paint().apply { color = OVERLAY_COLOR }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // Clearing pixels needs an offscreen layer; drawn directly, CLEAR would punch through to
        // black.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        innerRectF?.let { canvas.drawRoundRect(it, cornerRadius, cornerRadius, clearPaint) }

        if (drawFinishedPending) {
            drawFinishedPending = false
            onDrawFinishedListener?.drawFinished()
        }
    }

    /**
     * Top of the hole; 0 without a highlight.
     */
    fun getHighlightTopEdge(): Float = innerRectF?.top ?: 0f

    /**
     * Bottom of the hole; 0 without a highlight.
     */
    fun getHighlightBottomEdge(): Float = innerRectF?.bottom ?: 0f

    fun getInnerRectFHeight(): Float = innerRectF?.height() ?: 0f

    private fun rectOf(view: View): RectF {
        val viewLocation = IntArray(2)
        val ownLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        getLocationOnScreen(ownLocation)
        val left = (viewLocation[0] - ownLocation[0]).toFloat()
        val top = (viewLocation[1] - ownLocation[1]).toFloat()
        return RectF(left, top, left + view.width, top + view.height)
    }

    companion object {
        private const val PADDING_DP = 8f
        private const val CORNER_RADIUS_DP = 8f
        private val OVERLAY_COLOR = Color.argb(0xB3, 0, 0, 0)
    }
}

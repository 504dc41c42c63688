/*
 * Holds the app's fixed colours and draws its icons onto an Android Canvas. Every public draw
 * function funnels into drawShape, which maps the 100 by 100 design square onto the caller's frame
 * through resizingBehaviorApply and then fills one closed path. Collectible icons first pass their
 * colour through withProgress, so opacity follows nut progress. Nothing is kept between calls:
 * each draw allocates its own RectF, Paint and Path.
 */
package at.lanrotix.app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * The app's colours and drawn icons. Each icon is a plain placeholder: one solid shape in the
 * colours it is given, drawn into the target frame as the resizing behaviour says.
 */
object AppStyleKit {

    /**
     * The caller chooses a value per draw call. Stretch is handled before any scale is computed,
     * and the other values each pick a scale rule.
     */
    enum class ResizingBehavior {
        AspectFit, AspectFill, Stretch, Center
    }

    /**
     * Color.rgb sets alpha to 255, so these colours fully cover what lies beneath.
     */
    @JvmField val successColor = Color.rgb(56, 142, 60)
    @JvmField val successColorBright = Color.rgb(129, 199, 132)
    @JvmField val failColor = Color.rgb(211, 47, 47)
    @JvmField val failColorBright = Color.rgb(229, 115, 115)
    @JvmField val bronzeColor = Color.rgb(205, 127, 50)
    @JvmField val silverColor = Color.rgb(158, 158, 158)
    @JvmField val goldColor = Color.rgb(255, 193, 7)
    @JvmField val questNoneColor = Color.rgb(189, 189, 189)
    /**
     * Alpha 160 of 255, about 63% opaque, so content under the overlay stays partly visible.
     */
    @JvmField val questOverlayColor = Color.argb(160, 255, 255, 255)

    /** Every icon is designed in a square of this size. */
    private val designFrame = RectF(0f, 0f, 100f, 100f)

    /**
     * Each value is drawn by one branch of drawShape.
     */
    private enum class Shape { CIRCLE, SQUARE, TRIANGLE, DIAMOND, BOWTIE }

    /**
     * Fits [rect] into [target] as [behavior] says and writes the frame to draw in to [result]:
     * AspectFit keeps the proportions inside the target, AspectFill keeps them and covers the
     * target, Stretch takes the target as it is, Center keeps the size; all are centred.
     */
    @JvmStatic
    fun resizingBehaviorApply(behavior: ResizingBehavior, rect: RectF, target: RectF, result: RectF) {
        // An identical frame needs no work, and an empty target would give a zero or negative
        // scale. Both cases return the source rect unchanged, so with an empty target the icon is
        // drawn at design coordinates 0 to 100.
        if (rect == target || target.isEmpty) {
            result.set(rect)
            return
        }
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target)
            return
        }
        // Example: the 100×100 design square into a 200×100 target gives scaleX 2 and scaleY 1.
        // AspectFit takes 1 and draws 100×100; AspectFill takes 2 and draws 200×200, spilling 50
        // above and below.
        val scaleX = target.width() / rect.width()
        val scaleY = target.height() / rect.height()
        // Center keeps scale 1, so the icon stays 100×100 and overflows a smaller target.
        val scale = when (behavior) {
            ResizingBehavior.AspectFit -> minOf(scaleX, scaleY)
            ResizingBehavior.AspectFill -> maxOf(scaleX, scaleY)
            else -> 1f
        }
        val width = rect.width() * scale
        val height = rect.height() * scale
        // Centres the scaled size on the target: for the AspectFit example with target
        // (0,0,200,100), the result is (50,0,150,100).
        result.set(target.centerX() - width / 2, target.centerY() - height / 2,
                target.centerX() + width / 2, target.centerY() + height / 2)
    }

    private fun drawShape(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, color: Int, shape: Shape) {
        val frame = RectF()
        resizingBehaviorApply(resizing, designFrame, targetFrame, frame)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            this.color = color
        }
        val path = Path()
        when (shape) {
            Shape.CIRCLE -> path.addOval(frame, Path.Direction.CW)
            // The corner radius is a fifth of each side, so a 100×100 frame gets 20-unit corners.
            Shape.SQUARE -> path.addRoundRect(frame, frame.width() / 5, frame.height() / 5, Path.Direction.CW)
            // Triangle pointing right, with its apex at the middle of the right edge.
            Shape.TRIANGLE -> {
                path.moveTo(frame.left, frame.top)
                path.lineTo(frame.right, frame.centerY())
                path.lineTo(frame.left, frame.bottom)
            }
            Shape.DIAMOND -> {
                path.moveTo(frame.centerX(), frame.top)
                path.lineTo(frame.right, frame.centerY())
                path.lineTo(frame.centerX(), frame.bottom)
                path.lineTo(frame.left, frame.centerY())
            }
            // Top edge, a diagonal to the bottom-left, the bottom edge, then the closing diagonal
            // back to the start. The diagonals cross at the centre, giving two triangles tip to
            // tip, and both fill because their winding counts are nonzero.
            Shape.BOWTIE -> {
                path.moveTo(frame.left, frame.top)
                path.lineTo(frame.right, frame.top)
                path.lineTo(frame.left, frame.bottom)
                path.lineTo(frame.right, frame.bottom)
            }
        }
        // Joins the last point to the first for the hand-built shapes; oval and round-rect
        // contours are already closed.
        path.close()
        canvas.drawPath(path, paint)
    }

    /** Alpha of a collectible: faint when no nut is achieved, opaque when all are. */
    private fun withProgress(color: Int, achievedNuts: Float, maxNuts: Float): Int {
        // The ratio is clamped to 0..1 and is 0 when maxNuts is zero or negative. Example: 3 of 6
        // nuts gives 0.5, so alpha is 64 + 95.5 = 159.5, truncated to 159. No nuts gives 64, and
        // all or more gives 255.
        val ratio = if (maxNuts > 0) (achievedNuts / maxNuts).coerceIn(0f, 1f) else 0f
        // The input colour's own alpha is dropped; only its RGB is kept.
        return Color.argb((64 + 191 * ratio).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * All four brand icons share the rounded square, so only the fixed colour tells them apart.
     */
    @JvmStatic
    fun drawFacebook(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior) =
            drawShape(canvas, targetFrame, resizing, Color.rgb(24, 119, 242), Shape.SQUARE)

    @JvmStatic
    fun drawInstagram(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior) =
            drawShape(canvas, targetFrame, resizing, Color.rgb(193, 53, 132), Shape.SQUARE)

    @JvmStatic
    fun drawTwitter(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior) =
            drawShape(canvas, targetFrame, resizing, Color.rgb(29, 161, 242), Shape.SQUARE)

    @JvmStatic
    fun drawYoutube(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior) =
            drawShape(canvas, targetFrame, resizing, Color.rgb(255, 0, 0), Shape.SQUARE)

    @JvmStatic
    fun drawAudio(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, color: Int) =
            drawShape(canvas, targetFrame, resizing, color, Shape.CIRCLE)

    @JvmStatic
    fun drawVideo(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, color: Int) =
            drawShape(canvas, targetFrame, resizing, color, Shape.TRIANGLE)

    @JvmStatic
    fun drawLanrotix(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, color: Int) =
            drawShape(canvas, targetFrame, resizing, color, Shape.DIAMOND)

    /**
     * Active help fills with decoColor and the inactive variant with iconColor; both are circles.
     */
    @JvmStatic
    fun drawQuestion_help_active(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, decoColor: Int, iconColor: Int) =
            drawShape(canvas, targetFrame, resizing, decoColor, Shape.CIRCLE)

    @JvmStatic
    fun drawQuestion_help_inactive(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, iconColor: Int) =
            drawShape(canvas, targetFrame, resizing, iconColor, Shape.CIRCLE)

    @JvmStatic
    fun drawQuestion_help_active_video(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, decoColor: Int, iconColor: Int) =
            drawShape(canvas, targetFrame, resizing, decoColor, Shape.TRIANGLE)

    @JvmStatic
    fun drawQuestion_help_inactive_video(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, decoColor: Int, iconColor: Int) =
            drawShape(canvas, targetFrame, resizing, iconColor, Shape.TRIANGLE)

    /**
     * Raised-hand icons are rounded squares, filled with decoColor when active and iconColor when
     * inactive.
     */
    @JvmStatic
    fun drawRaised_hand_active(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, decoColor: Int, iconColor: Int) =
            drawShape(canvas, targetFrame, resizing, decoColor, Shape.SQUARE)

    @JvmStatic
    fun drawRaised_hand_inactive(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, iconColor: Int) =
            drawShape(canvas, targetFrame, resizing, iconColor, Shape.SQUARE)

    /**
     * The four hourglass states differ by shape alone: bowtie, diamond, circle and rounded square.
     */
    @JvmStatic
    fun drawHourglass(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, color: Int) =
            drawShape(canvas, targetFrame, resizing, color, Shape.BOWTIE)

    @JvmStatic
    fun drawHourglassExclamation(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, color: Int) =
            drawShape(canvas, targetFrame, resizing, color, Shape.DIAMOND)

    @JvmStatic
    fun drawHourglassCheck(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, color: Int) =
            drawShape(canvas, targetFrame, resizing, color, Shape.CIRCLE)

    @JvmStatic
    fun drawHourglassCheckParens(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, color: Int) =
            drawShape(canvas, targetFrame, resizing, color, Shape.SQUARE)

    /**
     * This collectible is a circle, and the Uebomat one a rounded square.
     */
    @JvmStatic
    fun drawLanrotix_collectible(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, chapterColor: Int,
                                 achievedNuts: Float, maxNuts: Float, collectibleShiny: Boolean, collectibleCheckVisible: Boolean) =
            drawShape(canvas, targetFrame, resizing, withProgress(chapterColor, achievedNuts, maxNuts), Shape.CIRCLE)

    @JvmStatic
    fun drawUebomat_collectible(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, chapterColor: Int,
                                achievedNuts: Float, maxNuts: Float, collectibleShiny: Boolean, collectibleCheckVisible: Boolean) =
            drawShape(canvas, targetFrame, resizing, withProgress(chapterColor, achievedNuts, maxNuts), Shape.SQUARE)

    /**
     * Single-colour medals: a circle here, a rounded square in the Uebomat variant.
     */
    @JvmStatic
    fun drawLanrotix_medal_mono(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, iconColor: Int) =
            drawShape(canvas, targetFrame, resizing, iconColor, Shape.CIRCLE)

    @JvmStatic
    fun drawUebomat_medal_mono(canvas: Canvas, targetFrame: RectF, resizing: ResizingBehavior, iconColor: Int) =
            drawShape(canvas, targetFrame, resizing, iconColor, Shape.SQUARE)
}

/*
 * Tints drawables with color filters and renders a drawable into a new fixed-size bitmap, scaled
 * to fit inside padding and optionally clipped to rounded corners. The BlendingMode enum maps one
 * mode to both the framework BlendMode and the PorterDuff mode. That lets setColorFilter pick a
 * filter by platform level, while setColorFilterX leaves that choice to the AndroidX compat
 * factory. createPaddedDrawable relies on fit to get a centered rectangle with the drawable's
 * aspect ratio, then draws the drawable's intrinsic-size bitmap into it.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.toBitmap

import at.lanrotix.app.util.LoggerFactory

class DrawableUtil {
    companion object {
        /**
         * Used by createPaddedDrawable to log the three rectangles it computes.
         */
        private val logger = LoggerFactory.getLogger(DrawableUtil::class.java)

        /**
         * Both when expressions below are exhaustive, so adding a constant forces a new branch in
         * each of them.
         */
        enum class BlendingMode {
            SRC_IN;

            fun toBlendMode(): BlendMode =
                when (this) {
                    SRC_IN -> BlendMode.SRC_IN
                }

            fun toPorterDuffMode(): PorterDuff.Mode =
                when (this) {
                    SRC_IN -> PorterDuff.Mode.SRC_IN
                }
        }

        @Deprecated(
            "Replace with DrawableUtil.setColorFilterX()",
        )
        /**
         * Both branches call mutate() first, so the filter lands on this drawable's own state
         * rather than on state shared with other drawables loaded from the same resource.
         */
        fun setColorFilter(
            drawable: Drawable,
            @ColorInt color: Int,
            blendingMode: BlendingMode = BlendingMode.SRC_IN,
        ) {
            // BlendModeColorFilter exists from API 29; older levels use the PorterDuff overload of
            // setColorFilter instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.mutate().colorFilter =
                    BlendModeColorFilter(
                        color,
                        blendingMode.toBlendMode(),
                    )
            } else {
                drawable.mutate().setColorFilter(
                    color,
                    blendingMode.toPorterDuffMode(),
                )
            }
        }

        /**
         * The caller passes the compat blend mode directly, and the compat factory picks the
         * platform filter type; it returns null for a mode the device cannot express, and
         * assigning that null clears any filter.
         */
        fun setColorFilterX(
            drawable: Drawable,
            @ColorInt color: Int,
            blendMode: BlendModeCompat,
        ) {
            drawable.mutate().colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    color,
                    blendMode,
                )
        }

        @ColorInt
        fun getColor(
            context: Context,
            @ColorRes resId: Int,
        ): Int = ContextCompat.getColor(context, resId)

        /**
         * Returns the largest rectangle with the source's aspect ratio that fits in target,
         * centered along the axis with room to spare. Example: source 100x50 (ratio 2) into target
         * 0,0,80,80 gives a target ratio of 1 < 2, so the height is 80/2 = 40 and the result is
         * 0,20,80,60.
         */
        fun fit(
            source: RectF,
            target: RectF,
        ): RectF =
            source.run {
                val srcRatio = width() / height()
                // A target with a lower width/height ratio than the source is limited by width: it
                // keeps the full width and centers a reduced height. Otherwise it keeps the full
                // height and centers a reduced width.
                if (target.width() / target.height() < srcRatio) {
                    val newHeight = target.width() / srcRatio
                    RectF(
                        target.left,
                        target.top + target.height() / 2 - newHeight / 2,
                        target.right,
                        target.top + target.height() / 2 + newHeight / 2,
                    )
                } else {
                    // Example: source 50x100 (ratio 0.5) into 0,0,80,80 gives a width of 40, so
                    // left is 20 and right is 60.
                    val newWidth = target.height() * srcRatio
                    RectF(
                        target.left + target.width() / 2 - newWidth / 2,
                        target.top,
                        target.left + target.width() / 2 + newWidth / 2,
                        target.bottom,
                    )
                }
            }

        /**
         * The result is a targetWidth x targetHeight bitmap, truncated to ints. The drawable keeps
         * its aspect ratio inside the area left after the four paddings, and pixels outside the
         * fitted rounded rectangle stay transparent.
         */
        fun createPaddedDrawable(
            context: Context,
            drawable: Drawable,
            targetWidth: Float,
            targetHeight: Float,
            targetPaddingL: Float,
            targetPaddingT: Float,
            targetPaddingR: Float,
            targetPaddingB: Float,
            cornerRoundingRadius: Float = 0f,
        ): Drawable {
            val bitmapRectF = RectF(0f, 0f, targetWidth, targetHeight)
            // The intrinsic size is both the reference aspect ratio for fit and the size the
            // drawable is rasterized at below.
            val sourceRectF =
                RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            val targetRectF =
                fit(
                    sourceRectF,
                    RectF(
                        bitmapRectF.left + targetPaddingL,
                        bitmapRectF.top + targetPaddingT,
                        bitmapRectF.right - targetPaddingR,
                        bitmapRectF.bottom - targetPaddingB,
                    ),
                )

            logger.debug("bitmapRectF: $bitmapRectF")
            logger.debug("sourceRectF: $sourceRectF")
            logger.debug("targetRectF: $targetRectF")

            val bitmap =
                Bitmap.createBitmap(
                    bitmapRectF.width().toInt(),
                    bitmapRectF.height().toInt(),
                    Bitmap.Config.ARGB_8888,
                )

            // Rasterizes the drawable at its intrinsic size; drawBitmap then scales that bitmap
            // into targetRectF.
            val drawableBitmap =
                drawable.toBitmap(
                    width = sourceRectF.width().toInt(),
                    height = sourceRectF.height().toInt(),
                    config = Bitmap.Config.ARGB_8888,
                )

            val canvas = Canvas(bitmap)
            val path = Path()
            // With the default zero radius the clip is a plain rectangle equal to targetRectF.
            path.addRoundRect(targetRectF, cornerRoundingRadius, cornerRoundingRadius, Path.Direction.CW)
            canvas.clipPath(path)
            val sourceRect = Rect()
            // drawBitmap needs an integer source Rect. The intrinsic sizes are whole numbers
            // starting at 0, so roundOut yields exactly the full drawableBitmap.
            sourceRectF.roundOut(sourceRect)
            canvas.drawBitmap(drawableBitmap, sourceRect, targetRectF, null)

            // Passing the context's resources makes the BitmapDrawable use that display density.
            return BitmapDrawable(context.resources, bitmap)
        }
    }
}

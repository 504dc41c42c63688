@file:JvmName("ViewExtensions")

package at.lanrotix.app.ui.util

import android.graphics.PointF
import android.graphics.RectF
import android.view.View

/**
 * The view's bounding rectangle relative to itself in a [RectF]
 */
val View.bounds: RectF
    get() {
        // These are local coordinates, so the origin is always 0,0. A new RectF is created on each
        // access.
        return RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

/**
 * The location of the view on the screen as a [PointF]
 */
val View.locationOnScreen: PointF
    get() {
        // The call fills index 0 with x and index 1 with y, in whole pixels.
        val xyLocation = IntArray(2)
        this.getLocationOnScreen(xyLocation)
        val x = xyLocation[0]
        val y = xyLocation[1]
        return PointF(x.toFloat(), y.toFloat())
    }

/*
 * Holds two shared interpolators: square-root easing that starts fast, and linear passthrough.
 */
package at.lanrotix.app.ui.util

import android.animation.TimeInterpolator
import kotlin.math.sqrt

object AnimationUtil {
    @JvmStatic
    val LOG_INTERPOLATOR = TimeInterpolator { x -> sqrt(x) }

    val LIN_INTERPOLATOR = TimeInterpolator { x -> x }
}

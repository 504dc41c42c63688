/*
 * Holds a hue, saturation and value triple and passes it to ColorUtil.fromHsv to get a color int.
 */
package at.lanrotix.app.ui.util

import androidx.annotation.ColorInt

data class Hsv(
    val h: Float,
    val s: Float,
    val v: Float,
) {
    @ColorInt
    fun toColorInt(): Int = ColorUtil.fromHsv(h, s, v)
}

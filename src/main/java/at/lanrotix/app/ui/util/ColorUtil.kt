/*
 * Stateless helpers on packed color ints: HSV round trips through Hsv, relative luminance, linear
 * blending toward another color, hue rotation, choosing black or white text by contrast, parsing
 * "#" hex strings into a Maybe, and tinting a whole string. whiten and darken are shiftTo aimed at
 * white or black. shiftHue wraps the hue through toHsv and Hsv.toColorInt.
 */
package at.lanrotix.app.ui.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import at.lanrotix.app.util.data.Maybe
import kotlin.math.pow
import kotlin.math.sign

object ColorUtil {
    @JvmStatic
    fun toHsv(color: Int): Hsv {
        val hsvRaw = FloatArray(3)
        Color.colorToHSV(color, hsvRaw)
        return Hsv(hsvRaw[0], hsvRaw[1], hsvRaw[2])
    }

    @JvmStatic
    fun fromHsv(h: Float, s: Float, v: Float): Int {
        return Color.HSVToColor(floatArrayOf(h, s, v))
    }

    /**
     * @return A number between 0 and 1, reporting the relative brightness of this color.
     */
    @JvmStatic
    fun getBrightness(color: Int): Float {
        // The weighted sum works on linearized channels, so pure white gives 1, black gives 0 and
        // pure green gives 0.7152. Alpha is ignored.
        val r = sRGBtoLin(Color.red(color))
        val g = sRGBtoLin(Color.green(color))
        val b = sRGBtoLin(Color.blue(color))
        return (0.2126 * r + 0.7152 * g + 0.0722 * b).toFloat()
    }

    /**
     * The standard sRGB decode: channels at or below 0.04045 of full scale lie on the linear
     * segment, and the rest use the 2.4 power curve.
     */
    private fun sRGBtoLin(c: Int): Float {
        val channel = c / 255.0
        return if (channel <= 0.04045) {
            (channel / 12.92).toFloat()
        } else {
            ((channel + 0.055) / 1.055).pow(2.4).toFloat()
        }
    }

    @JvmStatic
    fun whiten(color: Int, factor: Float): Int {
        return shiftTo(color, Color.WHITE, factor)
    }

    @JvmStatic
    fun darken(color: Int, factor: Float): Int {
        return shiftTo(color, Color.BLACK, factor)
    }

    @JvmStatic
    fun shiftTo(color: Int, toColor: Int, factor: Float): Int {
        // Factor 0 keeps color and factor 1 gives toColor. Example: a red channel of 200 darkened
        // by 0.25 becomes 150. Channels are truncated, and the result is always opaque because
        // Color.rgb drops alpha.
        val r = (1 - factor) * Color.red(color) + factor * Color.red(toColor)
        val g = (1 - factor) * Color.green(color) + factor * Color.green(toColor)
        val b = (1 - factor) * Color.blue(color) + factor * Color.blue(toColor)
        return Color.rgb(r.toInt(), g.toInt(), b.toInt())
    }

    fun textColorForBackground(background: Int): Int {
        val cW = ColorUtils.calculateContrast(Color.WHITE, background)
        val cB = ColorUtils.calculateContrast(Color.BLACK, background)
        // On a tie the code picks white.
        return if (cW >= cB) Color.WHITE else Color.BLACK
    }

    @JvmStatic
    fun shiftHue(color: Int, shift: Float): Int {
        val hsv = toHsv(color)
        // shift is a fraction of a full turn. Kotlin's % keeps the sign of the dividend, so
        // negative results are moved into range. Example: hue 30 with shift -0.25 gives -60, which
        // becomes 300.
        var h = (hsv.h + shift * 360) % 360
        if (h != 0f && sign(h) != sign(360f)) {
            h += 360
        }
        return hsv.copy(h = h).toColorInt()
    }

    @JvmStatic
    fun parseHexString(str: String): Maybe<Int> {
        if (!str.startsWith("#")) {
            return Maybe.absent()
        }
        return Maybe.fromThrowing {
            val c = str.substring(1)
            if (!validHex(c)) {
                throw NumberFormatException("Invalid hex value: $c")
            }
            // With 6 digits the alpha is forced to FF, so "ff0000" becomes 0xFFFF0000. With 8
            // digits the value is read as AARRGGBB, and toInt keeps its low 32 bits.
            var value = c.toLong(16)
            if (c.length == 6) {
                value = value or -0x1000000L
            } else if (c.length != 8) {
                throw NumberFormatException("Invalid color string length: ${c.length}")
            }
            return@fromThrowing value.toInt()
        }
    }

    private fun validHex(s: String): Boolean {
        return s.all {
            "0123456789abcdefABCDEF".contains(it)
        }
    }

    @JvmStatic
    fun tintString(text: CharSequence, color: Int): CharSequence {
        return SpannableStringBuilder(text).also {
            // The span covers the whole text, from 0 to its length, with no flags.
            it.setSpan(ForegroundColorSpan(color), 0, it.length, 0)
        }
    }

}

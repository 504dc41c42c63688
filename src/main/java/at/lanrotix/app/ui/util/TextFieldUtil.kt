/*
 * Builds a ColorStateList that maps both the focused and unfocused states to one color. It then
 * applies that list as the outline stroke of a TextInputLayout, after resolving a color resource
 * against the layout's context.
 */
package at.lanrotix.app.ui.util

import android.content.res.ColorStateList

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import at.lanrotix.app.R
import at.lanrotix.app.util.LoggerFactory

import com.google.android.material.textfield.TextInputLayout

class TextFieldUtil {
    companion object {

        private val logger = LoggerFactory.getLogger(TextFieldUtil::class.java)

        private const val DEFAULT_STROKE_COLOR = R.color.edittext_background

        @JvmStatic
        fun setStrokeColor(textInputLayout: TextInputLayout, colorResId: Int = DEFAULT_STROKE_COLOR) {
            val color = ContextCompat.getColor(textInputLayout.context, colorResId)
            val csl = createTextInputColorStateList(color)
            textInputLayout.setBoxStrokeColorStateList(csl)
        }

        @JvmStatic
        fun createTextInputColorStateList(@ColorInt color: Int): ColorStateList {
            // The negated attribute matches any state without focus, so together the two rows
            // cover every state. Order matters, because the first row that matches is the one
            // used.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            val colors = intArrayOf(
                // If focused color TO color, else
                color,
                // If not focused color TO color
                color
            )
            return ColorStateList(states, colors)
        }
    }
}

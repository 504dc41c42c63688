/*
 * A tutorial page that inflates its binding layout into itself with 32 dp of left and right
 * padding, and shows one text resource and one image resource set through its setters. Text
 * styling is applied once at construction, in this order: the text color, then the TextParagraph
 * appearance on API 23+ or a 16 sp size before that, then 1.2x line spacing.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import at.lanrotix.app.R
import at.lanrotix.app.databinding.ViewTutorialImageBinding

class ImageTutorialView(
    context: Context,
) : LinearLayout(context) {
    private val binding: ViewTutorialImageBinding

    init {
        binding = ViewTutorialImageBinding.inflate(LayoutInflater.from(context), this, true)

        setPadding(DisplayUtil.dpToFullPx(32f), 0, DisplayUtil.dpToFullPx(32f), 0)

        val textColor = ContextCompat.getColor(context, R.color.text)
        binding.run {
            viewTutorialImageText.setTextColor(textColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This call can replace the color set above if TextParagraph defines a text color;
                // on older levels only the size changes.
                viewTutorialImageText.setTextAppearance(R.style.TextParagraph)
            } else {
                @Suppress("DEPRECATION")
                viewTutorialImageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            viewTutorialImageText.setLineSpacing(0f, 1.2f)
        }
    }

    fun setText(@StringRes textRes: Int) {
        binding.viewTutorialImageText.setText(textRes)
    }

    fun setImage(
        @DrawableRes imageRes: Int,
    ) {
        binding.viewTutorialImageImage.setImageResource(imageRes)
    }
}

/*
 * Inflates its layout once, at construction, and offers a single setter that takes the text as a
 * string resource.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.StringRes

import at.lanrotix.app.databinding.ViewSimpleDialogContentBinding

/**
 * The plain text body of a dialog, shown inside a [HeaderDialogView].
 */
class SimpleDialogContentView(
    context: Context,
) : LinearLayout(context) {
    /**
     * Passing this view as parent with attachToRoot true makes the inflated content its children.
     */
    private val binding: ViewSimpleDialogContentBinding =
        ViewSimpleDialogContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * textRes must be a valid string resource ID, or TextView.setText throws
     * Resources.NotFoundException.
     */
    fun setText(@StringRes textRes: Int) {
        binding.simpleDialogContentText.setText(textRes)
    }
}

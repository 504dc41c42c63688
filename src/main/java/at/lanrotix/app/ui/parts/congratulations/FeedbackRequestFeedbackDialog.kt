/*
 * Dialog callback that builds and shows a second dialog asking whether the user wants to give
 * feedback; it does not use the dialog passed to it. A header view carries a plain text body, a
 * header tinted with primaryColor and a comment icon, and both buttons use the same color. Each
 * button sends its own FeedbackResponse to the fragment.
 */
package at.lanrotix.app.ui.parts.congratulations

import android.content.Context

import at.lanrotix.app.R
import at.lanrotix.app.service.local.FeedbackResponse
import at.lanrotix.app.ui.util.HeaderDialogView
import at.lanrotix.app.ui.util.SimpleDialogContentView
import at.lanrotix.app.ui.util.coloredNegativeButton
import at.lanrotix.app.ui.util.coloredPositiveButton

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

internal class FeedbackRequestFeedbackDialog(
    private val context: Context,
    private val primaryColor: Int,
    private val fragment: CongratsFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val contentView = HeaderDialogView(context)
        val bodyContentView = SimpleDialogContentView(context)
        bodyContentView.setText(R.string.request_feedback_feedback_text)
        contentView.setContentView(bodyContentView)
        contentView.setHeaderColor(primaryColor)
        contentView.setHeaderIcon(R.drawable.baseline_insert_comment_white_48)
        // With cancelable(false), back presses and outside taps do not close it, so the user can
        // only leave through one of the two buttons, and each button reports a response.
        MaterialDialog(context).customView(view = contentView, scrollable = false, noVerticalPadding = true).cancelable(false)
            .coloredPositiveButton(primaryColor, R.string.request_feedback_feedback_yes) {
                fragment.onFeedbackResponse(FeedbackResponse.COULD_BE_BETTER_FEEDBACK)
            }
            .coloredNegativeButton(primaryColor, R.string.rathernotaction) {
                fragment.onFeedbackResponse(FeedbackResponse.COULD_BE_BETTER_NO_FEEDBACK)
            }
            .show()
    }
}

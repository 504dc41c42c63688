/*
 * Dialog callback that builds and shows a second dialog asking the user to give a rating; it does
 * not use the dialog passed to it. The body text sits under a header tinted with primaryColor and
 * a stars icon, and both buttons share that color. The yes button sends GREAT_RATE to the fragment
 * and the decline button sends GREAT_NO_RATE.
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

internal class FeedbackRequestRateDialog(
    private val context: Context,
    private val primaryColor: Int,
    private val fragment: CongratsFragment
) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val contentView = HeaderDialogView(context)
        val bodyContentView = SimpleDialogContentView(context)
        bodyContentView.setText(R.string.request_feedback_rate_text)
        contentView.setContentView(bodyContentView)
        contentView.setHeaderColor(primaryColor)
        contentView.setHeaderIcon(R.drawable.baseline_stars_white_48)
        // Because the dialog cannot be cancelled, the user can only close it with one of the two
        // buttons, and each button reports its response.
        MaterialDialog(context).customView(view = contentView, scrollable = false, noVerticalPadding = true).cancelable(false)
            .coloredPositiveButton(primaryColor, R.string.request_feedback_rate_yes) {
                fragment.onFeedbackResponse(FeedbackResponse.GREAT_RATE)
            }
            .coloredNegativeButton(primaryColor, R.string.rathernotaction) {
                fragment.onFeedbackResponse(FeedbackResponse.GREAT_NO_RATE)
            }
            .show()
    }
}

/*
 * Builds MaterialDialog instances with app presets: base error, info and success dialogs that
 * carry a tinted positive button, plus login and tutorial dialogs that are shown at once. Tinting
 * runs through setButtonTextTinted, which colors the label via ColorUtil and puts it on the
 * positive or negative button. The top-level coloredPositiveButton and coloredNegativeButton
 * extensions reach that member extension by entering DialogUtil's scope with `with`.
 */
package at.lanrotix.app.ui.util

import android.app.Activity
import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import at.lanrotix.app.R

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import kotlin.jvm.JvmStatic

object DialogUtil {

    /**
     * Selects which button slot setButtonTextTinted writes the tinted label into.
     */
    enum class DialogButton {
        POSITIVE, NEGATIVE
    }

    /**
     * The base factories return the dialog without showing it, so callers can chain a title and
     * message and then call show() themselves.
     */
    @JvmStatic
    fun baseErrorDialog(context: Context) =
            MaterialDialog(context)
                    .coloredPositiveButton(ContextCompat.getColor(context, R.color.error_text), R.string.dismissaction)

    @JvmStatic
    fun baseInfoDialog(context: Context) =
            MaterialDialog(context)
                    .coloredPositiveButton(ContextCompat.getColor(context, R.color.primary), R.string.okayaction)

    @JvmStatic
    fun baseSuccessDialog(context: Context) =
            MaterialDialog(context)
                    .coloredPositiveButton(ContextCompat.getColor(context, R.color.success_text), R.string.base_success_dialog_dismiss)

    @JvmStatic
    fun showLoginDialog(context: Activity) {
        MaterialDialog(context)
                .title(R.string.loginaction)
                .message(R.string.logindialog_message)
                .positiveButton(R.string.loginaction) {
                    // Tapping the login button hands the hosting activity to
                    // Dispatcher.showLoginHome.
                    Dispatcher.showLoginHome(context)
                }
                .cancelable(true)
                .show()
    }

    /**
     * Shows a Tutorial Dialog with the content passed.
     */
    @JvmStatic
    fun showTutorialDialog(context: Activity, contentRes: Int) {
        MaterialDialog(context)
                .message(contentRes)
                .cancelable(true).show()
    }

    /**
     * Shows a Tutorial Dialog with an image and the passed text.
     */
    @JvmStatic
    fun showTutorialDialogWithImage(context: Activity, textRes: Int, imageRes: Int) {
        // The view gets its text and image before it is attached as a scrollable custom view.
        val tutorialView = ImageTutorialView(context)
        tutorialView.setText(textRes)
        tutorialView.setImage(imageRes)
        MaterialDialog(context)
                .customView(view = tutorialView, scrollable = true)
                .cancelable(true).show()
    }

    /**
     * Shows a tutorial for the homework functionality.
     */
    @JvmStatic
    fun showHomeworkTutorialDialog(context: Activity) {
        val tutorialView = HomeworkTutorialView(context)
        MaterialDialog(context)
                .customView(view = tutorialView, scrollable = true)
                .cancelable(true).show()
    }

    /**
     * Explicit text wins over res when both are given, so res = R.string.okayaction with text =
     * "OK" tints "OK". Passing neither throws IllegalArgumentException. A resource id is resolved
     * against windowContext, and the same dialog is returned for chaining.
     */
    fun MaterialDialog.setButtonTextTinted(button: DialogButton, @ColorInt color: Int, @StringRes res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
        val tintedText = when {
            text != null -> ColorUtil.tintString(text, color)
            res != null -> {
                ColorUtil.tintString(this.windowContext.getString(res), color)
            }
            else -> throw IllegalArgumentException("Text or resId must not be null")
        }
        when (button) {
            DialogButton.POSITIVE -> this.positiveButton(text = tintedText, click = click)
            DialogButton.NEGATIVE -> this.negativeButton(text = tintedText, click = click)
        }
        return this
    }
}

fun MaterialDialog.coloredPositiveButton(@ColorInt color: Int, @StringRes res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
    // setButtonTextTinted is a member extension of DialogUtil, so it needs DialogUtil as a
    // dispatch receiver. `with` supplies it, and this@coloredPositiveButton selects the dialog
    // rather than DialogUtil.
    with(DialogUtil) {
        this@coloredPositiveButton.setButtonTextTinted(DialogUtil.DialogButton.POSITIVE, color, res, text, click)
    }
    return this
}

fun MaterialDialog.coloredNegativeButton(@ColorInt color: Int, @StringRes res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
    // Same scope technique, writing into the negative button slot instead.
    with(DialogUtil) {
        this@coloredNegativeButton.setButtonTextTinted(DialogUtil.DialogButton.NEGATIVE, color, res, text, click)
    }
    return this
}

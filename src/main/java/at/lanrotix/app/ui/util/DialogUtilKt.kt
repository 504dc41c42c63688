@file:JvmName("DialogUtilKt")

package at.lanrotix.app.ui.util

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.coloredPositiveButton(@ColorInt color: Int, @StringRes res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
    // DialogUtil must be the dispatch receiver of this member extension. The labelled this selects
    // the dialog, not the object.
    with(DialogUtil) {
        this@coloredPositiveButton.setButtonTextTinted(DialogUtil.DialogButton.POSITIVE, color, res, text, click)
    }
    return this
}

fun MaterialDialog.coloredNegativeButton(@ColorInt color: Int, @StringRes res: Int? = null, text: CharSequence? = null, click: ((MaterialDialog) -> Unit)? = null): MaterialDialog {
    with(DialogUtil) {
        this@coloredNegativeButton.setButtonTextTinted(DialogUtil.DialogButton.NEGATIVE, color, res, text, click)
    }
    return this
}

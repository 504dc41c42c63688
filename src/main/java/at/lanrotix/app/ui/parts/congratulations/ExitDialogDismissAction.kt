/*
 * Callback that takes no arguments and dismisses the dialog fixed at construction.
 */
package at.lanrotix.app.ui.parts.congratulations

import com.afollestad.materialdialogs.MaterialDialog

internal class ExitDialogDismissAction(private val dialog: MaterialDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

/*
 * Callback with no arguments that closes the dialog it was built with.
 */
package at.lanrotix.app.ui.parts.congratulations

import com.afollestad.materialdialogs.MaterialDialog

internal class HelpDialogDismissAction(private val dialog: MaterialDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}

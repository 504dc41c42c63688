/*
 * Dialog callback that ignores the dialog it receives and calls the fragment's exitToCourse.
 */
package at.lanrotix.app.ui.parts.congratulations

import com.afollestad.materialdialogs.MaterialDialog

internal class ExitToCourseAction(private val fragment: CongratsFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.exitToCourse()
    }
}

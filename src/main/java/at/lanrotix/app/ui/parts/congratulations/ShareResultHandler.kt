/*
 * Completion callback for preparing share pictures. It closes the loading dialog first in both
 * cases. If ready is true, it opens sharing through CongratsSharePics; otherwise it shows a short
 * error snackbar on the fragment's container.
 */
package at.lanrotix.app.ui.parts.congratulations

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.R
import at.lanrotix.app.ui.util.CongratsSharePics

import com.google.android.material.snackbar.Snackbar

internal class ShareResultHandler(private val loadingDialog: AlertDialog, private val fragment: CongratsFragment) :
    (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        loadingDialog.dismiss()
        if (ready) {
            CongratsSharePics.share(fragment.requireContext())
        } else {
            Snackbar.make(fragment.binding.container, R.string.congrats_share_error, Snackbar.LENGTH_SHORT).show()
        }
    }
}

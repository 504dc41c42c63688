/*
 * Builds an info dialog with the add-email confirmation title and text. The binding and builder
 * are prepared in the constructor, and show() creates the dialog that the confirm button later
 * dismisses.
 */
package at.lanrotix.app.ui.parts.popups

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import at.lanrotix.app.R
import at.lanrotix.app.databinding.DialogInfoBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AddEmailConfirmationPopup(val context: Context) {

    /**
     * Set only by show(). The confirm listener dismisses whichever dialog was shown most recently.
     */
    var dialog: AlertDialog? = null
    val binding: DialogInfoBinding = DialogInfoBinding.inflate(LayoutInflater.from(context), null, false)
    var builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(context)

    init {
        val view = binding.root
        binding.apply {
            title.setText(R.string.add_email_confirmation_title)
            content.setText(R.string.add_email_confirmation_content)
            buttonConfirm.setOnClickListener {
                dialog?.dismiss()
            }
        }
        builder = builder.setView(view)
    }

    fun show(): AlertDialog {
        dialog = builder.show()
        return dialog!!
    }

}

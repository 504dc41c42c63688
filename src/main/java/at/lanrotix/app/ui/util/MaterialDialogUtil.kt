/*
 * Builds and shows Material alert dialogs from inflated view-binding layouts, returning the shown
 * dialog together with its binding so callers can reach the views afterwards. Progress dialogs
 * cannot be cancelled by the user, and info dialogs hide their body when no content is given. The
 * error and success variants first build the two-button and one-button info dialogs, then tint the
 * title and the confirming button, so they depend on the binding type those builders put in the
 * bundle.
 */
package at.lanrotix.app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import at.lanrotix.app.R
import at.lanrotix.app.databinding.DialogInfoBinding
import at.lanrotix.app.databinding.DialogInfoTwoButtonBinding
import at.lanrotix.app.databinding.DialogProgressBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object MaterialDialogUtil {

    /**
     * The new progressDialog(), will execute the .show() method in your place
     */
    @JvmStatic
    @Deprecated(
        message = "show() method will be executed internally in the future",
        replaceWith = ReplaceWith("progressDialog(context, text)")
    )
    /**
     * Returns the builder unshown, so the caller must call show() itself.
     */
    fun progressDialogBuilder(context: Context, text: String): MaterialAlertDialogBuilder {
        val binding = DialogProgressBinding.inflate(LayoutInflater.from(context), null, false)
        binding.content.text = text
        return MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(false)
    }

    @JvmStatic
    fun progressDialog(context: Context, text: String): DialogBundle {
        val binding = DialogProgressBinding.inflate(LayoutInflater.from(context), null, false)
        binding.content.text = text
        val dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(false)
            .show()
        return DialogBundle(dialog, binding)
    }

    @JvmStatic
    fun infoDialog(
        context: Context,
        title: String,
        content: String?
    ): DialogBundle {
        val binding = DialogInfoBinding.inflate(LayoutInflater.from(context), null, false)
        binding.title.text = title
        // With null content the body view is set to GONE, so it takes no space in the layout.
        if (content != null) {
            binding.content.text = content
        } else {
            binding.content.visibility = View.GONE
        }
        val dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .show()
        // The listener is attached after show() because it needs the dialog instance that show()
        // returns.
        binding.buttonConfirm.setOnClickListener { dialog.dismiss() }

        return DialogBundle(dialog, binding)
    }

    @JvmStatic
    fun infoDialogTwoButton(
        context: Context,
        title: String,
        content: String?
    ): DialogBundle {
        val binding = DialogInfoTwoButtonBinding.inflate(LayoutInflater.from(context), null, false)
        binding.title.text = title
        if (content != null) {
            binding.content.text = content
        } else {
            binding.content.visibility = View.GONE
        }
        val dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .show()
        // Only the negative button dismisses; the positive button gets no listener here, so
        // callers attach one through the returned binding.
        binding.buttonNegative.setOnClickListener { dialog.dismiss() }

        return DialogBundle(dialog, binding)
    }

    @JvmStatic
    fun customViewDialog(context: Context, view: View): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setView(view)
            .show()

    @JvmStatic
    fun customViewDialogWithButton(context: Context, view: View): AlertDialog //TODO: implement if needed
        = MaterialAlertDialogBuilder(context)
            .setView(view)
            .show()

    @JvmStatic
    fun baseErrorDialog(
        context: Context,
        title: String,
        content: String?
    ): DialogBundle {
        val errorColor = ContextCompat.getColor(context, R.color.error_material)
        val infoDialogTwoButton = infoDialogTwoButton(context, title, content)
        // This cast holds because infoDialogTwoButton always builds its bundle from a
        // DialogInfoTwoButtonBinding.
        val binding = infoDialogTwoButton.binding as DialogInfoTwoButtonBinding
        binding.buttonPositive.backgroundTintList =
            ColorStateList.valueOf(errorColor)
        binding.title.setTextColor(errorColor)
        return infoDialogTwoButton
    }

    @JvmStatic
    fun baseSuccessDialog(
        context: Context,
        title: String,
        content: String?
    ): DialogBundle {
        val successColor = ContextCompat.getColor(context, R.color.success_material)
        val infoDialog = infoDialog(context, title, content)
        // This cast holds because infoDialog always builds its bundle from a DialogInfoBinding.
        val binding = infoDialog.binding as DialogInfoBinding
        binding.buttonConfirm.backgroundTintList = ColorStateList.valueOf(successColor)
        binding.title.setTextColor(successColor)
        return infoDialog
    }

    /**
     * The binding is typed as the general ViewBinding, so callers cast it to the concrete binding,
     * as the error and success builders do.
     */
    data class DialogBundle(
        val dialog: AlertDialog,
        val binding: ViewBinding
    )
}

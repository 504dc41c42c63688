/*
 * Builds the alert dialog shown when confirming a login fails, with one layout per
 * ConfirmationLoginError value. makeConfirmationErrorDialog picks a private builder for the error
 * and then makes the result non-cancelable. Each builder reads its title and body strings, gets a
 * dialog-and-binding bundle from MaterialDialogUtil, and casts the binding to the layout it asked
 * for. It then wires the action button to pass a ConfirmationErrorAction to the caller's handler.
 * The already-used case uses a one-button layout whose label and action depend on the current
 * user; the others use a two-button layout with a decline button.
 */
package at.lanrotix.app.ui.parts.registration.tools

import android.content.Context

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.R
import at.lanrotix.app.databinding.DialogInfoBinding
import at.lanrotix.app.databinding.DialogInfoTwoButtonBinding
import at.lanrotix.app.entity.User
import at.lanrotix.app.service.entity.ConfirmationLoginError
import at.lanrotix.app.ui.parts.registration.ConfirmationErrorAction
import at.lanrotix.app.ui.util.MaterialDialogUtil

object RegistrationMaterialDialogUtil {

    @JvmStatic
    fun makeConfirmationErrorDialog(
        context: Context,
        error: ConfirmationLoginError,
        currentUser: User?,
        handler: (ConfirmationErrorAction) -> Unit
    ): AlertDialog {
        // The when is used as an expression with no else, so a new ConfirmationLoginError value
        // will not compile until it gets a branch here; TOKEN_NOT_FOUND and TOKEN_NOT_VALID share
        // one CONTACT dialog.
        val dialog = when (error) {
            ConfirmationLoginError.TOKEN_NOT_FOUND -> makeInvalidDialog(context, handler)
            ConfirmationLoginError.TOKEN_NOT_VALID -> makeInvalidDialog(context, handler)
            ConfirmationLoginError.TOKEN_EXPIRED -> makeExpiredDialog(context, handler)
            ConfirmationLoginError.TOKEN_ALREADY_USED -> makeAlreadyUsedDialog(
                context,
                currentUser,
                handler
            )
            ConfirmationLoginError.NETWORK_ERROR -> makeNetworkDialog(context, handler)
            ConfirmationLoginError.OTHER -> makeOtherDialog(context, handler)
        }

        // Set once after the branch so it covers every builder; the back key and taps outside
        // cannot close the dialog, so the user leaves through a button.
        dialog.setCancelable(false)

        return dialog
    }

    @JvmStatic
    private fun makeInvalidDialog(context: Context, handler: (ConfirmationErrorAction) -> Unit): AlertDialog {
        val title = context.getString(R.string.registration_confirmation_error_dialog_title_error)
        val text = context.getString(
            R.string.registration_confirmation_error_token_invalid,
            context.getString(R.string.help_mail)
        )
        val bundle = MaterialDialogUtil.infoDialogTwoButton(context, title, text)
        // The cast holds only while infoDialogTwoButton returns a two-button binding; any other
        // binding type throws ClassCastException.
        val binding = bundle.binding as DialogInfoTwoButtonBinding
        binding.buttonPositive.let {
            it.setText(R.string.registration_confirmation_error_action_contact)
            // setOnClickListener replaces any earlier listener on the button, and the lambda only
            // calls the handler; nothing in this method dismisses the dialog.
            it.setOnClickListener { handler(ConfirmationErrorAction.CONTACT) }
        }
        binding.buttonNegative.let {
            // Only the label is set on the decline button here.
            it.setText(R.string.rathernotaction)
        }

        return bundle.dialog
    }

    /**
     * Same shape as makeInvalidDialog, but it offers REQUEST_NEW and the body has no format
     * argument.
     */
    private fun makeExpiredDialog(context: Context, handler: (ConfirmationErrorAction) -> Unit): AlertDialog {
        val title = context.getString(R.string.registration_confirmation_error_dialog_title_error)
        val text = context.getString(R.string.registration_confirmation_error_token_expired)
        val bundle = MaterialDialogUtil.infoDialogTwoButton(context, title, text)
        val binding = bundle.binding as DialogInfoTwoButtonBinding
        binding.buttonPositive.let {
            it.setText(R.string.registration_confirmation_error_action_request_new)
            it.setOnClickListener { handler(ConfirmationErrorAction.REQUEST_NEW) }
        }
        binding.buttonNegative.let {
            it.setText(R.string.rathernotaction)
        }

        return bundle.dialog
    }

    /**
     * Uses its own title but otherwise matches the invalid case: the help address goes into the
     * body and the button sends CONTACT.
     */
    private fun makeOtherDialog(context: Context, handler: (ConfirmationErrorAction) -> Unit): AlertDialog {
        val title = context.getString(R.string.registration_confirmation_error_dialog_title_error_other)
        val text = context.getString(
            R.string.registration_confirmation_error_other,
            context.getString(R.string.help_mail)
        )
        val bundle = MaterialDialogUtil.infoDialogTwoButton(context, title, text)
        val binding = bundle.binding as DialogInfoTwoButtonBinding
        binding.buttonPositive.let {
            it.setText(R.string.registration_confirmation_error_action_contact)
            it.setOnClickListener { handler(ConfirmationErrorAction.CONTACT) }
        }
        binding.buttonNegative.let {
            it.setText(R.string.rathernotaction)
        }

        return bundle.dialog
    }

    /**
     * Offers RETRY under the shared retry label, with a body that has no format argument.
     */
    private fun makeNetworkDialog(context: Context, handler: (ConfirmationErrorAction) -> Unit): AlertDialog {
        val title = context.getString(R.string.registration_confirmation_error_dialog_title_error)
        val text = context.getString(R.string.registration_confirmation_error_network)
        val bundle = MaterialDialogUtil.infoDialogTwoButton(context, title, text)
        val binding = bundle.binding as DialogInfoTwoButtonBinding
        binding.buttonPositive.let {
            it.setText(R.string.retryaction)
            it.setOnClickListener { handler(ConfirmationErrorAction.RETRY) }
        }
        binding.buttonNegative.let {
            it.setText(R.string.rathernotaction)
        }

        return bundle.dialog
    }

    private fun makeAlreadyUsedDialog(context: Context, currentUser: User?, handler: (ConfirmationErrorAction) -> Unit): AlertDialog {
        val title = context.getString(R.string.registration_confirmation_error_dialog_title_success)
        // The body is the already-used sentence, a newline, then a second sentence chosen only by
        // whether currentUser is null.
        val text =
            context.getString(R.string.registration_confirmation_error_token_already_used) + "\n" +
                    if (currentUser != null) {
                        context.getString(R.string.registration_confirmation_error_token_already_used_not_logged_in)
                    } else {
                        context.getString(R.string.registration_confirmation_error_token_already_used_logged_in)
                    }
        // Label order: the full-name pattern when first and last name are both non-null, e.g.
        // "Ana" and "Berg" fill its two arguments; else the nickname pattern; else, through the
        // elvis, the plain login label.
        val buttonText = if (currentUser != null) {
            when {
                currentUser.firstName != null && currentUser.lastName != null -> String.format(
                    context.getString(R.string.registration_confirmation_error_action_continue_full_name),
                    currentUser.firstName,
                    currentUser.lastName,
                )
                currentUser.nickname != null -> String.format(
                    context.getString(R.string.registration_confirmation_error_action_continue_nickname),
                    currentUser.nickname,
                )
                else -> null
            }
                ?: context.getString(R.string.loginaction)
        } else {
            context.getString(R.string.loginaction)
        }
        // The action follows only the null check, so a user with no names and no nickname gets the
        // login label but still sends CONTINUE.
        val buttonAction = if (currentUser != null) {
            ConfirmationErrorAction.CONTINUE
        } else {
            ConfirmationErrorAction.LOGIN
        }

        // This case uses the one-button layout, so the binding is cast to DialogInfoBinding rather
        // than the two-button type.
        val bundle = MaterialDialogUtil.infoDialog(context, title, text)
        val binding = bundle.binding as DialogInfoBinding
        binding.buttonConfirm.let {
            it.text = buttonText
            it.setOnClickListener { handler(buttonAction) }
        }

        return bundle.dialog
    }
}

/*
 * Turns each confirmation-login failure into a built but not yet shown MaterialDialog whose
 * buttons report a ConfirmationErrorAction back through the caller's handler.
 * makeConfirmationErrorDialog is the only public entry point and picks one private builder per
 * error value. Every builder except the already-used one starts from DialogUtil.baseErrorDialog
 * and adds a positive and a neutral button. The already-used case starts from a plain
 * MaterialDialog with the success title and a single green button. The caller must show the
 * returned dialog; no state is kept between calls.
 */
package at.lanrotix.app.ui.parts.registration

import android.content.Context
import androidx.core.content.ContextCompat
import at.lanrotix.app.R
import at.lanrotix.app.entity.User
import at.lanrotix.app.service.entity.ConfirmationLoginError
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.coloredPositiveButton
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Registration I/O Utils
 */
@Deprecated(
    message = "Replaced with RegistrationMaterialDialogUtil",
    replaceWith = ReplaceWith("RegistrationMaterialDialogUtil")
)
object RegistrationErrorHandling {


    /**
     * Creates an [MaterialDialog] of the given Error Type. When Action Buttons are clicked, the Handler
     * will be informed. Once all action buttons are set up, use [MaterialDialog.show] or
     * equivalent functions to show the dialog
     */
    @JvmStatic
    fun makeConfirmationErrorDialog(
        context: Context,
        error: ConfirmationLoginError,
        currentUser: User?,
        handler: (ConfirmationErrorAction) -> Unit
    ): MaterialDialog {
        // The when has no else branch, so adding a value to ConfirmationLoginError stops this from
        // compiling until that value gets a branch here.
        return when (error) {
            // TOKEN_NOT_FOUND and TOKEN_NOT_VALID share one dialog, so both lead the user to the
            // CONTACT action.
            ConfirmationLoginError.TOKEN_NOT_FOUND -> makeInvalidDialog(context, handler)
            ConfirmationLoginError.TOKEN_NOT_VALID -> makeInvalidDialog(context, handler)
            ConfirmationLoginError.TOKEN_EXPIRED -> makeExpiredDialog(context, handler)
            // This is the only branch that uses currentUser, which may be null here.
            ConfirmationLoginError.TOKEN_ALREADY_USED -> makeAlreadyUsedDialog(context,
                currentUser, handler)
            ConfirmationLoginError.NETWORK_ERROR -> makeNetworkDialog(context, handler)
            ConfirmationLoginError.OTHER -> makeOtherDialog(context, handler)
        }
    }

    /**
     * Shown for invalid or unknown tokens.
     */
    private fun makeInvalidDialog(context: Context, handler: (ConfirmationErrorAction) -> Unit) =
        DialogUtil.baseErrorDialog(context)
            .title(R.string.registration_confirmation_error_dialog_title_error)
            .message(text = context.getString(R.string.registration_confirmation_error_token_invalid,
                context.getString(R.string.help_mail)))
            .positiveButton(R.string.registration_confirmation_error_action_contact) {
                // Only the positive button calls the handler; the neutral button has no callback,
                // so closing the dialog with it reports nothing.
                handler(ConfirmationErrorAction.CONTACT)
            }
            .neutralButton(R.string.rathernotaction)

    /**
     * Shown for expired tokens.
     */
    private fun makeExpiredDialog(context: Context, handler: (ConfirmationErrorAction) -> Unit) =
        DialogUtil.baseErrorDialog(context)
            .title(R.string.registration_confirmation_error_dialog_title_error)
            .message(R.string.registration_confirmation_error_token_expired)
            .positiveButton(R.string.registration_confirmation_error_action_request_new) {
                // REQUEST_NEW is reported only from the expired-token dialog.
                handler(ConfirmationErrorAction.REQUEST_NEW)
            }
            .neutralButton(R.string.rathernotaction)

    /**
     * Shown for other errors.
     */
    private fun makeOtherDialog(context: Context, handler: (ConfirmationErrorAction) -> Unit) =
        DialogUtil.baseErrorDialog(context)
            .title(R.string.registration_confirmation_error_dialog_title_error_other)
            .message(text = context.getString(R.string.registration_confirmation_error_other,
                context.getString(R.string.help_mail)))
            .positiveButton(R.string.registration_confirmation_error_action_contact) {
                // This has the same action as the invalid-token dialog but uses its own title and
                // message, which also embeds the help mail string.
                handler(ConfirmationErrorAction.CONTACT)
            }
            .neutralButton(R.string.rathernotaction)

    /**
     * Shown for network errors.
     */
    private fun makeNetworkDialog(context: Context, handler: (ConfirmationErrorAction) -> Unit) =
        DialogUtil.baseErrorDialog(context)
            .title(R.string.registration_confirmation_error_dialog_title_error)
            .message(R.string.registration_confirmation_error_network)
            .positiveButton(R.string.retryaction) {
                // RETRY is reported only for NETWORK_ERROR.
                handler(ConfirmationErrorAction.RETRY)
            }
            .neutralButton(R.string.rathernotaction)

    /**
     * Builds a success-styled dialog with one button and no neutral button, so the handler can
     * receive only CONTINUE or LOGIN from it.
     */
    private fun makeAlreadyUsedDialog(context: Context, currentUser: User?, handler: (ConfirmationErrorAction) -> Unit): MaterialDialog {
        val dialog = MaterialDialog(context)

        val green = ContextCompat.getColor(context, R.color.success_material)
        val stringMsg = context.getString(R.string.registration_confirmation_error_token_already_used)
        val stringMsgSuffix = if (currentUser != null) context.getString(R.string.registration_confirmation_error_token_already_used_not_logged_in)
        else context.getString(R.string.registration_confirmation_error_token_already_used_logged_in)
        val completeText = "$stringMsg\n$stringMsgSuffix"
        // Prefer the full name, then the nickname, and fall back to the login label
        val contentText = if (currentUser != null) {
            when {
                // For example, firstName "Ana" with lastName "Berg" fills the full-name format. If
                // only firstName is set, the code checks the nickname, and without one the when
                // yields null and the login label is used.
                currentUser.firstName != null && currentUser.lastName != null -> String.format(context.getString(R.string.registration_confirmation_error_action_continue_full_name),
                    currentUser.firstName, currentUser.lastName)
                currentUser.nickname != null -> String.format(context.getString(R.string.registration_confirmation_error_action_continue_nickname),
                    currentUser.nickname)
                else -> null
            } ?: context.getString(R.string.loginaction)
        } else {
            context.getString(R.string.loginaction)
        }
        // The action is fixed once before the dialog is built, so the click lambda always reports
        // the value chosen for this user.
        val action = if (currentUser != null) ConfirmationErrorAction.CONTINUE
                     else ConfirmationErrorAction.LOGIN

        return dialog.title(R.string.registration_confirmation_error_dialog_title_success)
                .message(text = completeText)
                .coloredPositiveButton(green, text = contentText) {
                    handler(action)
                }
    }

}

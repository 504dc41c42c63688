/*
 * Handles what happens around a login attempt on the registration screens: it shows a progress
 * dialog while the attempt runs, hands a successful account to the auth service, and turns each
 * login error into either a dialog or a jump to a registration flow. Success and failure are both
 * reported to analytics with the caller's method string. onLoginError builds at most one dialog
 * and shows it at the end. Thrown exceptions take the same path as LoginError.OTHER.
 */
package at.lanrotix.app.ui.parts.registration.tools

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import at.lanrotix.app.R
import at.lanrotix.app.databinding.DialogInfoTwoButtonBinding
import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.ui.parts.registration.RegistrationMethod
import at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragment
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.ui.util.coloredNegativeButton
import at.lanrotix.app.ui.util.coloredPositiveButton
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import com.afollestad.materialdialogs.MaterialDialog

class LoginCommon(
        private val analytics: Analytics,
        private val authService: AuthService,
) {

    /**
     * The dialog is returned already showing, and nothing in this class dismisses it, so the
     * caller must keep it and close it when the attempt ends.
     */
    fun showLoginRunningDialog(context: Context): AlertDialog {
        val progressIndicatorTitle: String = context.getString(R.string.login_running)
        return MaterialDialogUtil.progressDialogBuilder(context, progressIndicatorTitle).show()
    }

    fun onLoginSuccess(activity: Activity, method: String, account: Account) {
        // The account is passed to the auth service first, and only then is the success recorded
        // in analytics.
        authService.loginUser(account)
        analytics.logLogin(success = true, method = method)
    }

    fun onLoginException(activity: Activity, method: String, throwable: Throwable) {
        logger.info("Login failed", throwable)
        // The empty lambda is enough here because the OTHER branch never calls showRegistration.
        onLoginError(activity, LoginError.OTHER, method) { }
    }

    /**
     * Every error is logged to analytics as a failed login before any branching happens. Some
     * errors produce a dialog, and the Facebook and Google "user does not exist" cases skip the
     * dialog and call showRegistration directly with their method.
     */
    fun onLoginError(activity: Activity, error: LoginError, method: String, showRegistration: (RegistrationMethod) -> Unit) {
        analytics.logLogin(success = false, method = method)
        // This stays null on the branches that navigate instead, so dialog?.show() then does
        // nothing.
        var dialog: Dialog? = null
        when (error) {
            LoginError.EMAIL_DOES_NOT_EXIST -> dialog = makeAccountDoesNotExistLoginErrorDialog(activity, R.string.login_error_email_does_not_exist, showRegistration)
            LoginError.PHONE_DOES_NOT_EXIST -> dialog = makeAccountDoesNotExistLoginErrorDialog(activity, R.string.login_error_phone_does_not_exist, showRegistration)
            LoginError.FACEBOOK_USER_DOES_NOT_EXIST -> showRegistration(RegistrationMethod.FACEBOOK)
            LoginError.GOOGLE_USER_DOES_NOT_EXIST -> showRegistration(RegistrationMethod.GOOGLE)
            LoginError.PHONE_INVALID -> dialog = makeGenericLoginErrorDialog(activity, R.string.login_error_phone_invalid)
            LoginError.INVALID_PASSWORD -> dialog = makeGenericLoginErrorDialog(activity, R.string.login_error_invalid_password)
            LoginError.INACTIVE -> dialog = makeGenericLoginErrorDialog(activity, R.string.login_error_inactive)
            LoginError.INVALID_AUTHENTICATION_CODE -> dialog = makeGenericLoginErrorDialog(activity, R.string.login_error_invalid_authentication_code)
            LoginError.NO_PASSWORD_SET -> dialog = makeGenericLoginErrorDialog(activity, R.string.login_error_password_not_set)
            LoginError.NETWORK_ERROR -> dialog = makeGenericLoginErrorDialog(activity, R.string.login_error_network)
            // This is the only branch that builds the two-button info dialog, whose positive
            // button leads to code login.
            LoginError.USE_AUTH_CODE -> dialog = makeAuthCodeLoginDialog(activity, R.string.login_identifier_use_auth_code, R.string.login_identifier_use_auth_code_content, showRegistration)
            LoginError.NOT_ENABLED -> dialog = makeGenericLoginErrorDialog(activity, R.string.login_identifier_use_auth_code)
            // The help mail string is formatted into the message, so this branch uses the String
            // overload rather than the resource-id one.
            LoginError.OTHER -> dialog = makeGenericLoginErrorDialog(activity, activity.getString(R.string.login_error_other, activity.getString(R.string.help_mail)))
        }
        // Both MaterialDialog and the AlertDialog from makeAuthCodeLoginDialog are Dialog, so one
        // call shows whichever was built.
        dialog?.show()
    }

    private fun makeAccountDoesNotExistLoginErrorDialog(activity: Activity, @StringRes messageId: Int, showRegistration: (RegistrationMethod) -> Unit): MaterialDialog {
        // Each builder call returns the dialog, which is reassigned step by step before it is
        // returned unshown for onLoginError to display.
        var dialog: MaterialDialog = DialogUtil.baseErrorDialog(activity)
        dialog = dialog.title(R.string.login_error_dialog_account_does_not_exist_title)
        dialog = dialog.message(messageId)
        dialog = dialog.cancelOnTouchOutside(true)
        // The positive button always offers identifier registration, whatever error picked this
        // dialog, while the negative button only closes it.
        dialog = dialog.coloredPositiveButton(ContextCompat.getColor(activity, R.color.primary),
                R.string.login_error_dialog_account_does_not_exist_create,
                click = { showRegistration(RegistrationMethod.IDENTIFIER) }
        )
        return dialog.coloredNegativeButton(ContextCompat.getColor(activity, R.color.primary),
                R.string.login_error_dialog_account_does_not_exist_dismiss
        )
    }

    private fun makeAuthCodeLoginDialog(activity: Activity, @StringRes titleId: Int, @StringRes messageId: Int, showRegistration: (RegistrationMethod) -> Unit): AlertDialog {
        val title = activity.getString(titleId)
        val dialog = MaterialDialogUtil.infoDialogTwoButton(activity, title, activity.getString(messageId))
        // The cast assumes infoDialogTwoButton's binding is a DialogInfoTwoButtonBinding, and it
        // throws if it is not.
        val binding: DialogInfoTwoButtonBinding = dialog.binding as DialogInfoTwoButtonBinding
        binding.buttonPositive.text = activity.getString(R.string.button_go)
        binding.buttonPositive.setOnClickListener {
            // The dialog is closed before handing over to the code-login flow.
            dialog.dialog.dismiss()
            showRegistration(RegistrationMethod.CODE_LOGIN)
        }
        return dialog.dialog
    }

    private fun makeGenericLoginErrorDialog(activity: Activity, @StringRes stringId: Int): MaterialDialog {
        // Resolves the resource to text and delegates, so both overloads build the same dialog.
        return makeGenericLoginErrorDialog(activity, activity.getString(stringId))
    }

    private fun makeGenericLoginErrorDialog(activity: Activity, message: String): MaterialDialog {
        var dialog: MaterialDialog = DialogUtil.baseErrorDialog(activity)
        dialog = dialog.title(R.string.login_error_dialog_title)
        dialog = dialog.message(text = message)
        return dialog.cancelOnTouchOutside(true)
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(RegularLoginFragment::class.java)
    }
}

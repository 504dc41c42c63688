/*
 * Handles the server reply to an Apple sign-in by closing the running dialog. A returned account
 * is treated as a finished login. Any LoginError sends the user on to registration with the same
 * Apple token.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.ui.parts.registration.tools.PageUtil
import at.lanrotix.app.ui.parts.registration.tools.RegistrationMethodForm
import at.lanrotix.app.util.data.Either

class AppleLoginResultHandler(
    private val runningDialog: AlertDialog,
    private val activity: RegistrationActivity,
    private val token: String
) : Function1<Either<Account, LoginError>, kotlin.Unit> {
    override fun invoke(either: Either<Account, LoginError>) {
        runningDialog.dismiss()

        if (either is Either.Left) {
            activity.loginCommon.onLoginSuccess(activity, "app_apple", either.left)
            // The shared success handling runs before leaving, with LOGIN_NOT_WANTED as the flag.
            activity.doReturn(LOGIN_NOT_WANTED)
        } else if (either is Either.Right) {
            // Every LoginError, whatever its kind, opens the profile form for an Apple
            // registration instead of an error dialog; first and last name start blank because
            // this handler has no profile data.
            activity.showPage(
                PageUtil.makeProfileFormPage(
                    RegistrationMethodForm.AppleForm(token), "", "", activity
                )
            )
        }
    }
}

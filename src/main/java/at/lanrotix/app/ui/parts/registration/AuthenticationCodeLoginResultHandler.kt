/*
 * Handles the reply to a login by authentication code. Unlike the social handlers, success keeps
 * the activity open and shows the nickname-completed page for the account's user instead of
 * leaving.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.ui.parts.registration.tools.PageUtil
import at.lanrotix.app.util.data.Either

class AuthenticationCodeLoginResultHandler(
    private val runningDialog: AlertDialog,
    private val activity: RegistrationActivity
) : Function1<Either<Account, LoginError>, kotlin.Unit> {
    override fun invoke(either: Either<Account, LoginError>) {
        runningDialog.dismiss()

        if (either is Either.Left) {
            activity.loginCommon.onLoginSuccess(activity, "app_form_code", either.left)
            activity.showPage(PageUtil.makeNicknameCompletedPage(either.left.user, activity))
        } else if (either is Either.Right) {
            // Errors go to the shared error handling, which receives
            // AuthenticationCodeRegistrationHandler as the action that opens registration for a
            // given RegistrationMethod.
            activity.loginCommon.onLoginError(
                activity,
                either.right,
                "app_form_code",
                AuthenticationCodeRegistrationHandler(activity)
            )
        }
    }
}

/*
 * Handles the server reply to a Facebook sign-in. On an account, the shared success handling runs
 * and the activity returns without asking for login. On any LoginError, the user continues to a
 * profile form for a Facebook registration built from the same access token.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.ui.parts.registration.pages.FacebookProfile
import at.lanrotix.app.ui.parts.registration.tools.PageUtil
import at.lanrotix.app.ui.parts.registration.tools.RegistrationMethodForm
import at.lanrotix.app.util.data.Either

class FacebookLoginResultHandler(
    private val runningDialog: AlertDialog,
    private val activity: RegistrationActivity,
    private val accessToken: String,
    private val profile: FacebookProfile?
) : Function1<Either<Account, LoginError>, kotlin.Unit> {
    override fun invoke(either: Either<Account, LoginError>) {
        runningDialog.dismiss()

        if (either is Either.Left) {
            activity.loginCommon.onLoginSuccess(
                activity,
                "app_facebook",
                either.left
            )
            // LOGIN_NOT_WANTED is false, so with returnType CONTINUE doReturn opens home.
            activity.doReturn(LOGIN_NOT_WANTED)
        } else if (either is Either.Right) {
            // The profile may be null; a missing profile, first name or last name becomes an empty
            // string in the form.
            activity.showPage(
                PageUtil.makeProfileFormPage(
                    RegistrationMethodForm.FacebookForm(
                        accessToken
                    ),
                    profile?.firstName ?: "",
                    profile?.lastName ?: "",
                    activity
                )
            )
        }
    }
}

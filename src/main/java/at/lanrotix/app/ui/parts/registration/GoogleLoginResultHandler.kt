/*
 * Handles the server reply to a Google sign-in the same way as the Facebook handler. An account is
 * logged in and the activity returns, while any LoginError leads to a profile form for a Google
 * registration.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.entity.Account
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.ui.parts.registration.tools.PageUtil
import at.lanrotix.app.ui.parts.registration.tools.RegistrationMethodForm
import at.lanrotix.app.util.data.Either

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class GoogleLoginResultHandler(
    private val runningDialog: AlertDialog,
    private val activity: RegistrationActivity,
    private val account: GoogleSignInAccount
) : Function1<Either<Account, LoginError>, kotlin.Unit> {
    override fun invoke(either: Either<Account, LoginError>) {
        runningDialog.dismiss()

        if (either is Either.Left) {
            activity.loginCommon.onLoginSuccess(
                activity,
                "app_google",
                either.left
            )
            // With CONTINUE this shows home; with RETURN it only finishes.
            activity.doReturn(LOGIN_NOT_WANTED)
        } else if (either is Either.Right) {
            // idToken was already asserted non-null in loginWithGoogleAccount before the request;
            // null given or family names become empty strings.
            activity.showPage(
                PageUtil.makeProfileFormPage(
                    RegistrationMethodForm.GoogleForm(account.idToken!!),
                    account.givenName ?: "",
                    account.familyName ?: "",
                    activity
                )
            )
        }
    }
}

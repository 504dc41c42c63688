/*
 * Forwards a LoginError, tagged with its analytics method string, to the activity's onLoginError.
 */
package at.lanrotix.app.ui.parts.registration

import at.lanrotix.app.service.entity.LoginError

class DoLoginErrorHandler(
    private val activity: RegistrationActivity,
    private val method: String
) : Function1<LoginError, kotlin.Unit> {
    override fun invoke(loginError: LoginError) {
        activity.onLoginError(loginError, method)
    }
}

/*
 * Turns a failed credential validation into a registration error dialog. The entered identifier
 * and password are passed along so the already-exists dialog's login button can prefill the
 * identifier login page.
 */
package at.lanrotix.app.ui.parts.registration

import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.ui.parts.registration.pages.IdentifierForm

class CredentialsErrorHandler(
    private val activity: RegistrationActivity,
    private val form: IdentifierForm
) : Function1<ApiError, kotlin.Unit> {
    override fun invoke(error: ApiError) {
        activity.showRegistrationError(
            activity.convertRegistrationError(error),
            RegistrationErrorDataBundle.LoginCredentials(form.identifier, form.password)
        )
    }
}

/*
 * Receives the credential validation result; by the Either's type parameters, Unit goes to
 * CredentialsSuccessHandler and ApiError goes to CredentialsErrorHandler.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.ui.parts.registration.pages.IdentifierForm
import at.lanrotix.app.util.data.Either

class CredentialsResultHandler(
    private val progressDialog: AlertDialog,
    private val onSuccess: () -> kotlin.Unit,
    private val activity: RegistrationActivity,
    private val form: IdentifierForm
) : Function1<Either<Unit, ApiError>, kotlin.Unit> {
    override fun invoke(either: Either<Unit, ApiError>) {
        // Dismissed before dispatching so the progress dialog closes on both outcomes; neither
        // branch handler touches it.
        progressDialog.dismiss()
        either.on(
            CredentialsSuccessHandler(onSuccess),
            CredentialsErrorHandler(activity, form)
        )
    }
}

/*
 * Splits a registration result by the Either's types: a registered User goes to
 * RegistrationSuccessHandler and an ApiError goes to RegistrationErrorHandler.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.entity.User
import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.ui.parts.registration.tools.RegistrationForm
import at.lanrotix.app.util.data.Either

class RegistrationResultHandler(
    private val progressDialog: AlertDialog,
    private val form: RegistrationForm,
    private val activity: RegistrationActivity
) : Function1<Either<User, ApiError>, kotlin.Unit> {
    override fun invoke(either: Either<User, ApiError>) {
        // The progress dialog is passed on rather than dismissed here, since each branch handler
        // dismisses it itself.
        either.on(
            RegistrationSuccessHandler(progressDialog, form, activity),
            RegistrationErrorHandler(progressDialog, activity)
        )
    }
}

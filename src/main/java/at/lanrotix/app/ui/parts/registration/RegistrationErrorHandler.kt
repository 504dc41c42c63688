/*
 * Error branch of a registration result: closes the progress dialog and shows the dialog for the
 * ApiError as mapped by convertRegistrationError.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.service.entity.ApiError

class RegistrationErrorHandler(
    private val progressDialog: AlertDialog,
    private val activity: RegistrationActivity
) : Function1<ApiError, kotlin.Unit> {
    override fun invoke(error: ApiError) {
        progressDialog.dismiss()
        activity.showRegistrationError(activity.convertRegistrationError(error))
    }
}

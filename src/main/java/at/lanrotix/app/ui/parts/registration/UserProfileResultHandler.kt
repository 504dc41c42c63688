/*
 * Receives a profile validation result, sending the ApiUserValidationResponse to
 * UserProfileSuccessHandler and an ApiError to UserProfileErrorHandler.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.external.api.entity.ApiUserValidationResponse
import at.lanrotix.app.util.data.Either

class UserProfileResultHandler(
    private val progressDialog: AlertDialog,
    private val onSuccess: (ApiUserValidationResponse) -> kotlin.Unit,
    private val activity: RegistrationActivity
) : Function1<Either<ApiUserValidationResponse, ApiError>, kotlin.Unit> {
    override fun invoke(either: Either<ApiUserValidationResponse, ApiError>) {
        // Dismissed first, so the dialog is gone whichever branch runs and before onSuccess moves
        // on.
        progressDialog.dismiss()
        either.on(
            UserProfileSuccessHandler(onSuccess),
            UserProfileErrorHandler(activity)
        )
    }
}

/*
 * Shows the mapped registration error dialog for a failed profile validation; it takes no dialog
 * because UserProfileResultHandler has already dismissed it.
 */
package at.lanrotix.app.ui.parts.registration

import at.lanrotix.app.service.entity.ApiError

class UserProfileErrorHandler(
    private val activity: RegistrationActivity
) : Function1<ApiError, kotlin.Unit> {
    override fun invoke(error: ApiError) {
        activity.showRegistrationError(activity.convertRegistrationError(error))
    }
}

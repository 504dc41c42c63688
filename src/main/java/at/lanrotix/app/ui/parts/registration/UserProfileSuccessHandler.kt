/*
 * Passes a successful ApiUserValidationResponse to the onSuccess callback given to
 * validateUserProfile.
 */
package at.lanrotix.app.ui.parts.registration

import at.lanrotix.app.service.external.api.entity.ApiUserValidationResponse

class UserProfileSuccessHandler(
    private val onSuccess: (ApiUserValidationResponse) -> kotlin.Unit
) : Function1<ApiUserValidationResponse, kotlin.Unit> {
    override fun invoke(it: ApiUserValidationResponse) {
        onSuccess(it)
    }
}

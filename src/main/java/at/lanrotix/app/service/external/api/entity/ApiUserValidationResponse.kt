/*
 * Wraps one required flag, which has no null default unlike the update response.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiUserValidationResponse(
    val requiresParentalConsent: Boolean,
)

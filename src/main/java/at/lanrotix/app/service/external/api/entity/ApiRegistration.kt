/*
 * Bundles a registration method and misc information with optional profile and consent.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiRegistration(
    val method: ApiRegistrationMethod,
    val profile: ApiUserProfile?,
    val consent: ApiConsentInformation?,
    val misc: ApiMiscInformation
)

package at.lanrotix.app.service.external.api.entity

/**
 * parentName is only set when a parent gave the consent.
 */
data class ApiConsentInformation(
    val agreed: Boolean,
    val parentName: String?
)

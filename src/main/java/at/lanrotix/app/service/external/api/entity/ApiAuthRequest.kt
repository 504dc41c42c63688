package at.lanrotix.app.service.external.api.entity

/**
 * Exactly one of email and phoneNumber is set; password is always required.
 */
data class ApiAuthRequest(
    val email: String?,
    val phoneNumber: String?,
    val password: String
)

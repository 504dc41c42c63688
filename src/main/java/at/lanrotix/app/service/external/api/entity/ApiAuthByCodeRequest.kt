package at.lanrotix.app.service.external.api.entity

/**
 * Sign-in with an authentication code only.
 */
data class ApiAuthByCodeRequest(
    val authenticationCode: String
)

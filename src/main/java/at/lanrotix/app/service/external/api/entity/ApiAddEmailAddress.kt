package at.lanrotix.app.service.external.api.entity

/**
 * Upgrades an account to a full user: the new email address and its password.
 */
data class ApiAddEmailAddress(
    val email: String,
    val password: String
)

/*
 * Pairs a required password with an optional email or phone number.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiUserCredentials(
    val email: String?,
    val phoneNumber: String?,
    val password: String,
)

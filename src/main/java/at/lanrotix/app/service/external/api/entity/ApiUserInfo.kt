/*
 * Carries user fields where every property defaults to null, so callers can set any subset by
 * name.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiUserInfo(
    val id: Long? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val nickname: String? = null,
    val age: Int? = null,
    val country: String? = null,
    val authenticationCode: String? = null
)

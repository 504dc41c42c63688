/*
 * Holds the user record returned after an update; every field is nullable with a null default, so
 * an instance can be built from any subset of fields.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiUserUpdateResponse(
    val id: Long? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val nickname: String? = null,
    val tags: List<ApiUserTag>? = null,
    val country: String? = null,
    val age: Int? = null,
    val authenticationCode: String? = null,
    val hasGivenDataPrivacyConsent: Boolean? = null
)

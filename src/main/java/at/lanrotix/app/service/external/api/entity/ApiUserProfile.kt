/*
 * Holds non-null profile fields plus a list of ApiUserTag values.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiUserProfile(
    val firstName: String,
    val lastName: String,
    val age: Int,
    val country: String,
    val tags: List<ApiUserTag>
)

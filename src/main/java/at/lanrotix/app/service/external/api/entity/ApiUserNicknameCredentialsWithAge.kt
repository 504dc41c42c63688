/*
 * Pairs a non-null nickname with a required integer age.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiUserNicknameCredentialsWithAge(
    val nickname: String,
    val age: Int
)

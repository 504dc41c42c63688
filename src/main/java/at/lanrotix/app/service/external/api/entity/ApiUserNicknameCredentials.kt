/*
 * Wraps a single non-null nickname string in a data class.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiUserNicknameCredentials(
    val nickname: String
)

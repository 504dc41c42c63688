/*
 * Ways a confirmation-token login can fail, from the token's state to network failure.
 */
package at.lanrotix.app.service.entity

enum class ConfirmationLoginError {
    TOKEN_NOT_FOUND,
    TOKEN_NOT_VALID,
    TOKEN_EXPIRED,
    TOKEN_ALREADY_USED,
    NETWORK_ERROR,
    OTHER
}

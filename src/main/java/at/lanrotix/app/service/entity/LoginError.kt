/*
 * Enumerates login failure reasons: unknown accounts per sign-in method, bad credentials or codes,
 * account state, network errors.
 */
package at.lanrotix.app.service.entity

enum class LoginError {

    EMAIL_DOES_NOT_EXIST,
    PHONE_DOES_NOT_EXIST,
    FACEBOOK_USER_DOES_NOT_EXIST,
    GOOGLE_USER_DOES_NOT_EXIST,
    PHONE_INVALID,
    INVALID_PASSWORD,
    NO_PASSWORD_SET,
    INACTIVE,
    INVALID_AUTHENTICATION_CODE,
    NETWORK_ERROR,
    USE_AUTH_CODE,
    NOT_ENABLED,
    OTHER
}

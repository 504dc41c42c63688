/*
 * Models each way a user can register, with one subclass per method holding only that method's
 * token or credentials.
 */
package at.lanrotix.app.service.external.api.entity

/**
 * Each subclass passes a constant type string, so type always matches the subclass, and a when
 * over the subclasses needs no else branch.
 */
sealed class ApiRegistrationMethod(val type: String) {
    data class Google(
        val idToken: String
    ) : ApiRegistrationMethod("google")

    data class Facebook(
        val accessToken: String
    ) : ApiRegistrationMethod("facebook")

    data class Apple(
        val idToken: String
    ) : ApiRegistrationMethod("apple")

    data class Regular(
        val credentials: ApiUserCredentials
    ) : ApiRegistrationMethod("regular")

    data class RegularWithNickname(
        val credentials: ApiUserNicknameCredentials
    ) : ApiRegistrationMethod("regular_with_nickname")

    data class RegularWithNicknameAndAge(
        val credentials: ApiUserNicknameCredentialsWithAge
    ) : ApiRegistrationMethod("regular_with_nickname_and_age")
}

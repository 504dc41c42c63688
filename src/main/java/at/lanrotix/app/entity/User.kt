/*
 * Holds a user's profile fields and derives two strings from them: a display name built from the
 * name fields, and an identifier that is the id when an authentication code is set, and otherwise
 * the email, then the phone number, then the id.
 */
package at.lanrotix.app.entity

/**
 * User data.
 */
data class User(
    val id: String,
    val email: String?,
    val phoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val age: Int?,
    val country: String?,
    val authenticationCode: String?
) {

    val displayName: String
        get() = when {
            // The full name is used only when both parts exist, so a user with first name "Ann",
            // no last name and no nickname gets an empty string.
            firstName != null && lastName != null -> {
                "$firstName $lastName"
            }
            else -> {
                nickname ?: ""
            }
        }

    val displayIdentifier: String
        get() {
            return if (authenticationCode != null) {
                id
            } else {
                when {
                    email != null -> {
                        email
                    }
                    phoneNumber != null -> {
                        phoneNumber
                    }
                    else -> {
                        id
                    }
                }
            }
        }
}

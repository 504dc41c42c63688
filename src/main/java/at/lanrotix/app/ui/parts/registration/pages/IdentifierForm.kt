/*
 * Holds a user identifier with its password as one value.
 */
package at.lanrotix.app.ui.parts.registration.pages

import at.lanrotix.app.ui.parts.registration.UserIdentifier

data class IdentifierForm(
    val identifier: UserIdentifier,
    val password: String
)

/*
 * First and last name from the Facebook profile, each possibly null.
 */
package at.lanrotix.app.ui.parts.registration.pages

data class FacebookProfile(
    val firstName: String?,
    val lastName: String?
)

/*
 * Holds name, age, country and tags of a profile as one value.
 */
package at.lanrotix.app.ui.parts.registration.pages

import at.lanrotix.app.entity.UserTag

data class ProfileForm(
    val firstname: String,
    val lastname: String,
    val age: Int,
    val country: String,
    val tags: List<UserTag>
)

/*
 * Holds a nickname and an age, compared by value.
 */
package at.lanrotix.app.ui.parts.registration.pages

data class NicknameForm(
    val nickname: String,
    val age: Int
)

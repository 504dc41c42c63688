/*
 * Holds the name of a confirming parent as one value.
 */
package at.lanrotix.app.ui.parts.registration.pages

data class ParentConfirmation(
    val parentName: String
)

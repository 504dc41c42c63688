package at.lanrotix.app.ui.parts.registration

/**
 * A named false flag that the social login handlers pass to doReturn.
 */
const val NO_BACKSTACK = false

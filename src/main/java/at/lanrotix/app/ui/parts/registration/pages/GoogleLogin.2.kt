package at.lanrotix.app.ui.parts.registration.pages

/**
 * Private to this file, so no other file can refer to this code.
 */
private const val REQUEST_CODE_GOOGLE_LOGIN = 36873

package at.lanrotix.app.ui

/**
 * Declares no members; the shown code gives it no behaviour.
 */
class UIModule

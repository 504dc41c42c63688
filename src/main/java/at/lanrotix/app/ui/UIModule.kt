package at.lanrotix.app.ui

/**
 * Empty module; declares no bindings.
 */
class UIModule

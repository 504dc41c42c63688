package at.lanrotix.app.util

/**
 * Marker annotation for the kotlin all-open compiler plugin. Classes and functions annotated with
 * it are made open (non-final), so they can be used as base class / be overridden.
 */
annotation class AllOpen

/*
 * Pairs a value before and after a change, for any type T.
 */
package at.lanrotix.app.service.entity

data class UpdatedValue<T>(val old: T, val new: T)

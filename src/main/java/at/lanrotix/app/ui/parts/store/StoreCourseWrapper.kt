/*
 * Pairs a store course with its display price string and mutable bought and loading flags.
 */
package at.lanrotix.app.ui.parts.store

import at.lanrotix.app.entity.StoreCourse

data class StoreCourseWrapper(
    val storeCourse: StoreCourse,
    val price: String,
    var isBought: Boolean,
    var isLoading: Boolean
)

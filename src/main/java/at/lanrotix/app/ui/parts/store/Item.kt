/*
 * List entries: publisher headers and the courses under them.
 */
package at.lanrotix.app.ui.parts.store

sealed class Item {
    /**
     * Position of the section's first entry.
     */
    abstract val sectionFirstPosition: Int

    data class Header(override val sectionFirstPosition: Int, val publisher: String) : Item()
    data class Course(override val sectionFirstPosition: Int, val course: StoreCourseWrapper) : Item()
}

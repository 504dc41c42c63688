/*
 * Reports Long course IDs in three collections: deleted, updated and new.
 */
package at.lanrotix.app.service.entity

data class CourseSyncResult(
        val deletedCourses: Collection<Long>,
        val updatedCourses: Collection<Long>,
        val newCourses: Collection<Long>
)

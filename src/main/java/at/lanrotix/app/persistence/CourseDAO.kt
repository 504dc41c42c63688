/*
 * Course persistence contract: DAO and Long-keyed RemoteDAO, plus listing syncable courses.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.course.Course

interface CourseDAO : DAO<Course>, RemoteDAO<Course, Long> {
    fun allSyncable(): List<Course>
}

/*
 * Copies a collection of course, student status and class status triples into a new ArrayList. The
 * caller gets a mutable list that does not change when the source collection changes. The triples
 * themselves are shared, not copied.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.service.external.api.entity.ApiCourseClassStatus
import at.lanrotix.app.service.external.api.entity.ApiCourseStudentStatus

import kotlin.Triple

private object StatusTripleListCopier : (Collection<Triple<Course, ApiCourseStudentStatus, ApiCourseClassStatus>>) -> ArrayList<Triple<Course, ApiCourseStudentStatus, ApiCourseClassStatus>> {
    override fun invoke(collection: Collection<Triple<Course, ApiCourseStudentStatus, ApiCourseClassStatus>>): ArrayList<Triple<Course, ApiCourseStudentStatus, ApiCourseClassStatus>> = ArrayList(collection)
}

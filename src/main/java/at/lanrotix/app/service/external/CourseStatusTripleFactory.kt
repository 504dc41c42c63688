/*
 * Binds one course and one student status, then each call wraps the given class status with them
 * into a Triple ordered course, student status, class status.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.service.external.api.entity.ApiCourseClassStatus
import at.lanrotix.app.service.external.api.entity.ApiCourseStudentStatus

import kotlin.Triple

private class CourseStatusTripleFactory(private val course: Course,
                                        private val studentStatus: ApiCourseStudentStatus) : ((ApiCourseClassStatus) -> Triple<Course, ApiCourseStudentStatus, ApiCourseClassStatus>) {
    /**
     * Every triple produced shares the same course and student status instances.
     */
    override fun invoke(status: ApiCourseClassStatus): Triple<Course, ApiCourseStudentStatus, ApiCourseClassStatus> = Triple(course, studentStatus, status)
}

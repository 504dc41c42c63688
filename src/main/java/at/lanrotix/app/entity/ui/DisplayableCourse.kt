/*
 * Read-only contract for a course shown in the ui: identity, text, publisher, links and class name
 * held as Maybe, course type and meta data.
 */
package at.lanrotix.app.entity.ui

import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.course.MetaCourseData
import at.lanrotix.app.util.data.Maybe

interface DisplayableCourse {
    val remoteId: Long
    val title: String
    val description: String

    val publisher: String
    val productUrl: Maybe<String>
    val bookUrl: Maybe<String>

    val className: Maybe<String>

    val type: CourseType
    val metaCourseData: MetaCourseData
}

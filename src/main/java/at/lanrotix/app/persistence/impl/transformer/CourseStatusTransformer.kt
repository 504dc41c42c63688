/*
 * Builds a domain CourseStatus from a stored greenDAO CourseStatus row. The row's id becomes the
 * status key. The course key is not read from the row; the caller passes it in as the argument.
 */
package at.lanrotix.app.persistence.impl.transformer

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.persistence.impl.greendao.CourseStatus
import at.lanrotix.app.util.transformer.Transformer

class CourseStatusTransformer : Transformer<CourseStatus, at.lanrotix.app.entity.course.CourseStatus, Course.Key?> {
    override fun transform(source: CourseStatus, arg: Course.Key?): at.lanrotix.app.entity.course.CourseStatus {
        return at.lanrotix.app.entity.course.CourseStatus(
            key = at.lanrotix.app.entity.course.CourseStatus.Key(
                id = source.id
            ),
            courseKey = arg,
            isArchived = source.archived,
            isClassActive = source.classActive,
            isHasUnlimitedTicket = source.hasUnlimitedTicket
        )
    }
}

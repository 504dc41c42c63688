package at.lanrotix.app.ui.parts.courselist

import at.lanrotix.app.entity.ui.UICourse

/**
 * User actions from the course list: open one course or open the store.
 */
sealed class CourseListAction {
    data class OpenCourse(val course: UICourse): CourseListAction()
    object OpenStore: CourseListAction()
}

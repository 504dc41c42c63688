package at.lanrotix.app.entity.course

/**
 * Meta data from a course, used localized.
 */
data class MetaCourseData(
    val courseId: Long?,
    val storeClassCourseId: Long?,
    val storeDemoClassCourseId: Long?
)

package at.lanrotix.app.ui.parts.course

import androidx.annotation.IntDef

/**
 * The filters of the course grid, as LessonAdapter.setFilter takes them.
 */
@IntDef(LessonAdapter.FILTER_ALL, LessonAdapter.FILTER_HOMEWORK, LessonAdapter.FILTER_LEVEL_UP)
@Retention(AnnotationRetention.SOURCE)
annotation class FilterDef

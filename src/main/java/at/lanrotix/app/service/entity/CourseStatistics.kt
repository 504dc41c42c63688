/*
 * Immutable value types that group a course's statistics into score, lesson and category parts.
 * The nested classes hold no logic, and data-class equality compares every field.
 */
package at.lanrotix.app.service.entity

data class CourseStatistics(
        val scoreStatistics: ScoreStatistics,
        val lessonStatistics: LessonStatistics,
        val categoryStatistics: CategoryStatistics
) {

    data class ScoreStatistic(
            val nuts: Float,
            val score: Float
    )

    /**
     * Seven score levels, each pairing a nuts figure with a score figure as Float.
     */
    data class ScoreStatistics(
            val maximum: ScoreStatistic,
            val actual: ScoreStatistic,
            val none: ScoreStatistic,
            val bronze: ScoreStatistic,
            val silver: ScoreStatistic,
            val gold: ScoreStatistic,
            val done: ScoreStatistic
    )

    data class CategoryStatistics(
            val categoryCount: Int,
            val doneCategoryCount: Int
    )

    /**
     * Eight separate Int counters; nothing here enforces any relation between them.
     */
    data class LessonStatistics(
            val lessonCount: Int,
            val doneLessonCount: Int,
            val readyLessonCount: Int,
            val activeReadyLessonCount: Int,
            val incompleteUpcomingDeadlineCount: Int,
            val incompletePassedDeadlineCount: Int,
            val completedBeforeDeadlineCount: Int,
            val completedAfterDeadlineCount: Int
    )
}

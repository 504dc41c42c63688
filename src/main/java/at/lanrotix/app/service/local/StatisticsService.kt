/*
 * Builds a course's statistics from its categories, lessons, lesson attempts and question
 * attempts. getCourseStatistics loads everything once and fills in empty student statuses and
 * empty question-attempt lists. It then passes the same maps to three calculators.
 * calculateCategoryStatistics reuses calculateLessonStatistics for each category's lessons.
 * calculateScoreStatistics groups collected nuts by lesson state and turns them into scores
 * through ScoringLogic. The private calculators dereference map lookups with !!, so they depend on
 * the keys that getCourseStatistics guarantees.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonClassStatus
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.question.QuestionAttempt
import at.lanrotix.app.persistence.QuestionAttemptDAO
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.CourseStatistics
import org.joda.time.DateTime

class StatisticsService(private val categoryService: CategoryService,
                        private val lessonService: LessonService,
                        private val lessonAttemptService: LessonAttemptService,
                        private val questionAttemptDAO: QuestionAttemptDAO,
                        private val analytics: Analytics) {

    /**
     * The caller supplies now, and it flows into the repeat-readiness and deadline checks, so the
     * same data can give different counts at different times.
     */
    fun getCourseStatistics(courseId: Long, now: DateTime): CourseStatistics {
        val categories = categoryService.findByParentId(courseId)
        val lessons = lessonService.findByCourseId(courseId)

        val lessonToStudentStatus: MutableMap<Long, LessonStudentStatus> = lessonAttemptService.getStudentStatusesBy(courseId)
                .toMutableMap()
        // Add dummy LessonStudentStatuses for the lessons that are not attempted yet.
        for (lesson in lessons) {
            // Without this entry, the !! lookups in calculateLessonStatistics and
            // calculateScoreStatistics would throw for any lesson the student never attempted.
            if (lessonToStudentStatus[lesson.id!!] == null) {
                val status = LessonStudentStatus.fromAttempts(emptyList())
                lessonToStudentStatus[lesson.id!!] = status
            }
        }

        // Question attempts without a lesson-attempt id are dropped here, which is what lets the
        // chained !! below succeed.
        val questionAttempts = questionAttemptDAO.findByCourseId(courseId).filter { it.key?.lessonAttemptKey?.id != null }

        val questionAttemptsByLessonAttemptId: MutableMap<Long, MutableList<QuestionAttempt>> = mutableMapOf()
        questionAttempts.forEach { questionAttempt ->
            val lessonAttemptId = questionAttempt.key!!.lessonAttemptKey!!.id!!
            // This groups attempts by lesson attempt; for example, attempts a, b and c with
            // lesson-attempt ids 7, 7 and 9 yield {7: [a, b], 9: [c]}.
            val questionAttemptsForLessonAttempt = questionAttemptsByLessonAttemptId.getOrPut(lessonAttemptId, { mutableListOf() })
            questionAttemptsForLessonAttempt.add(questionAttempt)
        }
        // The grouped lists are copied into a map typed with read-only lists, so shared
        // emptyList() values can be added below.
        val lessonAttemptToQuestionAttemptMap: MutableMap<Long, List<QuestionAttempt>> = questionAttemptsByLessonAttemptId.toMutableMap()

        // Add dummy empty lists for LessonAttempts with no QuestionAttemtps.
        lessonToStudentStatus.values.flatMap { it.significantAttempts }.forEach { lessonAttempt ->
            if (lessonAttemptToQuestionAttemptMap[lessonAttempt.id!!] == null) {
                // The lookup lambda passed to ScoringLogic.calculateCollectedNuts uses !!, so each
                // significant attempt needs at least an empty list.
                lessonAttemptToQuestionAttemptMap[lessonAttempt.id!!] = emptyList()
            }
        }

        // Every lesson id must be a key here, because calculateLessonStatistics dereferences
        // lessonToClassStatus[lesson.id] with !!.
        val lessonToClassStatus = lessonService.getClassStatusesBy(courseId)

        val scoreStatistics = calculateScoreStatistics(lessons, lessonToStudentStatus, lessonAttemptToQuestionAttemptMap)
        val lessonStatistics = calculateLessonStatistics(lessons, lessonToStudentStatus, lessonToClassStatus, now)
        val categoryStatistics = calculateCategoryStatistics(categories, lessons, lessonToStudentStatus, lessonToClassStatus, now)

        return CourseStatistics(scoreStatistics, lessonStatistics, categoryStatistics)
    }

    private fun calculateCategoryStatistics(categories: List<Category>, lessons: List<Lesson>, lessonToStudentStatus: Map<Long, LessonStudentStatus>, lessonToClassStatus: Map<Long, LessonClassStatus>, now: DateTime): CourseStatistics.CategoryStatistics {
        // Keys are nullable because a lesson's category id may be null. Lessons whose category id
        // matches none of the given categories are grouped but never counted.
        val categoryToLessonsMap = mutableMapOf<Long?, MutableList<Lesson>>()
        lessons.forEach { lesson ->
            val categoryId = lesson.key.categoryKey.id
            val lessonsForCategory = categoryToLessonsMap.getOrPut(categoryId, { mutableListOf() })
            lessonsForCategory.add(lesson)
        }

        var categoriesCount = 0
        var categoriesDoneCount = 0

        categories.forEach { category ->
            val lessonsInCategory = categoryToLessonsMap[category.id] ?: emptyList()

            val stats = calculateLessonStatistics(lessonsInCategory, lessonToStudentStatus, lessonToClassStatus, now)

            categoriesCount++
            if (stats.doneLessonCount == stats.lessonCount) {
                categoriesDoneCount++
            }
        }

        return CourseStatistics.CategoryStatistics(categoriesCount, categoriesDoneCount)
    }

    private fun calculateLessonStatistics(lessons: List<Lesson>, lessonToStudentStatus: Map<Long, LessonStudentStatus>, lessonToClassStatus: Map<Long, LessonClassStatus>, now: DateTime): CourseStatistics.LessonStatistics {
        val totalCount = lessons.size
        // The three passes below each look up the same statuses. Every lesson id must already be
        // present, which getCourseStatistics ensures.
        val doneCount = lessons.map { lessonToStudentStatus[it.id]!! }
                .filter { it.isStateDone() }
                .size
        val readyToRepeat = lessons.map { lessonToStudentStatus[it.id]!! }
                .filter { it.isReadyToRepeat(now) }
                .size
        // Started means ready to repeat and neither NONE nor DONE, so this count is never larger
        // than readyToRepeat.
        val readyToRepeatStarted = lessons.map { lessonToStudentStatus[it.id]!! }
                .filter { it.isReadyToRepeat(now) }
                .filter { !it.isStateNone() && !it.isStateDone() }
                .size

        // mapNotNull skips lessons without a deadline, so the four deadline counts below can add
        // up to less than totalCount.
        val statsInRelationToDueDate = lessons.mapNotNull { lesson ->
            lessonToClassStatus[lesson.id]!!.deadline.orNull()?.let { deadline ->
                val lessonStudentStatus = lessonToStudentStatus[lesson.id]!!
                // Only the first attempt's timestamp is used, or null when there is no attempt, so
                // later attempts do not change the deadline status.
                val firstAttemptDateTime = lessonStudentStatus.firstAttempt.orNull()?.timestamp
                DeadlineLogic.getDeadlineStatus(firstAttemptDateTime, deadline, now)
            }
        }

        val lessonsIncompleteDueDateAhead = statsInRelationToDueDate.count { it is DeadlineStatus.IncompleteUpcoming }
        val lessonsIncompleteDueDatePassed = statsInRelationToDueDate.count { it is DeadlineStatus.IncompletePassed }

        val lessonsFinishedAheadOfDueDate = statsInRelationToDueDate.count { it is DeadlineStatus.CompletedBeforeDeadline }
        val lessonsFinishedBehindDueDatePassed = statsInRelationToDueDate.count { it is DeadlineStatus.CompletedAfterDeadline }

        return CourseStatistics.LessonStatistics(totalCount,
                doneCount,
                readyToRepeat,
                readyToRepeatStarted,
                lessonsIncompleteDueDateAhead,
                lessonsIncompleteDueDatePassed,
                lessonsFinishedAheadOfDueDate,
                lessonsFinishedBehindDueDatePassed)
    }

    /**
     * The maximum nuts add up every lesson's maximumNuts, while the actual nuts are split into one
     * bucket per student state.
     */
    private fun calculateScoreStatistics(lessons: List<Lesson>, lessonToStudentStatus: Map<Long, LessonStudentStatus>, lessonAttemptToQuestionAttempt: Map<Long, List<QuestionAttempt>>): CourseStatistics.ScoreStatistics {
        var nutsLinear = 0.0f
        var nutsScoreNone = 0.0f
        var nutsScoreBronze = 0.0f
        var nutsScoreSilver = 0.0f
        var nutsScoreGold = 0.0f
        var nutsScoreDone = 0.0f
        var nutsScore = 0.0f

        lessons.forEach { lesson ->
            val lessonStudentStatus: LessonStudentStatus = lessonToStudentStatus[lesson.id]!!

            nutsLinear += lesson.maximumNuts
            // The lambda throws if ScoringLogic asks for a lesson-attempt id that has no entry in
            // the map.
            val nutsCollected = ScoringLogic.calculateCollectedNuts(lessonStudentStatus, { lessonAttemptId: Long -> lessonAttemptToQuestionAttempt[lessonAttemptId]!! })
            // nutsScore always ends equal to the sum of the five per-state buckets below.
            nutsScore += nutsCollected

            // The status must have a non-null state. The when covers all five states, so each
            // lesson's nuts go to exactly one bucket.
            when (lessonStudentStatus.state!!) {
                LessonStudentStatus.State.NONE -> nutsScoreNone += nutsCollected
                LessonStudentStatus.State.BRONZE -> nutsScoreBronze += nutsCollected
                LessonStudentStatus.State.SILVER -> nutsScoreSilver += nutsCollected
                LessonStudentStatus.State.GOLD -> nutsScoreGold += nutsCollected
                LessonStudentStatus.State.DONE -> nutsScoreDone += nutsCollected
            }
        }

        // The maximum score treats all of the course's maximum nuts as if every lesson were in the
        // DONE state.
        val scoreNutsDone = ScoringLogic.calculateScore(LessonStudentStatus.State.DONE, nutsLinear)
        val scoreScoreNone = ScoringLogic.calculateScore(LessonStudentStatus.State.NONE, nutsScoreNone)
        val scoreScoreBronze = ScoringLogic.calculateScore(LessonStudentStatus.State.BRONZE, nutsScoreBronze)
        val scoreScoreSilver = ScoringLogic.calculateScore(LessonStudentStatus.State.SILVER, nutsScoreSilver)
        val scoreScoreGold = ScoringLogic.calculateScore(LessonStudentStatus.State.GOLD, nutsScoreGold)
        val scoreScoreDone = ScoringLogic.calculateScore(LessonStudentStatus.State.DONE, nutsScoreDone)

        // The actual score is the sum of the per-state scores, each scored with its own state,
        // rather than one score of nutsScore.
        return CourseStatistics.ScoreStatistics(
                maximum = CourseStatistics.ScoreStatistic(nutsLinear, scoreNutsDone),
                actual = CourseStatistics.ScoreStatistic(nutsScore, scoreScoreNone + scoreScoreBronze + scoreScoreSilver + scoreScoreGold + scoreScoreDone),
                none = CourseStatistics.ScoreStatistic(nutsScoreNone, scoreScoreNone),
                bronze = CourseStatistics.ScoreStatistic(nutsScoreBronze, scoreScoreBronze),
                silver = CourseStatistics.ScoreStatistic(nutsScoreSilver, scoreScoreSilver),
                gold = CourseStatistics.ScoreStatistic(nutsScoreGold, scoreScoreGold),
                done = CourseStatistics.ScoreStatistic(nutsScoreDone, scoreScoreDone)
        )
    }
}

/*
 * Turns a student's lesson attempts into nut totals and scores: the total sums the question
 * attempts of the latest lesson attempt, and the score multiplies that total by the multiplier of
 * the status's state.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.question.QuestionAttempt

object ScoringLogic {

  /**
   * Only calculateMaxScore reads this; for example 10 maximum nuts give a maximum score of 40.
   */
  private const val MAX_MULTIPLIER = 4f

  fun calculateCollectedNuts(
    status: LessonStudentStatus,
    getQuestionAttemptsForLessonAttempt: (Long) -> List<QuestionAttempt>
  ): Float {
    // A status with no attempt yet collects 0 nuts.
    val lastAttempt: LessonAttempt = status.lastAttempt.orNull() ?: return 0f
    return calculateCollectedNuts(lastAttempt, getQuestionAttemptsForLessonAttempt)
  }

  fun calculateCollectedNuts(
    attempt: LessonAttempt,
    getQuestionAttemptsForLessonAttempt: (Long) -> List<QuestionAttempt>
  ) = calculateCollectedNuts(attempt, getQuestionAttemptsForLessonAttempt(attempt.id!!))

  fun calculateCollectedNuts(
    lessonAttempt: LessonAttempt,
    questionAttempts: List<QuestionAttempt>
  ): Float {
    // Sums in Double and converts once at the end; an empty list gives 0.
    var sum = 0.0
    for (questionAttempt in questionAttempts) {
      sum += questionAttempt.collectedNuts
    }
    return sum.toFloat()
  }

  fun calculateScore(status: LessonStudentStatus, collectedNuts: Float): Float =
    calculateScore(status.state, collectedNuts)

  /**
   * For example, a multiplier of 2 with 7.5 nuts gives 15.
   */
  fun calculateScore(state: LessonStudentStatus.State, collectedNuts: Float): Float =
    state.multiplier * collectedNuts

  fun calculateMaxScore(maximumNuts: Float) = MAX_MULTIPLIER * maximumNuts
}

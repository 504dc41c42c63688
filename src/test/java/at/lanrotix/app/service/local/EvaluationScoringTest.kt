/*
 * Checks how evaluation answers become scores. A weighted single choice scores its weight over the
 * highest weight, cut to two decimals. A continuous score is taken as given if it lies within 0 to
 * 1. Domain scores average the latest answer of each answered question per domain. An answer of
 * the wrong kind for its content fails with IllegalStateException.
 */
package at.lanrotix.app.service.local

import android.app.Application
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer.ContinuousScoreAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer.WeightedSingleChoiceAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent.ContinuousScore
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent.WeightedSingleChoice
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionType
import at.lanrotix.app.service.local.EvaluationQuestionScoringLogic.calculateScore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvaluationScoringTest {

    /**
     * Each choice reuses its id as its text and gets the same constant, so only the weight sets
     * the score.
     */
    private fun choice(id: String, weight: Int) = WeightedSingleChoice.Choice(id, BigDecimal.ONE, id, weight)
    /**
     * The best weight is 3, so the three choices score 0/3, 2/3 and 3/3.
     */
    private val weighted = WeightedSingleChoice(listOf(choice("never", 0), choice("sometimes", 2), choice("always", 3)))

    @Test
    fun weightedChoiceScoresItsWeightOverTheBestWeightRoundedDown() {
        // 2/3 = 0.666… comes out as 0.66, so the score is cut, not rounded. Even 0 and 1 carry
        // scale 2, which matters because BigDecimal equality compares scale.
        assertEquals(listOf(BigDecimal("0.00"), BigDecimal("0.66"), BigDecimal("1.00")),
            listOf("never", "sometimes", "always").map { calculateScore(weighted, WeightedSingleChoiceAnswer(it)) })
        // An id that is not among the choices ends in NoSuchElementException; a choice answer
        // against continuous content ends in IllegalStateException.
        assertThrows(NoSuchElementException::class.java) { calculateScore(weighted, WeightedSingleChoiceAnswer("unknown")) }
        assertThrows(IllegalStateException::class.java) { calculateScore(ContinuousScore(), WeightedSingleChoiceAnswer("never")) }
    }

    @Test
    fun continuousScoreIsTakenAsGivenWithinZeroToOne() {
        // The value comes back unchanged with its own scale of 1, not rescaled to two decimals.
        assertEquals(BigDecimal("0.4"), calculateScore(ContinuousScore(), ContinuousScoreAnswer(BigDecimal("0.4"))))
        // Just outside 0..1 on either side is rejected; the value string doubles as the assertion
        // message.
        listOf("-0.01", "1.01").forEach {
            assertThrows(it, IllegalStateException::class.java) { calculateScore(ContinuousScore(), ContinuousScoreAnswer(BigDecimal(it))) }
        }
        assertThrows(IllegalStateException::class.java) { calculateScore(weighted, ContinuousScoreAnswer(BigDecimal.ONE)) }
    }

    @Test
    fun domainScoreAveragesTheLatestAnswerOfEachAnsweredQuestion() {
        // One quest key and one instance-attempt key are shared by every question and attempt
        // below.
        val questKey = EvaluationQuest.Key(1L, "quest")
        val instanceAttempt = EvaluationQuestInstanceAttempt.Key(1L, "attempt")
        fun question(id: Long, domain: String, content: EvaluationQuestionContent) = EvaluationQuestion(
            EvaluationQuestion.Key(id, "q$id"), "q$id", BigDecimal(id), "Question $id", null,
            EvaluationQuestionType.CONTINUOUS_SCORE, domain, content, questKey)
        // Three questions fall in care and one in focus. Question 1 has weighted content under the
        // CONTINUOUS_SCORE type, and it is scored as a choice, so scoring follows the content.
        val questions = listOf(question(1, "care", weighted), question(2, "care", ContinuousScore()),
            question(3, "care", ContinuousScore()), question(4, "focus", ContinuousScore()))
        // The question argument is an index into questions, not an id. A String becomes a choice
        // answer, and anything else must be a BigDecimal.
        fun attempt(question: Int, answer: Any) = EvaluationQuestionAttempt(EvaluationQuestionAttempt.Key(null, instanceAttempt,
            questions[question].key), if (answer is String) WeightedSingleChoiceAnswer(answer) else ContinuousScoreAnswer(answer as BigDecimal))

        // The first two questions each get two attempts in list order, and the later one wins, so
        // "never" and 0.2 are dropped. The empty focus domain yields plain ZERO with scale 0.
        val scores = EvaluationQuestInstanceAttemptScoringLogic.calculateDomainScores(questions, listOf(
            attempt(0, "never"), attempt(1, BigDecimal("0.2")), attempt(0, "sometimes"), attempt(1, BigDecimal("0.75"))))

        // care: question 3 unanswered, so (0.66 + 0.75) / 2 = 0.705, rounded down; focus: nothing answered
        assertEquals(mapOf("care" to BigDecimal("0.70"), "focus" to BigDecimal.ZERO), scores)
    }
}

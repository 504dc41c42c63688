/*
 * Averages per-question scores by evaluation domain. Attempts are first indexed by their question
 * id. Each question then adds its score, checked to lie in [0, 1], and a count of one to its
 * domain, but only when an attempt exists; a question without an attempt still registers its
 * domain with zero. Finally the sum of each domain with a nonzero count is replaced in place by
 * its average, truncated to two decimals.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAttempt
import at.lanrotix.app.util.comparableEqualTo
import java.math.BigDecimal
import java.math.RoundingMode

object EvaluationQuestInstanceAttemptScoringLogic {

    fun calculateDomainScores(evaluationQuestions: List<EvaluationQuestion>, evaluationQuestionAttempts: List<EvaluationQuestionAttempt>): MutableMap<String, BigDecimal> {
        // Sizes the map for the number of attempts at a 0.75 load factor, never below 16; for
        // example, 30 attempts give 30 / 0.75 + 1 = 41.
        val initialCapacity = (evaluationQuestionAttempts.size / 0.75f + 1.0f).toInt().coerceAtLeast(16)
        val evaluationQuestionAttemptMap: MutableMap<Long?, EvaluationQuestionAttempt> = LinkedHashMap(initialCapacity)

        for (eqa in evaluationQuestionAttempts) {
            // If two attempts share a question id, the later one overwrites the earlier one.
            evaluationQuestionAttemptMap[eqa.key.evaluationQuestionKey.id] = eqa
        }

        val amountByDomain: MutableMap<String, BigDecimal> = LinkedHashMap()
        val domainSums: MutableMap<String, BigDecimal> = LinkedHashMap()

        for (question in evaluationQuestions) {
            val questionDomain = question.evaluationDomain
            val evaluationQuestionAttempt: EvaluationQuestionAttempt? = evaluationQuestionAttemptMap[question.id]

            // Fetch or initialize the count and sum for the current domain
            var domainSum: BigDecimal = domainSums[questionDomain] ?: BigDecimal.valueOf(0L)
            var domainAmount: BigDecimal = amountByDomain[questionDomain] ?: BigDecimal.valueOf(0L)

            if (evaluationQuestionAttempt != null) {
                val questionContent = question.content
                val questionAttemptAnswer = evaluationQuestionAttempt.answer
                val currentScore = EvaluationQuestionScoringLogic.calculateScore(questionContent, questionAttemptAnswer)

                // A score outside [0, 1] throws IllegalStateException, so every domain average
                // also stays within that range.
                check(currentScore >= BigDecimal.valueOf(0)) // Bounds checking
                check(currentScore <= BigDecimal.valueOf(1))

                domainSum = domainSum.add(currentScore)
                domainAmount = domainAmount.add(BigDecimal.valueOf(1))
            }

            // Put back the updated count and sum
            domainSums[questionDomain] = domainSum
            amountByDomain[questionDomain] = domainAmount

        }

        // Domain scores
        for (domain in domainSums.keys) {
            val questionCount: BigDecimal = amountByDomain.getValue(domain)
            val sum: BigDecimal = domainSums.getValue(domain)
            // A domain whose questions have no attempts keeps its zero sum in the result and is
            // never divided.
            if (questionCount.comparableEqualTo(BigDecimal.valueOf(0))) {
                check(sum.comparableEqualTo(BigDecimal.valueOf(0)))
            } else {
                // Two decimals, rounded toward zero: a sum of 2 over 3 questions gives 0.66, not
                // 0.67.
                val average = sum.divide(questionCount, 2, RoundingMode.DOWN)
                domainSums[domain] = average
            }
        }


        // Returns domainSums itself, now holding averages, in the order each domain first appeared
        // among the questions.
        return domainSums
    }
}

package at.lanrotix.app.service.local

import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.entity.question.Answer
import at.lanrotix.app.entity.question.BaseMCQuestion
import at.lanrotix.app.entity.question.BaseOpenQuestion
import at.lanrotix.app.entity.question.BasePairingQuestion
import at.lanrotix.app.entity.question.Block
import at.lanrotix.app.entity.question.ClozeQuestion
import at.lanrotix.app.entity.question.DecisionQuestion
import at.lanrotix.app.entity.question.EliminationQuestion
import at.lanrotix.app.entity.question.MCQuestion
import at.lanrotix.app.entity.question.OpenQuestion
import at.lanrotix.app.entity.question.PairClozeQuestion
import at.lanrotix.app.entity.question.PairingQuestion
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.question.QuestionDispatcher
import at.lanrotix.app.entity.question.SemiOpenQuestion
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory
import java.math.BigDecimal

/**
 * Answer rules of the eight question types and the nuts a question still gives at a given try.
 * Stateless, so every caller may hold its own instance.
 */
@AllOpen
class QuestionService {

    /**
     * True only when the result is of the question's own result type and matches its correct
     * result. A result of another type counts as wrong.
     */
    fun checkResult(question: Question, result: Question.Result): Boolean =
            QuestionDispatcher.visitQuestionAndResult(question, result, object : QuestionDispatcher.QuestionResultVisitor<Boolean> {
                override fun visit(question: MCQuestion, result: MCQuestion.MCResult): Boolean =
                        isMultipleChoiceResultCorrect(question, result)

                override fun visit(question: DecisionQuestion, result: DecisionQuestion.DecisionResult): Boolean =
                        result.yes == question.isYes

                override fun visit(question: ClozeQuestion, result: ClozeQuestion.ClozeResult): Boolean =
                        isPairingResultCorrect(question, result)

                override fun visit(question: OpenQuestion, result: OpenQuestion.OpenResult): Boolean =
                        isOpenResultCorrect(question, result)

                // The given beginning is shown apart from the input and is not part of the stored
                // correct answers, so only the typed continuation is compared.
                override fun visit(question: SemiOpenQuestion, result: SemiOpenQuestion.SemiOpenResult): Boolean =
                        isOpenResultCorrect(question, result)

                // The answers left in the pool are the selection, so the elimination is right
                // when exactly the correct answers stay.
                override fun visit(question: EliminationQuestion, result: EliminationQuestion.EliminationResult): Boolean =
                        isMultipleChoiceResultCorrect(question, result)

                override fun visit(question: PairingQuestion, result: PairingQuestion.PairingResult): Boolean =
                        isPairingResultCorrect(question, result)

                override fun visit(question: PairClozeQuestion, result: PairClozeQuestion.PairClozeResult): Boolean =
                        isPairingResultCorrect(question, result)

                override fun otherwise(question: Question, result: Question.Result?): Boolean {
                    logger.warn("Result $result does not fit question $question, counted as wrong")
                    return false
                }
            })

    /**
     * Nuts for a correct answer at the given try (1-based): the full maximum on the first try,
     * half of it on the second, none from the third try on. Zero or fewer tries give nothing.
     */
    fun getAchievableNutsForAttempt(question: Question, tries: Int): Float =
            when (tries) {
                1 -> question.maximumNuts.toFloat()
                2 -> question.maximumNuts * SECOND_TRY_FACTOR
                else -> 0f
            }

    /**
     * Whether choosing (selected = true) or leaving out (selected = false) this answer agrees with
     * the correct result. For elimination questions, selected means kept in the pool.
     */
    fun isMultipleChoiceSelectionCorrect(question: BaseMCQuestion, answer: Answer, selected: Boolean): Boolean =
            question.correctResult.selectedAnswers.contains(answer.key) == selected

    /**
     * Whether the answer placed in this block is the block's correct answer. An answer with the
     * same content as the correct one also counts, since the learner cannot tell such chips apart.
     */
    fun isPairingCorrect(question: BasePairingQuestion, block: Block, answer: Answer): Boolean =
            isPairingCorrect(question, block.key, answer.key)

    // --- helpers ----

    private fun isMultipleChoiceResultCorrect(question: BaseMCQuestion, result: BaseMCQuestion.BaseMCResult): Boolean =
            result.selectedAnswers == question.correctResult.selectedAnswers

    /**
     * Every block of the correct pairing must hold a correct answer, and no other block may be
     * filled. An empty blank therefore makes the result wrong.
     */
    private fun isPairingResultCorrect(question: BasePairingQuestion, result: BasePairingQuestion.BasePairingResult): Boolean {
        val correctPairing = question.correctResult.pairing
        val givenPairing = result.pairing

        if (givenPairing.keys != correctPairing.keys) {
            return false
        }

        return givenPairing.all { (blockKey, answerKey) -> isPairingCorrect(question, blockKey, answerKey) }
    }

    private fun isPairingCorrect(question: BasePairingQuestion, blockKey: Block.Key, answerKey: Answer.Key): Boolean {
        val correctAnswerKey = question.correctResult.pairing[blockKey] ?: return false
        if (correctAnswerKey == answerKey) {
            return true
        }

        val correctAnswer = question.answers.firstOrNull { it.key == correctAnswerKey } ?: return false
        val givenAnswer = question.answers.firstOrNull { it.key == answerKey } ?: return false
        return correctAnswer.text == givenAnswer.text
    }

    /**
     * Right when the typed text matches one of the correct answers. Surrounding whitespace is
     * ignored (as for isAnswered in the view), inner whitespace runs count as one space, case is
     * ignored, and numbers match by value, with either a point or a comma as decimal separator.
     */
    private fun isOpenResultCorrect(question: BaseOpenQuestion, result: BaseOpenQuestion.BaseOpenResult): Boolean {
        val given = normalize(result.answer ?: return false)
        // Blank input is never right, even against an answer without text.
        if (given.isEmpty()) {
            return false
        }

        return question.correctAnswers
                .map { normalize(textOf(it)) }
                .filter { it.isNotEmpty() }
                .any { matches(given, it) }
    }

    private fun matches(given: String, correct: String): Boolean {
        if (given.equals(correct, ignoreCase = true)) {
            return true
        }

        val givenNumber = parseNumber(given) ?: return false
        val correctNumber = parseNumber(correct) ?: return false
        // compareTo ignores the scale, so 3.5 and 3.50 are equal.
        return givenNumber.compareTo(correctNumber) == 0
    }

    private fun parseNumber(text: String): BigDecimal? {
        if (!NUMBER_PATTERN.matches(text)) {
            return null
        }
        return text.replace(',', '.').toBigDecimalOrNull()
    }

    private fun normalize(text: String): String =
            text.trim().replace(WHITESPACE_PATTERN, " ")

    /**
     * Only text blocks count, as in the solution the open question view shows. SVG blocks add
     * nothing.
     */
    private fun textOf(answer: Answer): String {
        val text = StringBuilder()
        for (block in answer.text) {
            block.onType(object : TextBlock.TypeCallback {
                override fun onText(blockText: String?) {
                    text.append(blockText ?: "")
                }

                override fun onSVG(svg: String?) {
                }
            })
        }
        return text.toString()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(QuestionService::class.java)

        /**
         * After one wrong try half the nuts remain. The nuts-at-stake view draws such a fraction
         * as one half nut.
         */
        private const val SECOND_TRY_FACTOR = 0.5f

        private val WHITESPACE_PATTERN = Regex("\\s+")

        /**
         * Optional sign, digits and at most one decimal separator, as the signed decimal number
         * keyboard of the open question view allows.
         */
        private val NUMBER_PATTERN = Regex("[+-]?(\\d+([.,]\\d*)?|[.,]\\d+)")
    }
}

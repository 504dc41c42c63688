/*
 * Checks QuestionService's grading against the fixture with one question of every type. It covers
 * whole-result checks per question type and the nuts an attempt can still earn. It also covers the
 * per-answer checks used for multiple choice, elimination and cloze pairing. The indices and casts
 * below rely on the fixed order in which everyQuestionType lists the questions.
 */
package at.lanrotix.app.service.local

import android.app.Application
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.entity.question.Answer
import at.lanrotix.app.entity.question.Block
import at.lanrotix.app.entity.question.ClozeQuestion
import at.lanrotix.app.entity.question.ClozeQuestion.ClozeResult
import at.lanrotix.app.entity.question.DecisionQuestion.DecisionResult
import at.lanrotix.app.entity.question.EliminationQuestion
import at.lanrotix.app.entity.question.EliminationQuestion.EliminationResult
import at.lanrotix.app.entity.question.MCQuestion
import at.lanrotix.app.entity.question.MCQuestion.MCResult
import at.lanrotix.app.entity.question.OpenQuestion.OpenResult
import at.lanrotix.app.entity.question.PairClozeQuestion.PairClozeResult
import at.lanrotix.app.entity.question.PairingQuestion
import at.lanrotix.app.entity.question.PairingQuestion.PairingResult
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.question.SemiOpenQuestion.SemiOpenResult
import at.lanrotix.app.persistence.everyQuestionType
import at.lanrotix.app.persistence.newCategory
import at.lanrotix.app.persistence.newCourse
import at.lanrotix.app.persistence.newLesson
import at.lanrotix.app.util.data.BiMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Turns plain numbers into a set of answer keys, so order and repeats do not matter.
 */
internal fun keys(vararg ids: Long) = ids.map { Answer.Key(it) }.toSet()

/** A pairing of blocks to answers, by their numbers. */
internal fun pairs(vararg p: Pair<Long, Long>) =
    BiMap<Block.Key, Answer.Key>().apply { p.forEach { put(Block.Key(it.first), Answer.Key(it.second)) } }

/**
 * The fixture's questions, shaped as the API transformers shape them: MC 1 and 3 of 1..4 correct,
 * decision yes, elimination keeps 2, cloze 2→10 4→11 (12 spare), pair cloze 2→20 4→22, pairing
 * 2→30 4→31, open "Vienna"/"Wien", semi-open "42".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionServiceTest {

    /**
     * The service needs no wiring; each check gets the question and the result passed in.
     */
    private val service = QuestionService()
    /**
     * Indices 0 to 7 are MC, decision, elimination, cloze, pair cloze, pairing, open and
     * semi-open, as the casts and cases assume.
     */
    private val q = everyQuestionType(newLesson(newCategory(newCourse(10L)))).map { it.question }
    private val mc = q[0] as MCQuestion
    private val elimination = q[2] as EliminationQuestion
    private val cloze = q[3] as ClozeQuestion
    private val pairing = q[5] as PairingQuestion

    /** A second chip reading "blue", like the correct answer 10 of blank 2. */
    private val clozeWithTwinChip = cloze.copy(answers = cloze.answers + Answer(Answer.Key(13), listOf(TextBlock.fromText("blue"))))

    @Test
    fun checkResultAcceptsOnlyTheWholeCorrectAnswerOfEachType() {
        // Each case holds a name (also the failure message), the question with the result to
        // check, and the expected verdict. Chip 13 reads like chip 10, so the cloze check goes by
        // text. Semi-open compares numbers by value and accepts a comma as the decimal separator.
        val cases = listOf<Triple<String, Pair<Question, Question.Result>, Boolean>>(
            Triple("MC right", mc to MCResult(keys(1, 3)), true),
            Triple("MC partly (one correct missing)", mc to MCResult(keys(1)), false),
            Triple("decision right", q[1] to DecisionResult(true), true),
            Triple("decision wrong", q[1] to DecisionResult(false), false),
            Triple("elimination right (only 2 kept)", elimination to EliminationResult(keys(2)), true),
            Triple("elimination partly (3 not eliminated)", elimination to EliminationResult(keys(2, 3)), false),
            Triple("cloze right", cloze to ClozeResult(pairs(2L to 10L, 4L to 11L)), true),
            Triple("cloze partly (blank 4 empty)", cloze to ClozeResult(pairs(2L to 10L)), false),
            Triple("cloze twin chip counts", clozeWithTwinChip to ClozeResult(pairs(2L to 13L, 4L to 11L)), true),
            Triple("pair cloze right", q[4] to PairClozeResult(pairs(2L to 20L, 4L to 22L)), true),
            Triple("pair cloze partly", q[4] to PairClozeResult(pairs(2L to 20L, 4L to 23L)), false),
            Triple("pairing right", pairing to PairingResult(pairs(2L to 30L, 4L to 31L)), true),
            Triple("pairing wrong", pairing to PairingResult(pairs(2L to 31L, 4L to 30L)), false),
            Triple("open: case and outer spaces ignored", q[6] to OpenResult("  vienna "), true),
            Triple("open: any correct answer", q[6] to OpenResult("Wien"), true),
            Triple("open wrong", q[6] to OpenResult("Graz"), false),
            Triple("open blank", q[6] to OpenResult("   "), false),
            Triple("semi-open: number by value, comma decimal", q[7] to SemiOpenResult("42,0"), true),
            Triple("semi-open wrong number", q[7] to SemiOpenResult("42.5"), false),
            Triple("result of another type", mc to DecisionResult(true), false))

        // A result of a different type from its question yields false, not an exception, as the
        // last case shows.
        cases.forEach { (name, c, expected) -> assertEquals(name, expected, service.checkResult(c.first, c.second)) }
    }

    @Test
    fun nutsHalveOnTheSecondTryAndVanishAfter() {
        // For this MC question, attempt 0 yields nothing, the first attempt yields the full 3
        // nuts, the second half of that, and the third none.
        assertEquals(listOf(0f, 3f, 1.5f, 0f), (0..3).map { service.getAchievableNutsForAttempt(mc, it) })
    }

    @Test
    fun selectionIsCorrectWhenItAgreesWithTheCorrectResult() {
        // The elimination checks below reuse these MC answer objects.
        fun answer(id: Long) = mc.possibleAnswers.first { it.key == Answer.Key(id) }

        // An answer is right when it is selected exactly if it is correct. Answer 1 is correct and
        // answer 2 is not, so selecting 1 and leaving out 2 are both right.
        assertEquals(listOf(true, false, true, false),
            listOf(1L to true, 1L to false, 2L to false, 2L to true).map { (id, selected) ->
                service.isMultipleChoiceSelectionCorrect(mc, answer(id), selected) })
        // for elimination, selected means left in the pool
        assertEquals(listOf(true, false), listOf(2L, 1L).map {
            // Answer 2 is the one to keep, so leaving it in is right and leaving 1 in is wrong.
            service.isMultipleChoiceSelectionCorrect(elimination, answer(it), true) })
    }

    @Test
    fun pairingIsCorrectForTheBlocksAnswerOrATwinOfIt() {
        // Finds the block in the cloze text and the chip among the answers by their numbers; first
        // throws if either is missing.
        fun correct(question: ClozeQuestion, block: Long, answer: Long) = service.isPairingCorrect(question,
            question.cloze.first { it.key == Block.Key(block) }, question.answers.first { it.key == Answer.Key(answer) })

        // Blank 2 takes chip 10, while chip 11 belongs to blank 4.
        assertTrue(correct(cloze, 2, 10))
        assertFalse(correct(cloze, 2, 11))
        assertFalse(correct(cloze, 1, 10)) // a text block takes no answer
        // The twin chip 13 fits blank 2 like chip 10, but not blank 4, which takes 11.
        assertTrue(correct(clozeWithTwinChip, 2, 13))
        assertFalse(correct(clozeWithTwinChip, 4, 13))
    }
}

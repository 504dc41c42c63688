/*
 * Reads a fixed full-course JSON resource with the app's ObjectMapper and runs the transformers by
 * hand. The order is the course, then its single chapter, then that chapter's single lesson, then
 * each question, keyed by the lesson's, chapter's and course's remote ids. All fields are built in
 * the constructor, and JUnit creates a new instance for every test. This means tests that change
 * apiQuestions and transform again do not affect the others. The per-type question transformers
 * share one text block transformer and one answer transformer, and some of them also share a block
 * transformer. The tests check keys and texts, the correct result of every question type through
 * QuestionService.checkResult, the links of evaluation quests, and the rejection of malformed
 * questions.
 */
package at.lanrotix.app.service.external.api.transformer

import android.app.Application
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.course.MetaCourseData
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent.WeightedSingleChoice
import at.lanrotix.app.entity.question.*
import at.lanrotix.app.service.external.api.SerializationModule
import at.lanrotix.app.service.external.api.entity.ApiCourseFull
import at.lanrotix.app.service.external.api.transformer.question.*
import at.lanrotix.app.service.local.QuestionService
import at.lanrotix.app.service.local.keys
import at.lanrotix.app.service.local.pairs
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.transformer.TransformationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * src/test/resources/api/course_full.json read with the app's ObjectMapper and turned into
 * entities by the transformer chain in the order DownsyncService.syncCourse runs it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseTransformationTest {

    /**
     * One TextBlockTransformer instance is shared by every transformer below.
     */
    private val textBlocks = TextBlockTransformer()
    private val answers = AnswerTransformer(textBlocks)
    private val blocks = BlockTransformer(textBlocks)
    /**
     * The cloze transformer is built on its own because the pairing transformer takes it as well.
     */
    private val cloze = ClozeQuestionTransformer(answers, textBlocks, blocks)
    /**
     * Passes each question to the transformer for its type. An unknown type makes it throw
     * TransformationException, as malformedQuestionsAreRejected checks.
     */
    private val questionTransformer = QuestionTransformer(MCQuestionTransformer(answers, textBlocks),
        DecisionQuestionTransformer(textBlocks), EliminationQuestionTransformer(answers, textBlocks),
        OpenQuestionTransformer(answers, textBlocks), SemiOpenQuestionTransformer(answers, blocks, textBlocks), cloze,
        PairingQuestionTransformer(cloze, textBlocks), PairClozeQuestionTransformer(answers, blocks, textBlocks))

    /**
     * The !! fails the construction if the resource is missing from the test classpath.
     */
    private val api = javaClass.getResourceAsStream("/api/course_full.json")!!.use {
        SerializationModule().provideObjectMapper().readValue(it, ApiCourseFull::class.java)
    }
    /**
     * The resulting course supplies the key the chapter is built under.
     */
    private val course = CourseTransformer(CourseInfoTransformer()).transform(api, null)
    /**
     * Each pair holds the API chapter first and its entity second; single() requires the JSON to
     * contain exactly one chapter.
     */
    private val chapterPair = TransformationUtil.transformToPairs(api.content!!.chapters, course.key, CategoryTransformer()).single()
    private val chapter = chapterPair.second
    private val lessonPair = TransformationUtil.transformToPairs(chapterPair.first.content, chapter, LessonTransformer()).single()
    private val lesson = lessonPair.second
    /**
     * Question keys carry the lesson, chapter and course remote ids, in that order.
     */
    private val args = QuestionTransformer.Args(Question.RemoteLessonKey(lesson.remoteId, chapter.remoteId, course.remoteId))
    private val apiQuestions = lessonPair.first.content
    /**
     * Questions are transformed eagerly, so a transformation error fails the construction of every
     * test. The malformed-question tests change the API objects only after this step.
     */
    private val questions = apiQuestions.map { questionTransformer.transform(it, args) }

    /**
     * Makes one plain text block per string, for comparison with the transformed texts.
     */
    private fun text(vararg texts: String) = texts.map { TextBlock.fromText(it) }

    @Test
    fun courseChapterAndLessonCarryTheirKeysAndTexts() {
        // Comparing lists rather than single fields shows every differing field in one failure.
        assertEquals(listOf<Any>(1001L, CourseType.CLASS, FontSize.MEDIUM, "Mathematik 2", 3, Maybe.of("2b"), MetaCourseData(11, 21, null)),
            listOf(course.remoteId, course.type, course.fontSize, course.title, course.version, course.className, course.metaCourseData))
        // toInt() turns the Long colour literal into the signed Int the chapter stores.
        assertEquals(listOf<Any>(1L, "Bruchrechnen", 0xFF3F8FD2.toInt()), listOf(chapter.remoteId, chapter.title, chapter.color))
        assertEquals(listOf<Any>(4L, "Brüche erkennen", chapter.key), listOf(lesson.remoteId, lesson.title, lesson.key.categoryKey))
    }

    @Test
    fun everyQuestionTypeGetsItsKeysTextsAndCorrectResult() {
        assertEquals(listOf(MCQuestion::class, DecisionQuestion::class, EliminationQuestion::class, ClozeQuestion::class,
            PairClozeQuestion::class, PairingQuestion::class, OpenQuestion::class, SemiOpenQuestion::class), questions.map { it::class })
        // Questions keep the JSON order and get remote ids 1 to 8 in that order.
        assertEquals((1L..8L).map { Question.Key(it, args.lessonKey) }, questions.map { it.key })

        val mc = questions[0] as MCQuestion
        // The question text is a text block followed by an SVG block.
        assertEquals(text("Welche sind ein Halb?") + TextBlock.fromSvg("<svg/>"), mc.text)
        // Answer keys are compared as a set, so their order does not matter.
        assertEquals(listOf<Any>(keys(1, 2, 3), text("1/3"), Maybe.of("half.png"), 2),
            listOf(mc.possibleAnswers.map { it.key }.toSet(), mc.possibleAnswers.first { it.key == Answer.Key(2) }.text, mc.image, mc.maximumNuts))
        assertEquals(listOf(1L, 2L), (questions[3] as ClozeQuestion).cloze.map { it.remoteId })
        assertEquals(keys(5, 6), (questions[3] as ClozeQuestion).answers.map { it.key }.toSet())
        // Pair cloze answers are split into a first and a second set.
        assertEquals(listOf(keys(7, 8), keys(9, 10)), (questions[4] as PairClozeQuestion).let { listOf(it.firstAnswers, it.secondAnswers) }
            .map { set -> set.map { it.key }.toSet() })
        assertEquals(text("1/2 ="), (questions[7] as SemiOpenQuestion).answerBeginningBlock.text)
        assertTrue((questions[6] as OpenQuestion).shuffleInQuest)

        val service = QuestionService()
        // Each expected right result uses answer keys from the JSON; for example, the cloze result
        // pairs blank 2 with answer 5.
        val right = listOf(MCQuestion.MCResult(keys(1, 3)), DecisionQuestion.DecisionResult(true),
            EliminationQuestion.EliminationResult(keys(1)), ClozeQuestion.ClozeResult(pairs(2L to 5L)),
            PairClozeQuestion.PairClozeResult(pairs(2L to 7L, 4L to 9L)), PairingQuestion.PairingResult(pairs(2L to 11L, 4L to 12L)),
            OpenQuestion.OpenResult("1/2"), SemiOpenQuestion.SemiOpenResult("0.5"))
        // zip pairs each question with the result at the same position, and checkResult must
        // accept every one. The message names the failing type.
        questions.zip(right).forEach { (q, r) -> assertTrue("$r for ${q::class.simpleName}", service.checkResult(q, r)) }
    }

    @Test
    fun evaluationQuestLinksItsQuestionAndInstanceToTheCourseAndChapter() {
        val content = api.content!!
        val classContent = api.classContent!!
        // Each transformer joins a class-content record with its course-content record, passed in
        // Args. Each of these lists must hold exactly one entry.
        val quest = EvaluationQuestTransformer().transform(classContent.classEvaluationQuests!!.single(),
            EvaluationQuestTransformer.Args(content.evaluationQuests!!.single(), course.key))
        val question = EvaluationQuestionTransformer().transform(classContent.classEvaluationQuestions!!.single(),
            EvaluationQuestionTransformer.Args(content.evaluationQuestions!!.single(), quest.key))
        val instance = EvaluationQuestInstanceTransformer().transform(classContent.classEvaluationQuestInstances!!.single(),
            EvaluationQuestInstanceTransformer.Args(content.evaluationQuestInstances!!.single(), quest.key, chapter.key))

        // The keys chain together: quest to course, question to quest, and instance to both quest
        // and chapter.
        assertEquals(listOf<Any>("ceq-1", "eq-1", course.key), listOf(quest.remoteId, quest.evaluationQuestRemoteId, quest.courseKey))
        assertEquals(listOf<Any>("ceqq-1", "Sorgfalt", quest.key, listOf(0, 2)), listOf(question.remoteId, question.evaluationDomain,
            question.evaluationQuestKey, (question.content as WeightedSingleChoice).choices.map { it.weight }))
        assertEquals(listOf<Any>("ceqi-1", "Wie arbeite ich?", BigDecimal.ONE, chapter.key),
            listOf(instance.remoteId, instance.title, instance.orderRank, instance.categoryKey))
    }

    @Test
    fun clozeBlankOfferingAWrongOptionMapsToItsCorrectAnswer() {
        // Adds the question's answers to blank 2, so that this blank also offers answer 6, which
        // is not marked correct. The correct result must still pair blank 2 only with answer 5.
        apiQuestions[3].questionBlocks[2]!!.answers.putAll(apiQuestions[3].answers)

        assertEquals(ClozeQuestion.ClozeResult(pairs(2L to 5L)), (questionTransformer.transform(apiQuestions[3], args) as ClozeQuestion).correctResult)
    }

    @Test
    fun malformedQuestionsAreRejected() {
        // An unknown question type.
        apiQuestions[0].type = "ESSAY"
        apiQuestions[3].answers.getValue(6).correct = true
        apiQuestions[3].questionBlocks[2]!!.answers.putAll(apiQuestions[3].answers) // a blank with two correct answers
        apiQuestions[4].questionBlocks.remove(4) // a pair cloze with one blank
        apiQuestions[7].questionBlocks[2] = apiQuestions[7].questionBlocks[1] // a semi-open question with two beginnings

        // Each of the four changed questions must throw, while the other questions stay as read.
        listOf(0, 3, 4, 7).forEach { assertThrows(TransformationException::class.java) { questionTransformer.transform(apiQuestions[it], args) } }
    }
}

/*
 * Saves each kind of entity in a fresh database and reads it back through the DAO's own lookups,
 * by id, remote id, parent, composite id or course, comparing the copies field by field with
 * content. Most tests start from a StoredLesson, with course 10, category 30 and lesson 70, and
 * attach rows to it. The evaluation test chains quest, instance, question, attempts and status, so
 * each save depends on keys saved before it.
 */
package at.lanrotix.app.persistence

import org.robolectric.annotation.Config
import android.app.Application
import at.lanrotix.app.entity.Account
import at.lanrotix.app.entity.StoreFilter
import at.lanrotix.app.entity.User
import at.lanrotix.app.entity.course.CourseStatus
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceClassStatus
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAnswer
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent.WeightedSingleChoice
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionType
import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonClassStatus
import at.lanrotix.app.entity.lesson.LessonStudentStatus.State
import at.lanrotix.app.entity.lesson.LessonTag
import at.lanrotix.app.entity.question.QuestionAttempt
import at.lanrotix.app.util.data.Maybe
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceRoundTripTest {

    private lateinit var p: Persistence

    @Before
    fun open() {
        p = Persistence()
    }

    @After
    fun close() = p.close()

    @Test
    fun accountIsStoredInTheNewDatabaseReadBackAndDeletedByAnAbsentValue() {
        // The account DAO comes from the component only.
        val accounts = p.component.accountDAO()
        val account = Account("token-1", User("u-1", "ana@example.org", "+43 1 234", "Ana", "Berg", "ana", 14, "AT", "rc-9"))

        assertTrue(accounts.getAccount().isAbsent())
        // By this point the database file named courses exists in the app's database folder.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("courses").isFile)
        accounts.setAccount(Maybe.of(account))
        // Here the account is compared with its own equals rather than with content.
        assertEquals(account, accounts.getAccount().get())
        // Setting an absent value removes the stored account.
        accounts.setAccount(Maybe.absent())
        assertTrue(accounts.getAccount().isAbsent())
    }

    @Test
    fun courseWithEveryQuestionTypeIsReadBackEqual() {
        val course = assertStored(p.courses, newCourse(10))
        // Lookup by remote id returns the course itself, not a Maybe.
        assertEquals(content(course), content(p.courses.findByRemoteId(10)))
        val category = assertStored(p.categories, newCategory(course)) { p.categories.findByParentAndRemoteId(course.id!!, 30).get() }
        val lesson = assertStored(p.lessons, newLesson(category)) { p.lessons.findByParentAndRemoteId(category.id!!, 70).get() }

        val questions = everyQuestionType(lesson).onEach { question ->
            assertStored(p.questions, question)
            // The composite id is the course, category and lesson remote ids followed by the
            // question's own.
            assertEquals(content(question), content(p.questions.findByCompositeId(10, 30, 70, question.remoteId)))
        }

        // The lookup's order is not relied on; sorting by remote id 1 to 8 matches the builder's
        // order.
        assertEquals(content(questions), content(p.questions.allInCourse(course.id!!).sortedBy { it.remoteId }))
    }

    @Test
    fun lessonAndQuestionAttemptsAreReadBackEqual() {
        val stored = StoredLesson(p)
        // first() is the multiple-choice question.
        val question = p.questions.save(everyQuestionType(stored.lesson).first())

        val attempt = assertStored(p.lessonAttempts, LessonAttempt(LessonAttempt.Key(null, stored.lesson.key),
            DateTime(2024, 3, 1, 8, 0), false, State.SILVER, Maybe.of("ana@example.org"), Maybe.of(DateTime(2024, 3, 4, 9, 30))))
        // single() also checks that the course holds exactly one question attempt.
        assertStored(p.questionAttempts, QuestionAttempt(QuestionAttempt.Key(null, question.key, attempt.key), 2.5f, 2)) {
            p.questionAttempts.findByCourseId(stored.course.id!!).single()
        }
    }

    @Test
    fun courseAndLessonClassStatusesAreReadBackByTheirParents() {
        val stored = StoredLesson(p)

        // A course status with its three flags is found again through its parent course.
        assertStored(p.courseStatuses, CourseStatus(CourseStatus.Key(null), stored.course.key, true, false, true)) {
            p.courseStatuses.findByParent(stored.course).get()
        }
        assertStored(p.lessonStatuses, LessonClassStatus(LessonClassStatus.Key(null), stored.lesson.key,
            Maybe.of(DateTime(2024, 6, 30, 23, 59)), true)) { p.lessonStatuses.findByParent(stored.lesson).get() }
    }

    @Test
    fun lessonTagsAndStoreFiltersAreReadBackEqual() {
        val stored = StoredLesson(p)

        assertStored(p.lessonTags, LessonTag(LessonTag.Key(), "VIDEO", stored.lesson.key)) {
            p.lessonTags.findByParent(stored.lesson).single()
        }
        assertStored(p.storeFilters, StoreFilter(StoreFilter.Key(null), "5", "Grade 5", "grade", true)) {
            // Found by the "grade" and "5" values it was saved with; !! fails the test if it is
            // missing.
            p.storeFilters.find("grade", "5")!!
        }
    }

    @Test
    fun evaluationQuestWithInstanceQuestionAttemptsAndStatusIsReadBackEqual() {
        val stored = StoredLesson(p)

        val quest = assertStored(p.quests, EvaluationQuest(EvaluationQuest.Key(null, "quest-1"), "eq-7", stored.course.key)) {
            p.quests.findByRemoteId("quest-1")!!
        }
        val instance = assertStored(p.questInstances, EvaluationQuestInstance(EvaluationQuestInstance.Key(null, "inst-1"),
            "eqi-7", BigDecimal("1.5"), "Before the chapter", quest.key, stored.category.key)) {
            p.questInstances.findByCourseId(stored.course.id!!).single()
        }
        // Its weighted single-choice content carries two choices; they are stored and must come
        // back equal.
        val question = assertStored(p.evaluationQuestions, EvaluationQuestion(EvaluationQuestion.Key(null, "qn-1"), "eqq-7",
            BigDecimal("2.25"), "How sure are you?", "sure.png", EvaluationQuestionType.WEIGHTED_SINGLE_CHOICE, "confidence",
            WeightedSingleChoice(listOf(WeightedSingleChoice.Choice("c1", BigDecimal("1"), "Very", 3),
                WeightedSingleChoice.Choice("c2", BigDecimal("2.5"), "Not at all", 0))), quest.key)) {
            p.evaluationQuestions.findByEvaluationQuestId(quest.id!!).single()
        }
        val attempt = assertStored(p.instanceAttempts, EvaluationQuestInstanceAttempt(EvaluationQuestInstanceAttempt.Key(null, "att-1"),
            DateTime(2024, 5, 2, 10, 0), false, Maybe.of("user-7"), instance.key)) { p.instanceAttempts.findAllUnsynced().single() }
        // The answer attempt is keyed by both the instance attempt and the evaluation question,
        // and chooses c1.
        assertStored(p.evaluationAttempts, EvaluationQuestionAttempt(EvaluationQuestionAttempt.Key(null, attempt.key, question.key),
            EvaluationQuestionAnswer.WeightedSingleChoiceAnswer("c1"))) { p.evaluationAttempts.findByParent(attempt).single() }
        assertStored(p.instanceStatuses, EvaluationQuestInstanceClassStatus(EvaluationQuestInstanceClassStatus.Key(null), instance.key, true)) {
            p.instanceStatuses.findByParent(instance).get()
        }
    }
}

/*
 * Checks how the persistence layer deletes and fails, each test on a fresh database built in
 * @Before and closed in @After. One test builds a full tree of rows under one course, deletes that
 * course, and checks that every row below it is gone while a second course's rows stay. The others
 * check that unsaved entities cannot be deleted, that lookups of unknown ids find nothing, and
 * that a stored question of an unknown type fails to load.
 */
package at.lanrotix.app.persistence

import org.robolectric.annotation.Config
import android.app.Application
import at.lanrotix.app.entity.course.CourseStatus
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceClassStatus
import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonClassStatus
import at.lanrotix.app.entity.lesson.LessonStudentStatus.State
import at.lanrotix.app.entity.lesson.LessonTag
import at.lanrotix.app.entity.question.LocalQuestion
import at.lanrotix.app.entity.question.QuestionAttempt
import at.lanrotix.app.persistence.impl.greendao.Question
import at.lanrotix.app.util.UnexpectedDataException
import at.lanrotix.app.util.data.Maybe
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceDeletionAndErrorsTest {

    private lateinit var p: Persistence

    @Before
    fun open() {
        p = Persistence()
    }

    @After
    fun close() = p.close()

    @Test
    fun deletingACourseRemovesEverythingBelowItAndNothingElse() {
        // The kept course uses remote id 11 so that it does not clash with the doomed course's
        // default of 10; the category and lesson remote ids are the same in both trees.
        val kept = StoredLesson(p, courseRemoteId = 11)
        val doomed = StoredLesson(p)
        val lessonKey = doomed.lesson.key
        // One lesson attempt under the doomed lesson; each of the eight stored questions then gets
        // a question attempt tied to both the question and this attempt.
        val attempt = p.lessonAttempts.save(LessonAttempt(LessonAttempt.Key(null, lessonKey), DateTime(2024, 3, 1, 8, 0), true, State.BRONZE, Maybe.absent()))
        everyQuestionType(doomed.lesson).map(p.questions::save).forEach {
            p.questionAttempts.save(QuestionAttempt(QuestionAttempt.Key(null, it.key, attempt.key), 1f, 1))
        }
        p.courseStatuses.save(CourseStatus(CourseStatus.Key(null), doomed.course.key, false, true, false))
        p.lessonStatuses.save(LessonClassStatus(LessonClassStatus.Key(null), lessonKey, Maybe.absent(), false))
        p.lessonTags.save(LessonTag(LessonTag.Key(), "AUDIO", lessonKey))
        val quest = p.quests.save(EvaluationQuest(EvaluationQuest.Key(null, "quest-1"), "eq-7", doomed.course.key))
        val instance = p.questInstances.save(EvaluationQuestInstance(EvaluationQuestInstance.Key(null, "inst-1"), "eqi-7",
            BigDecimal.ONE, "Before", quest.key, doomed.category.key))
        p.instanceAttempts.save(EvaluationQuestInstanceAttempt(EvaluationQuestInstanceAttempt.Key(null, "att-1"), DateTime(2024, 5, 2, 10, 0),
            true, Maybe.absent(), instance.key))
        p.instanceStatuses.save(EvaluationQuestInstanceClassStatus(EvaluationQuestInstanceClassStatus.Key(null), instance.key, false))
        // The sixteen tables the doomed course fills; keptTables are the three that the kept
        // course, category and lesson also fill.
        val tables = with(p.session) {
            listOf(courseDao, categoryDao, lessonDao, questionDao, answerDao, blockDao, textBlockDao, lessonAttemptDao,
                questionAttemptDao, courseStatusDao, lessonStatusDao, lessonTagDao, evaluationQuestDao, evaluationQuestInstanceDao,
                evaluationQuestInstanceAttemptDao, evaluationQuestInstanceStatusDao)
        }
        val keptTables = setOf(p.session.courseDao, p.session.categoryDao, p.session.lessonDao)
        fun rows() = tables.associate { it.tablename to it.count() }
        // Every table must hold at least one row before the delete, so the zero counts afterwards
        // prove deletion; on failure, the message lists the row counts.
        assertTrue(rows().toString(), rows().values.none { it == 0L })

        p.courses.delete(doomed.course)

        // After the delete, each kept table holds exactly the kept tree's one row, and every other
        // table holds none. For example, lessons go from 2 to 1 and questions from 8 to 0.
        assertEquals(tables.associate { it.tablename to if (it in keptTables) 1L else 0L }, rows())
        assertEquals(listOf(kept.lesson.id), p.lessons.all().map { it.id })
    }

    @Test
    fun unsavedEntitiesCannotBeDeleted() {
        // newCourse has a null id, so deleting it throws, both on its own and inside a list.
        assertThrows(IllegalArgumentException::class.java) { p.courses.delete(newCourse(12)) }
        assertThrows(IllegalArgumentException::class.java) { p.courses.delete(listOf(newCourse(12))) }
    }

    @Test
    fun lookupsOfUnknownIdsFindNothing() {
        val stored = StoredLesson(p)
        // One question is stored so that the lookups below miss among existing rows rather than in
        // an empty table.
        p.questions.save(everyQuestionType(stored.lesson).first())

        assertTrue(p.questions.findById(999).isAbsent())
        // This lookup reports a miss with null rather than with an absent Maybe.
        assertNull(p.courses.findByRemoteId(99))
        assertTrue(p.categories.findByParentAndRemoteId(stored.course.id!!, 99).isAbsent())
        assertTrue(p.lessons.findByParentAndRemoteId(stored.category.id!!, 99).isAbsent())
        assertTrue(p.questions.findByParentAndRemoteId(stored.lesson.id!!, 99).isAbsent())
        // Declared non-null in QuestionDAO, but the implementation hands back null for an unknown question.
        val unknown: LocalQuestion<*>? = p.questions.findByCompositeId(10, 30, 70, 99)
        assertNull(unknown)
    }

    @Test
    fun storedQuestionOfAnUnknownTypeFailsToLoad() {
        val stored = StoredLesson(p)
        // Inserts a raw question row straight through greenDAO, bypassing the DAO's mapping, with
        // a type string the DAO then cannot load; it must throw UnexpectedDataException rather
        // than return something.
        val id = p.session.questionDao.insert(Question(null, 9, 1, "essay", null, stored.lesson.id!!, null, null, false))

        assertThrows(UnexpectedDataException::class.java) { p.questions.findById(id) }
    }
}

/*
 * Records lesson attempts with one question attempt per question, and reads them back as student
 * statuses, collected nuts and sync candidates. createAttempt and createResetAttempt each run in
 * one transaction. Each saves the LessonAttempt first so its key can be stamped on every
 * QuestionAttempt, then saves those question attempts in one call. The state stored on a new
 * attempt is derived from the status built over the lesson's earlier attempts. The sync queries
 * drop attempts whose course is a local demo, looking each course up by id.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.question.QuestionAttempt
import at.lanrotix.app.persistence.CourseDAO
import at.lanrotix.app.persistence.DAO
import at.lanrotix.app.persistence.LessonAttemptDAO
import at.lanrotix.app.persistence.QuestionAttemptDAO
import at.lanrotix.app.persistence.QuestionDAO
import at.lanrotix.app.persistence.TransactionManager
import at.lanrotix.app.persistence.inTx
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.config.FeatureConfiguration
import at.lanrotix.app.service.entity.TransientQuestionState
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import org.joda.time.DateTime

@AllOpen
class LessonAttemptService (
        private val courseDAO: CourseDAO,
        private val questionDAO: QuestionDAO,
        private val lessonAttemptDAO: LessonAttemptDAO,
        private val questionAttemptDAO: QuestionAttemptDAO,
        private val questionService: QuestionService,
        private val configuration: FeatureConfiguration,
        private val accountService: AccountService,
        private val analytics: Analytics,
        private val transactionManager: TransactionManager): CRUDServiceImpl<LessonAttempt>(), ChildService<LessonAttempt, Lesson> {


    /**
     * Saves an attempt in state NONE with zero nuts and zero tries for every question of the
     * lesson, giving the lesson's history a NONE entry. The null id in each key is left for the
     * DAO to fill.
     */
    fun createResetAttempt(lesson: Lesson): LessonAttempt =
            transactionManager.inTx {
                val lessonAttemptKey = LessonAttempt.Key(null, lessonKey = lesson.key)
                // The attempt returned by save is used from here on, because its key is the one
                // each question attempt points to as lessonAttemptKey.
                val lessonAttempt = lessonAttemptDAO.save(LessonAttempt(
                        lessonAttemptKey,
                        DateTime.now(),
                        synced = false,
                        state = LessonStudentStatus.State.NONE,
                        userTag = accountService.identifier))

                val questions = questionDAO.findByParent(lesson)

                questionAttemptDAO.save(
                        questions.map { question ->
                            QuestionAttempt(
                                    key = QuestionAttempt.Key(null,
                                            questionKey = question.key,
                                            lessonAttemptKey = lessonAttempt.key),
                                    collectedNuts = 0.0f,
                                    numberOfTries = 0) })

                lessonAttempt
            }

    /**
     * questionResults is keyed by question id and needs an entry for every question of the lesson.
     * A missing entry makes the !! below throw inside the transaction.
     */
    fun createAttempt(lesson: Lesson, questionResults: Map<Long, TransientQuestionState>): LessonAttempt =
            transactionManager.inTx {
                // The state is computed before the new attempt is saved, so the attempt does not
                // count toward its own state.
                val achievedState = retrieveAchievedState(lesson)

                val lessonAttempt = lessonAttemptDAO.save(LessonAttempt(
                        key = LessonAttempt.Key(null, lessonKey = lesson.key),
                        timestamp =  DateTime.now(),
                        synced = false,
                        state = achievedState,
                        userTag = accountService.identifier))

                // Sum of the nuts over all questions, used only for the analytics event and not
                // stored on the attempt. For example, questions worth 1.0 and 0.5 for their tries
                // give 1.5.
                var nutSum = 0.0f
                val questions = questionDAO.findByParent(lesson)
                val questionAttempts = questions.map { question ->
                    val questionResult = questionResults[question.id]

                    // Nuts for a question depend on the question and the number of tries it took;
                    // the rule is in QuestionService.
                    val collectedNutsForQuestion = questionService.getAchievableNutsForAttempt(question.question, questionResult!!.tries)

                    nutSum += collectedNutsForQuestion

                    QuestionAttempt(
                        key = QuestionAttempt.Key(null,
                            questionKey = question.key,
                            lessonAttemptKey = lessonAttempt.key ),
                        collectedNuts = collectedNutsForQuestion,
                        numberOfTries = questionResult.tries) }

                questionAttemptDAO.save(questionAttempts)

                analytics.logLessonEnd(
                        lesson,
                        nutSum,
                        lessonAttempt.state)

                lessonAttempt
            }

    /**
     * Keeps attempts that are unsynced, tagged with the given identifier and not from a local-demo
     * course. Each attempt left after the first two filters costs one course lookup.
     */
    fun getUnsyncedSyncableAttemptsByUser(identifier: Maybe<String>) =
            lessonAttemptDAO.allUnsynced()
                    .filter { !it.isSynced }
                    .filter { it.userTag == identifier }
                    .filterByCourse { !it.isLocalDemo }


    /**
     * The course id is read through the lesson key's category key rather than by loading the
     * lesson.
     */
    fun getUnsyncedSyncableAttemptsByUserInCourse(identifier: Maybe<String>, courseId: Long) =
            getUnsyncedSyncableAttemptsByUser(identifier)
                    .filter { it.key.lessonKey.categoryKey.courseKey.id == courseId }

    /**
     * Takes attempts of other users whatever their synced flag, minus those in local-demo courses.
     */
    fun getSyncableAttemptsNotByUser(identifier: Maybe<String>) =
            lessonAttemptDAO.allNotByUser(identifier)
                    .filterByCourse { !it.isLocalDemo }

    fun getAttemptsCount() = lessonAttemptDAO.count()

    /**
     * The status is built from all attempts stored for the lesson.
     */
    fun getStudentStatus(lessonId: Long): LessonStudentStatus {
        val attempts = lessonAttemptDAO.findByParentId(lessonId)
        return LessonStudentStatus.fromAttempts(attempts)
    }

    /**
     * Groups the attempts matching the given ids by lesson id and maps each group to its lessonStudentStatus.
     */
    fun getStudentStatusesBy(courseId: Long? = null, categoryId: Long? = null, lessonId: Long? = null) =
            lessonAttemptDAO.findBy(courseId, categoryId, lessonId)
                    .groupBy {  it.key.lessonKey.id!! }
                    .mapValues { lessonAttemptsOfLesson ->
                        LessonStudentStatus.fromAttempts(lessonAttemptsOfLesson.value)
                    } // returns lessonStudentStatuses grouped by lessonId


    /**
     * Loads the attempt's question attempts and leaves the scoring rule to ScoringLogic.
     */
    fun getCollectedNuts(lessonAttempt: LessonAttempt): Float {
        val questionAttempts = questionAttemptDAO.findByParent(lessonAttempt)
        return ScoringLogic.calculateCollectedNuts(lessonAttempt, questionAttempts)
    }

    // --- helpers ----

    private fun retrieveAchievedState(lesson: Lesson): LessonStudentStatus.State =
            with (getStudentStatus(lesson.id!!)) {
                // Moves to nextState when the status says a repeat is due, or whenever fast lesson
                // repeat is configured. Otherwise the current state is kept, so an early repeat
                // does not advance the lesson.
                if (isReadyToRepeat() || configuration.fastLessonRepeatEnabled) {
                    nextState()
                } else {
                    state
                }
            }

    /**
     * Loads each attempt's course by the id in its key and keeps the attempt when the predicate
     * holds. Nothing is cached, so n attempts mean n lookups.
     */
    private fun Iterable<LessonAttempt>.filterByCourse(predicate: (Course) -> Boolean) =
            filter { predicate(courseDAO.findById(it.key.lessonKey.categoryKey.courseKey.id!!).get()) }

    companion object {
        private val logger = LoggerFactory.getLogger(LessonAttemptService::class.java)
    }

    /**
     * Hands the attempt DAO to CRUDServiceImpl for its inherited operations.
     */
    override fun getDAO(): DAO<LessonAttempt> = lessonAttemptDAO

    override fun findByParentId(parentId: Long) = lessonAttemptDAO.findByParentId(parentId)

}

/*
 * Pulls course content, class and student statuses, and learner attempts from the remote API into
 * the local database, and deletes local courses that the server marks for deletion. downsync
 * drives one run. It emits Started and fetches the user profile. courseSync then sends the local
 * map of remote id to version to the change service, deletes courses first and then downloads and
 * rebuilds each created or updated course through syncCourse. statusSync then rewrites course,
 * lesson and evaluation quest instance statuses, after which lesson attempts and evaluation quest
 * instance attempts are fetched per course in parallel on a fixed pool and saved. The course phase
 * and the status-plus-attempt phase each run in their own SyncUtil.inTx block, and progress is
 * reported as DownsyncEvent values, with CourseStatusesLoaded also driving deadline notifications.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.course.CourseStatus
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceClassStatus
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAttempt
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonAttempt
import at.lanrotix.app.entity.lesson.LessonClassStatus
import at.lanrotix.app.entity.lesson.LessonStudentStatus
import at.lanrotix.app.entity.lesson.LessonTag
import at.lanrotix.app.entity.question.LocalQuestion
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.question.QuestionAttempt
import at.lanrotix.app.persistence.EvaluationQuestInstanceClassStatusDAO
import at.lanrotix.app.persistence.EvaluationQuestionAttemptDAO
import at.lanrotix.app.persistence.LessonClassStatusDAO
import at.lanrotix.app.persistence.LessonTagDAO
import at.lanrotix.app.persistence.QuestionAttemptDAO
import at.lanrotix.app.persistence.QuestionDAO
import at.lanrotix.app.persistence.TransactionManager
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.CourseStatusSyncResult
import at.lanrotix.app.service.entity.CourseSyncResult
import at.lanrotix.app.service.entity.DownsyncEvent
import at.lanrotix.app.service.entity.DownsyncEvent.CourseStatusesLoaded
import at.lanrotix.app.service.entity.DownsyncEvent.CoursesLoaded
import at.lanrotix.app.service.entity.DownsyncEvent.EvaluationQuestInstanceAttemptsLoaded
import at.lanrotix.app.service.entity.DownsyncEvent.LessonAttemptsLoaded
import at.lanrotix.app.service.entity.DownsyncEvent.Started
import at.lanrotix.app.service.entity.DownsyncEvent.UserProfileLoaded
import at.lanrotix.app.service.entity.UpdatedValue
import at.lanrotix.app.service.external.api.ApiChangeService
import at.lanrotix.app.service.external.api.ApiCourseService
import at.lanrotix.app.service.external.api.ApiEvaluationQuestInstanceAttemptService
import at.lanrotix.app.service.external.api.ApiLessonAttemptService
import at.lanrotix.app.service.external.api.entity.ApiCategory
import at.lanrotix.app.service.external.api.entity.ApiCourseFull
import at.lanrotix.app.service.external.api.entity.ApiCourseUpdate
import at.lanrotix.app.service.external.api.entity.ApiCourseV1Full
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuest
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestInstance
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestInstanceAttempt
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestion
import at.lanrotix.app.service.external.api.entity.ApiFlatClassEvaluationQuest
import at.lanrotix.app.service.external.api.entity.ApiFlatClassEvaluationQuestInstance
import at.lanrotix.app.service.external.api.entity.ApiFlatClassEvaluationQuestion
import at.lanrotix.app.service.external.api.entity.ApiLesson
import at.lanrotix.app.service.external.api.entity.ApiLessonAttempt
import at.lanrotix.app.service.external.api.entity.ApiLessonAttemptWrapper
import at.lanrotix.app.service.external.api.entity.ApiQuestion
import at.lanrotix.app.service.external.api.transformer.CategoryTransformer
import at.lanrotix.app.service.external.api.transformer.CourseTransformer
import at.lanrotix.app.service.external.api.transformer.CourseV1Transformer
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestInstanceTransformer
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestTransformer
import at.lanrotix.app.service.external.api.transformer.EvaluationQuestionTransformer
import at.lanrotix.app.service.external.api.transformer.LessonAttemptTransformer
import at.lanrotix.app.service.external.api.transformer.LessonTransformer
import at.lanrotix.app.service.external.api.transformer.QuestionAttemptTransformer
import at.lanrotix.app.service.external.api.transformer.TransformationUtil
import at.lanrotix.app.service.external.api.transformer.question.QuestionTransformer
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.AudioStorageService
import at.lanrotix.app.service.local.CategoryService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService
import at.lanrotix.app.service.local.EvaluationQuestInstanceService
import at.lanrotix.app.service.local.EvaluationQuestService
import at.lanrotix.app.service.local.EvaluationQuestionService
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.service.local.LessonService
import at.lanrotix.app.service.local.LocalQuestionService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.RxUtil
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.transformer.TransformationException

import java.io.IOException
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import org.joda.time.format.PeriodFormat

import retrofit2.HttpException

import rx.Observable
import rx.Scheduler
import rx.Subscriber

/**
 * Holds every collaborator a downsync run needs; its only state of its own is the network pool and
 * scheduler below, which are created once per instance and reused by every attempt fetch in every
 * run.
 */
@AllOpen
class DownsyncService(
        private val schedulers: Schedulers,
        private val courseService: CourseService,
        private val categoryService: CategoryService,
        private val lessonService: LessonService,
        private val lessonAttemptService: LessonAttemptService,
        private val localQuestionService: LocalQuestionService,
        private val evaluationQuestService: EvaluationQuestService,
        private val evaluationQuestionService: EvaluationQuestionService,
        private val evaluationQuestInstanceService: EvaluationQuestInstanceService,
        private val evaluationQuestInstanceAttemptService: EvaluationQuestInstanceAttemptService,
        private val evaluationQuestionAttemptDAO: EvaluationQuestionAttemptDAO,
        private val questionAttemptDAO: QuestionAttemptDAO,
        private val lessonClassStatusDAO: LessonClassStatusDAO,
        private val evaluationQuestInstanceClassStatusDAO: EvaluationQuestInstanceClassStatusDAO,
        private val lessonTagDAO: LessonTagDAO,
        private val questionDAO: QuestionDAO,
        private val transactionManager: TransactionManager,
        private val audioStorageService: AudioStorageService,
        private val accountService: AccountService,
        private val apiChangeService: ApiChangeService,
        private val apiCourseService: ApiCourseService,
        private val apiLessonAttemptService: ApiLessonAttemptService,
        private val apiEvaluationQuestInstanceAttemptService: ApiEvaluationQuestInstanceAttemptService,
        private val analytics: Analytics,
        private val courseTransformer: CourseTransformer,
        private val courseV1Transformer: CourseV1Transformer,
        private val categoryTransformer: CategoryTransformer,
        private val lessonTransformer: LessonTransformer,
        private val questionTransformer: QuestionTransformer,
        private val lessonAttemptTransformer: LessonAttemptTransformer,
        private val questionAttemptTransformer: QuestionAttemptTransformer,
        private val deadlineNotificationService: DeadlineNotificationService,
        private val evaluationQuestTransformer: EvaluationQuestTransformer,
        private val evaluationQuestionTransformer: EvaluationQuestionTransformer,
        private val evaluationQuestInstanceTransformer: EvaluationQuestInstanceTransformer,
) {

    // Fixed pool of MAX_THREADS (10) threads; the per-course attempt requests in both attempt
    // syncs are subscribed on it.
    private val networkExecutorService: ExecutorService = Executors.newFixedThreadPool(MAX_THREADS)

    // Rx scheduler obtained from the pool through schedulers, passed to subscribeOn so the attempt
    // requests start on pool threads instead of the caller's thread.
    private val scheduler: Scheduler = schedulers.from(networkExecutorService)

    // Deletes every syncable course, with its audio files, inside one transaction; end() runs in
    // the finally block either way, while setSuccessful is only reached once every delete has
    // returned without throwing.
    fun wipe() {
        transactionManager.begin()
        try {
            for (course in courseService.allSyncable()) {
                deleteCourse(course)
            }
            transactionManager.setSuccessful()
        } finally {
            transactionManager.end()
        }
    }

    // Nothing runs until the returned Observable is subscribed, because downsyncInternal uses
    // Observable.create. Events pass through unchanged; the only side effects are a log line for
    // UserProfileLoaded and deadline notifications built from both the course and status results
    // when CourseStatusesLoaded arrives.
    fun downsync(auth: String): Observable<DownsyncEvent> =
            downsyncInternal(auth)
                    .doOnNext { event ->
                        when (event) {
                            is Started,
                            is CoursesLoaded, is LessonAttemptsLoaded, is EvaluationQuestInstanceAttemptsLoaded -> {
                            }
                            is UserProfileLoaded -> logger.info("User profile updated!")
                            is CourseStatusesLoaded -> deadlineNotificationService.createDeadlineNotifications(
                                    event.courseSyncResult, event.courseStatusSyncResult
                            )
                        }
                    }

    @Throws(TransformationException::class)
    fun syncCourseV1(apiCourse: ApiCourseV1Full) {
        // The legacy payload is transformed with a null argument, and its content is dereferenced
        // with !!, so a V1 course without content throws NullPointerException before
        // syncCourseData runs.
        val course = courseV1Transformer.transform(apiCourse, null)
        val categories = apiCourse.content!!

        // Course V1 doesn't have evaluation quests
        syncCourseData(course, categories, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }

    @Throws(TransformationException::class)
    fun syncCourse(apiCourse: ApiCourseFull) {
        // Any missing content or classContent block turns into empty lists through orEmpty. A
        // course with no class content is therefore stored with no evaluation quests, questions or
        // instances, and any it had before are deleted by the replace steps.
        val course = courseTransformer.transform(apiCourse, null)
        val categories = apiCourse.content?.chapters.orEmpty()
        val evaluationQuests = apiCourse.content?.evaluationQuests.orEmpty()
        val evaluationQuestions = apiCourse.content?.evaluationQuestions.orEmpty()
        val evaluationQuestInstances = apiCourse.content?.evaluationQuestInstances.orEmpty()
        val classEvaluationQuests = apiCourse.classContent?.classEvaluationQuests.orEmpty()
        val classEvaluationQuestions = apiCourse.classContent?.classEvaluationQuestions.orEmpty()
        val classEvaluationQuestInstances = apiCourse.classContent?.classEvaluationQuestInstances.orEmpty()

        syncCourseData(course, categories, evaluationQuests, evaluationQuestions, evaluationQuestInstances,
                classEvaluationQuests, classEvaluationQuestions, classEvaluationQuestInstances)
    }

    // Replaces all local content of one course. Order matters because each later step looks up
    // keys produced by an earlier save: the course is saved first, then chapters, then lessons,
    // then lesson class statuses, tags and questions, then class evaluation quests, then questions
    // and instances that point at those quests. Each replace step deletes the course's old rows
    // and saves the new ones. The saved copies are then matched back to their API objects by
    // remote id through associateBy and getValue, and getValue throws if a saved item cannot be
    // found.
    private fun syncCourseData(
            course: Course,
            apiCategories: List<ApiCategory>,
            apiEvaluationQuests: List<ApiEvaluationQuest>,
            apiEvaluationQuestions: List<ApiEvaluationQuestion>,
            apiEvaluationQuestInstances: List<ApiEvaluationQuestInstance>,
            apiClassEvaluationQuests: List<ApiFlatClassEvaluationQuest>,
            apiClassEvaluationQuestions: List<ApiFlatClassEvaluationQuestion>,
            apiClassEvaluationQuestInstances: List<ApiFlatClassEvaluationQuestInstance>,
    ) {
        // reuse the id of the old course and wipe its audio files
        courseService.findByRemoteId(course.remoteId)?.let {
            // The existing local id is copied onto the fresh course before save, so the saved
            // course carries the old id. The old course's audio files are deleted now because its
            // questions are about to be replaced.
            course.id = it.id
            wipeAudioFilesInCourse(it.id!!)
        }

        val localCourse = courseService.save(course)
        // Pairs each API chapter with its transformed, still unsaved category, using the course
        // key as the argument; getSeconds extracts the categories for saving.
        val chapterRemoteCoursePairs = TransformationUtil.transformToPairs(apiCategories, localCourse.key, categoryTransformer)
        val localChapters = replaceLocalCategories(localCourse, TransformationUtil.getSeconds(chapterRemoteCoursePairs))
                .associateBy { it.remoteId }
        // Re-points each API chapter at its saved copy. If two chapters share a remoteId,
        // associateBy keeps the last saved one, so both API chapters map to it.
        val chapterRemoteChapterPairs = chapterRemoteCoursePairs.map { (apiChapter, localChapter) ->
            apiChapter to localChapters.getValue(localChapter.remoteId)
        }

        // Lessons are transformed per chapter with the saved chapter as the argument, which is
        // where each lesson key gets the categoryKey used in the lookup below.
        val questRemoteChapterPairs = chapterRemoteChapterPairs.flatMap { (apiChapter, localChapter) ->
            TransformationUtil.transformToPairs(apiChapter.content, localChapter, lessonTransformer)
        }
        // The lookup key is the pair (chapter remote id, lesson remote id), so lessons with the
        // same remote id in different chapters, for example (1, 3) and (2, 3), stay distinct.
        val localQuests = replaceLocalLessons(localCourse, TransformationUtil.getSeconds(questRemoteChapterPairs))
                .associateBy { it.key.categoryKey.remoteId to it.key.remoteId }
        val questRemoteQuestPairs = questRemoteChapterPairs.map { (apiQuest, localQuest) ->
            return@map apiQuest to localQuests.getValue(localQuest.key.categoryKey.remoteId to localQuest.key.remoteId)
        }

        // Both use the saved lesson keys, so they must follow replaceLocalLessons; statusSync
        // later overwrites these class statuses with the server's values.
        createClassStatuses(questRemoteQuestPairs)
        createTags(questRemoteQuestPairs)

        // Gathers the questions of every lesson into one list. A lesson with null content adds
        // none, and a question that fails to transform is dropped inside transformQuestions
        // instead of aborting the course. Each entry is keyed by a null id, the question's remote
        // id and the saved lesson key.
        val parsedQuestions = questRemoteQuestPairs.fold(ArrayList<LocalQuestion<Question>>()) { acc, (apiLesson, lesson) ->
            apiLesson.content
                    ?.apply { acc += transformQuestions(this, lesson).map { LocalQuestion(LocalQuestion.Key(null, it.remoteId, lesson.key), it) } }
            acc
        }
        // All questions of the course are replaced in one delete and one save, after every lesson
        // has been saved.
        replaceLocalQuestions(localCourse, parsedQuestions)

        // Class evaluation quests reference shared definitions by evaluationQuestId. Each one is
        // transformed with its definition and the course key. getValue throws if a class quest
        // names an id that is absent from apiEvaluationQuests, which aborts the rest of the course
        // sync.
        val evaluationQuestRemoteClassEvaluationQuestPairs = run {
            val evaluationQuests = apiEvaluationQuests.associateBy { it.id }
            val classEvaluationQuestRemoteClassEvaluationQuestPairs =
                    TransformationUtil.transformToPairsWithDynamicArgs(
                            apiClassEvaluationQuests, { quest ->
                        val evaluationQuest = evaluationQuests.getValue(quest.evaluationQuestId)
                        EvaluationQuestTransformer.Args(evaluationQuest, localCourse.key)
                    }, evaluationQuestTransformer)
            val classEvaluationQuests = replaceLocalEvaluationQuests(localCourse, TransformationUtil.getSeconds(classEvaluationQuestRemoteClassEvaluationQuestPairs))
                    .associateBy { it.remoteId }
            classEvaluationQuestRemoteClassEvaluationQuestPairs.map { (remote, local) ->
                val classEvaluationQuest = classEvaluationQuests.getValue(local.remoteId)
                remote to classEvaluationQuest
            }
        }
        // Each class evaluation question needs its definition and the key of the saved class quest
        // it belongs to, found by classEvaluationQuestId among the quests saved just above, so
        // this block must follow the quest block.
        val evaluationQuestionRemoteClassEvaluationQuestionPairs = run {
            val evaluationQuestions = apiEvaluationQuestions.associateBy { it.id }
            val quests = evaluationQuestRemoteClassEvaluationQuestPairs.map { (_, quest) -> quest.remoteId to quest.key }.toMap()
            val evaluationQuestionRemoteClassEvaluationQuestionPairs =
                    TransformationUtil.transformToPairsWithDynamicArgs(
                            apiClassEvaluationQuestions, { question ->
                        val evaluationQuestion = evaluationQuestions.getValue(question.evaluationQuestionId)
                        val questKey = quests.getValue(question.classEvaluationQuestId)
                        EvaluationQuestionTransformer.Args(evaluationQuestion, questKey)
                    }, evaluationQuestionTransformer)
            val classEvaluationQuestions = replaceLocalEvaluationQuestions(localCourse, TransformationUtil.getSeconds(evaluationQuestionRemoteClassEvaluationQuestionPairs))
                    .associateBy { it.remoteId }
            evaluationQuestionRemoteClassEvaluationQuestionPairs.map { (remote, local) ->
                val classEvaluationQuestion = classEvaluationQuestions.getValue(local.remoteId)
                remote to classEvaluationQuestion
            }
        }
        // Each instance is tied to a saved class quest and to a chapter. The chapter is found by
        // converting classChapterNumber to Long and matching it against chapter remote ids. For
        // example, classChapterNumber 2 selects the saved chapter whose remoteId is 2L. A missing
        // definition, quest or chapter throws from getValue.
        val evaluationQuestInstanceRemoteClassEvaluationQuestInstancePairs = run {
            val evaluationQuestInstances = apiEvaluationQuestInstances.associateBy { it.id }
            val quests = evaluationQuestRemoteClassEvaluationQuestPairs.map { (_, quest) -> quest.remoteId to quest.key }.toMap()
            val chapters = chapterRemoteChapterPairs.map { (_, chapter) -> chapter.remoteId to chapter.key }.toMap()
            val evaluationQuestInstanceRemoteClassEvaluationQuestInstancePairs =
                    TransformationUtil.transformToPairsWithDynamicArgs(
                            apiClassEvaluationQuestInstances, { instance ->
                        val evaluationQuestInstance = evaluationQuestInstances.getValue(instance.evaluationQuestInstanceId)
                        val questKey = quests.getValue(instance.classEvaluationQuestId)
                        val chapterKey = chapters.getValue(instance.classChapterNumber.toLong())
                        EvaluationQuestInstanceTransformer.Args(evaluationQuestInstance, questKey, chapterKey)
                    }, evaluationQuestInstanceTransformer)
            val classEvaluationQuestInstances = replaceLocalEvaluationQuestInstances(localCourse, TransformationUtil.getSeconds(evaluationQuestInstanceRemoteClassEvaluationQuestInstancePairs))
                    .associateBy { it.remoteId }
            evaluationQuestInstanceRemoteClassEvaluationQuestInstancePairs.map { (remote, local) ->
                val classEvaluationQuestInstance = classEvaluationQuestInstances.getValue(local.remoteId)
                remote to classEvaluationQuestInstance
            }
        }

        // Each saved instance gets a fresh class status; statusSync later applies the server's
        // locked flags to it.
        createEvaluationQuestInstanceClassStatuses(evaluationQuestInstanceRemoteClassEvaluationQuestInstancePairs)
    }

    // Runs the whole sync synchronously on whatever thread subscribes. The order is fixed:
    // Started, the user profile, the course sync, then the status and attempt sync, which receives
    // the course result so CourseStatusesLoaded can carry both results. Any exception stops the
    // remaining steps, is printed and is delivered as onError. Otherwise onComplete follows the
    // last event.
    private fun downsyncInternal(auth: String): Observable<DownsyncEvent> =
            Observable.create { subscriber ->
                fun onEvent(event: DownsyncEvent) {
                    SyncUtil.onNext(subscriber, event)
                }

                try {
                    onEvent(Started)
                    // UserProfileLoaded is emitted from fetchUserData's callback rather than
                    // directly in this sequence.
                    accountService.fetchUserData { onEvent(UserProfileLoaded) }
                    statusSyncWithProgress(
                            auth,
                            courseSyncWithProgress(auth) { onEvent(it) },
                            { onEvent(it) })
                    SyncUtil.onComplete(subscriber)
                } catch (e: Exception) {
                    e.printStackTrace()
                    SyncUtil.onError(subscriber, e)
                }
            }

    // Runs courseSync inside SyncUtil.inTx and emits CoursesLoaded before handing the same result
    // to the status phase.
    private fun courseSyncWithProgress(auth: String, onEvent: (DownsyncEvent) -> Unit): CourseSyncResult =
            SyncUtil.inTx(transactionManager) {
                val downSyncResult = courseSync(auth)
                onEvent(CoursesLoaded(downSyncResult))
                downSyncResult
            }

    // Buckets the server's actions by classCourseId, deletes first, then downloads and rebuilds
    // the created and updated courses one at a time. The result lists deleted, updated and created
    // ids in that argument order. A null syncAction throws NullPointerException from !!.
    private fun courseSync(auth: String): CourseSyncResult {
        val courseSyncRequest = createApiChangeRequest()
        logger.debug("Requesting changes for: $courseSyncRequest")
        transactionManager.yield()

        // Blocking fetch of the change list through RetrofitUtil.get; the request contains every
        // syncable course's remote id and version.
        val courseUpdates = RetrofitUtil.get(apiChangeService.getChanges(auth, courseSyncRequest))
        logger.debug("Got changes: $courseUpdates")

        val createUpdates = mutableListOf<Long>()
        val updateUpdates = mutableListOf<Long>()
        val deleteUpdates = mutableListOf<Long>()
        val keepUpdates = mutableListOf<Long>()

        // Example: updates (5, CREATE), (7, DELETE) and (9, UPDATE) give createUpdates [5],
        // deleteUpdates [7] and updateUpdates [9]. The when covers all four actions.
        courseUpdates.forEach { update ->
            when (update.syncAction!!) {
                ApiCourseUpdate.ApiSyncAction.CREATE -> createUpdates.add(update.classCourseId)
                ApiCourseUpdate.ApiSyncAction.UPDATE -> updateUpdates.add(update.classCourseId)
                ApiCourseUpdate.ApiSyncAction.DELETE -> deleteUpdates.add(update.classCourseId)
                ApiCourseUpdate.ApiSyncAction.KEEP -> keepUpdates.add(update.classCourseId)
            }
        }

        // Deletes run before any download. Each id must match a local course, or
        // deleteCourse(Long) throws from !!.
        deleteUpdates.forEach { deleteCourse(it) }

        transactionManager.yield()

        // Created ids come first, then updated ones, each in server order. The trace index is
        // zero-based, so the last of three courses logs (2/3).
        val createOrUpdates = createUpdates + updateUpdates
        createOrUpdates.forEachIndexed { index, courseId ->
            val tPre = DateTime.now()
            // Each course is fetched with the constant ARCHIVED_SKIP_CONTENT flag. tPre, tPost and
            // tPostLoad split the trace timing into download plus deserialization, and
            // persistence.
            val apiCourse = RetrofitUtil.get(apiCourseService.getCourse(auth, courseId, ARCHIVED_SKIP_CONTENT))
            val tPost = DateTime.now()
            logger.trace("Download & deserialization: ${Period(tPre, tPost).toString(PeriodFormat.getDefault())}")
            // syncCourse replaces the course's local content, so a course listed under UPDATE is
            // rebuilt from scratch, not patched.
            syncCourse(apiCourse)
            transactionManager.yield()
            val tPostLoad = DateTime.now()
            logger.trace("Persistence: ${Period(tPost, tPostLoad).toString(PeriodFormat.getDefault())}")
            logger.trace("Loaded ${apiCourse.id} ($index/${createOrUpdates.size})")
        }

        return CourseSyncResult(deleteUpdates, updateUpdates, createUpdates)
    }

    // One new class status per lesson, built with an absent deadline and a false flag and saved in
    // a single batch call.
    private fun createClassStatuses(lessonPairs: List<Pair<ApiLesson, Lesson>>) {
        lessonClassStatusDAO.save(lessonPairs.map { (_, quest) -> LessonClassStatus(LessonClassStatus.Key(null), quest.key, Maybe.absent(), false) })
    }

    // One new class status per saved evaluation quest instance, built with a false flag and saved
    // in a single batch call.
    private fun createEvaluationQuestInstanceClassStatuses(evaluationQuestInstancePairs: List<Pair<ApiFlatClassEvaluationQuestInstance, EvaluationQuestInstance>>) {
        evaluationQuestInstanceClassStatusDAO.save(evaluationQuestInstancePairs.map { (_, evaluationQuestInstance) ->
            EvaluationQuestInstanceClassStatus(EvaluationQuestInstanceClassStatus.Key(null), evaluationQuestInstance.key, false)
        })
    }

    // Each API tag becomes a LessonTag carrying only its type and the lesson key. Lessons with
    // null tags add none, and all tags of the course are saved in one call.
    private fun createTags(lessonPairs: List<Pair<ApiLesson, Lesson>>) {
        val tags = lessonPairs.flatMap { (questRemote, localQuest) ->
            questRemote.tags.orEmpty().map { LessonTag(LessonTag.Key(null), it.type, localQuest.key) }
        }
        lessonTagDAO.save(tags)
    }


    // Status sync, lesson attempt sync and evaluation quest instance attempt sync share one
    // SyncUtil.inTx block, each followed by its progress event. A failure in one step skips the
    // later steps and their events.
    private fun statusSyncWithProgress(auth: String, result: CourseSyncResult, onEvent: (DownsyncEvent) -> Unit) {
        SyncUtil.inTx(transactionManager) {
            val statusResult = statusSync(auth)
            onEvent(CourseStatusesLoaded(result, statusResult))
            syncSignificantAttempts(auth)
            onEvent(LessonAttemptsLoaded)
            syncEvaluationQuestInstanceAttempts(auth)
            onEvent(EvaluationQuestInstanceAttemptsLoaded)
        }
    }

    @Throws(IOException::class, HttpException::class)
    private fun statusSync(auth: String): CourseStatusSyncResult {
        logger.debug("Syncing status")
        // For an archived course the class status request is skipped and null is emitted instead.
        // That later yields classActive and hasUnlimitedTicket as false and no quest or instance
        // statuses for that course.
        val observables = courseService.allSyncable().map { course ->
            apiCourseService.getStudentStatus(auth, course.remoteId).flatMap { status ->
                (if (!status.archived)
                    apiCourseService.getClassStatus(auth, course.remoteId)
                else
                    Observable.just(null))
                        .map { Triple(course, status, it) }
            }
        }
        // zipSame combines the per-course requests into one list; toBlocking().first() blocks this
        // thread until it arrives, and an error from the combined request is thrown here.
        val observable = RxUtil.zipSame(observables) { ArrayList(it) }
        transactionManager.yield()
        val statusSyncResults = observable.toBlocking().first()

        // Insertion-ordered maps keep the save order equal to the server order; a repeated key
        // keeps only the last computed pair.
        val computedCourseStatuses = LinkedHashMap<Course.Key, Pair<CourseStatus, CourseStatus>>()
        val computedLessonClassStatuses = LinkedHashMap<Lesson.Key, Pair<LessonClassStatus, LessonClassStatus>>()
        val computedEvaluationQuestInstanceClassStatuses = LinkedHashMap<Any, Pair<EvaluationQuestInstanceClassStatus, EvaluationQuestInstanceClassStatus>>()
        for ((localCourse, courseStudentStatus, courseClassStatus) in statusSyncResults) {
            transactionManager.yield()
            val courseStatus = courseService.getCourseStatus(localCourse.key)
            // classActive and hasUnlimitedTicket are true only when a class status exists and the
            // server sends true; archived always comes from the student status.
            val newCourseStatus = courseStatus
                    .withArchived(courseStudentStatus.archived)
                    .withClassActive(courseClassStatus?.classActive == true)
                    .withHasUnlimitedTicket(courseClassStatus?.hasUnlimitedTicket == true)
            computedCourseStatuses[localCourse.key] = courseStatus to newCourseStatus

            for (classStatus in courseClassStatus?.classQuestStatuses.orEmpty()) {
                // Lessons are matched by local course id, chapter number and quest number. A
                // server status for a lesson that is not stored locally is logged and skipped.
                val localQuest = lessonService.findByCourseAndChapterAndRemoteId(localCourse.id!!, classStatus.chapterNumber.toLong(), classStatus.questNumber.toLong()).orNull()

                if (localQuest != null) {
                    // A lesson with no stored class status falls back to the service default, so
                    // it still gets an old/new pair. getDefaultClassStatus is evaluated as a plain
                    // argument even when a stored status exists.
                    val localClassStatus = lessonClassStatusDAO.findByParentId(localQuest.id!!).orElse(lessonService.getDefaultClassStatus(localQuest.key))
                    val deadline = Maybe.ofNullable(classStatus.deadline)
                    // Only the locked flag and the deadline are replaced. A null server deadline
                    // becomes absent, which clears any earlier deadline.
                    val newClassStatus = localClassStatus.withLocked(classStatus.locked).withDeadline(deadline)
                    computedLessonClassStatuses[localQuest.key] = localClassStatus to newClassStatus
                } else {
                    logger.warn("Class status with no matching local lesson: (${localCourse.id}/${classStatus.chapterNumber}/${classStatus.questNumber})")
                }
            }

            for (classEvaluationQuestInstanceStatus in courseClassStatus?.classEvaluationQuestInstanceStatuses.orEmpty()) {
                // Instances are matched by their remote id alone, without scoping to the current
                // course; unmatched statuses are logged and skipped.
                val localEvaluationQuestInstance = evaluationQuestInstanceService.findByRemoteId(classEvaluationQuestInstanceStatus.classEvaluationQuestInstanceId)
                if (localEvaluationQuestInstance != null) {
                    val localClassStatus = evaluationQuestInstanceService.getClassStatus(localEvaluationQuestInstance.key)
                    val newClassStatus = localClassStatus.withLocked(classEvaluationQuestInstanceStatus.locked)
                    computedEvaluationQuestInstanceClassStatuses[localEvaluationQuestInstance.key] = localClassStatus to newClassStatus
                } else {
                    logger.warn("Class status with no matching local evaluation quest instance: (${localCourse.id}/${classEvaluationQuestInstanceStatus.classEvaluationQuestInstanceId})")
                }
            }

        }

        logger.debug("Saving statuses")
        transactionManager.yield()

        // Save the statuses one by one
        computedCourseStatuses.values.forEach {
            val (_, newCourseStatus) = it
            courseService.updateCourseStatus(newCourseStatus)
            transactionManager.yield()
        }

        transactionManager.yield()

        computedLessonClassStatuses.values.forEach {
            val (_, newClassStatus) = it
            lessonClassStatusDAO.save(newClassStatus)
            transactionManager.yield()
        }

        transactionManager.yield()

        computedEvaluationQuestInstanceClassStatuses.values.forEach {
            val (_, newClassStatus) = it
            evaluationQuestInstanceClassStatusDAO.save(newClassStatus)
            transactionManager.yield()
        }

        // Deadlines are compared as instants, so the same moment in two time zones counts as
        // unchanged. For example, an absent old deadline and a new 10:00 deadline give an entry
        // with old null and new 10:00, while two absent deadlines give none.
        val computedQuestDeadlineStatuses = computedLessonClassStatuses.values.mapNotNull { (old, new) ->
            val oldDeadline = old.deadline.orNull()?.toInstant()
            val newDeadline = new.deadline.orNull()?.toInstant()

            if (oldDeadline != newDeadline) {
                new.lessonKey to UpdatedValue(old.deadline.orNull(), new.deadline.orNull())
            } else {
                null
            }
        }.toMap()


        logger.debug("Status sync done")
        return CourseStatusSyncResult(lessonToUpdatedDeadline = computedQuestDeadlineStatuses)
    }

    @Throws(TransformationException::class, IOException::class)
    private fun syncEvaluationQuestInstanceAttempts(auth: String) {
        val courses = courseService.allSyncable()
        transactionManager.yield()
        val observables = courses.map {
            apiEvaluationQuestInstanceAttemptService.getRelevant(auth, it.remoteId)
        }

        // Synchronized lists, because the callbacks of several requests may run on different pool
        // threads at the same time.
        val errors = Collections.synchronizedList(ArrayList<Throwable>())
        // One count per course. With no syncable courses the count is 0, await returns at once and
        // an empty list is saved.
        val countDownLatch = CountDownLatch(observables.size)
        val remoteAttempts = Collections.synchronizedList(ArrayList<ApiEvaluationQuestInstanceAttempt>())

        for (observable in observables) {
            // Explicitly force observables to subscribe on a thread from our thread pool
            observable
                    .subscribeOn(scheduler)
                    .logErrors()
                    .subscribe(
                            remoteAttempts::addAll,
                            {
                                if (it is HttpException) {
                                    when (it.code()) {
                                        HttpErrors.NOT_FOUND, HttpErrors.FORBIDDEN -> {
                                            // not found or forbidden, nothing to sync
                                        }
                                        else -> {
                                            logger.error("Unexpected attempt sync error", it)
                                            errors.add(it)
                                        }
                                    }
                                } else {
                                    logger.error("Unexpected attempt sync error", it)
                                    errors.add(it)
                                }
                                // Counting down after recording the error keeps await from
                                // returning before errors holds it.
                                countDownLatch.countDown()
                            },
                            { countDownLatch.countDown() }
                    )
        }

        try {
            // Interruption is turned into IOException, with the InterruptedException kept as the
            // cause.
            countDownLatch.await()
        } catch (e: InterruptedException) {
            throw IOException("Interrupted during downsync", e)
        }

        if (!errors.isEmpty()) {
            throw IOException(errors[0])
        }

        // Reached only after every request has ended without an unexpected error.
        saveRemoteEvaluationQuestInstanceAttempts(remoteAttempts)
    }

    @Throws(TransformationException::class)
    private fun saveRemoteEvaluationQuestInstanceAttempts(attempts: List<ApiEvaluationQuestInstanceAttempt>) {
        // Attempts are saved one at a time in collection order; an exception from one attempt
        // stops the loop at that attempt.
        for (attempt in attempts) {
            saveRemoteEvaluationQuestInstanceAttempt(attempt)
        }
    }

    @Throws(TransformationException::class, IOException::class)
    private fun syncSignificantAttempts(auth: String) {
        val courses = courseService.allSyncable()
        transactionManager.yield()
        val observables = courses
                .map { apiLessonAttemptService.getRelevant(auth, it.remoteId) }

        val errors = Collections.synchronizedList(ArrayList<Throwable>())
        val countDownLatch = CountDownLatch(observables.size)
        val remoteAttempts = Collections.synchronizedList(ArrayList<ApiLessonAttemptWrapper>())

        for (observable in observables) {
            // Explicitly force observables to subscribe on a thread from our thread pool
            observable
                    .subscribeOn(scheduler)
                    .logErrors()
                    .subscribe(object : Subscriber<List<ApiLessonAttemptWrapper>>() {
                        override fun onNext(wrappers: List<ApiLessonAttemptWrapper>) {
                            remoteAttempts.addAll(wrappers)
                        }

                        override fun onError(e: Throwable) {
                            // Same rule as the when in the evaluation attempt sync: only an
                            // HttpException with 404 or 403 is ignored. For example, a 500
                            // response or a plain IOException is logged and recorded.
                            if (e !is HttpException || (e.code() != HttpErrors.NOT_FOUND && e.code() != HttpErrors.FORBIDDEN)) {
                                logger.error("Unexpected attempt sync error", e)
                                errors.add(e)
                            }
                            countDownLatch.countDown()
                        }

                        override fun onCompleted() {
                            countDownLatch.countDown()
                        }
                    })
        }

        try {
            countDownLatch.await()
        } catch (e: InterruptedException) {
            throw IOException("Interrupted during downsync", e)
        }

        if (!errors.isEmpty()) {
            throw IOException(errors[0])
        }

        saveRemoteAttempts(remoteAttempts)
    }

    @Throws(TransformationException::class)
    private fun saveRemoteAttempts(attempts: List<ApiLessonAttemptWrapper>) {
        for (attempt in attempts) {
            attempt.first?.let { saveRemoteAttempt(it) { firstAttempt.orNull() } }
            attempt.levelUp?.let { saveRemoteAttempt(it) { latestStateChangedAttempt.orNull() } }
            attempt.last?.let { saveRemoteAttempt(it) { lastAttempt.orNull() } }
        }
    }

    // Builds the remote lesson key from the lesson, chapter and course remote ids, which every
    // question transform receives. A question that throws TransformationException is reported to
    // analytics, logged and left out, so one bad question only shortens the list.
    private fun transformQuestions(questions: Collection<ApiQuestion>, lesson: Lesson): List<Question> {
        val localRemoteLessonKey = Question.RemoteLessonKey(lesson.remoteId, lesson.key.categoryKey.remoteId, lesson.key.categoryKey.courseKey.remoteId)
        val transformerArgs = QuestionTransformer.Args(localRemoteLessonKey)
        val transformedQuestions = mutableListOf<Question>()
        for (question in questions) {
            try {
                transformedQuestions += questionTransformer.transform(question, transformerArgs)
            } catch (e: TransformationException) {
                analytics.logException(e)
                logger.error("Could not transform question", e)
            }

        }
        return transformedQuestions
    }

    // Deletes every chapter whose parent is the course, then saves the new list and returns the
    // saved copies that the caller re-keys by remote id. course.id is dereferenced with !!, so it
    // must be the saved course.
    private fun replaceLocalCategories(course: Course,
                                       categories: List<Category>): List<Category> {
        //delete old chapters for course
        categoryService.delete(categoryService.findByParentId(course.id!!))
        //create new chapters
        return categoryService.save(categories)
    }

    // Same delete-then-save pattern; the old lessons are found by course id.
    private fun replaceLocalLessons(course: Course,
                                    lessons: List<Lesson>): List<Lesson> {
        //delete old lessons for course
        lessonService.delete(lessonService.findByCourseId(course.id!!))
        //create new lessons
        return lessonService.save(lessons)
    }

    // Old questions are found by course id, so questions of lessons that no longer exist are
    // removed too.
    private fun replaceLocalQuestions(course: Course, questions: List<LocalQuestion<Question>>): List<LocalQuestion<out Question>> {
        localQuestionService.delete(localQuestionService.findByCourseId(course.id!!))
        return localQuestionService.save(questions)
    }

    // Old evaluation quests, questions and instances below are all found by the course id as
    // parent.
    private fun replaceLocalEvaluationQuests(course: Course, evaluationQuests: List<EvaluationQuest>): List<EvaluationQuest> {
        evaluationQuestService.delete(evaluationQuestService.findByParentId(course.id!!))
        return evaluationQuestService.save(evaluationQuests)
    }

    private fun replaceLocalEvaluationQuestions(course: Course, evaluationQuestions: List<EvaluationQuestion>): List<EvaluationQuestion> {
        evaluationQuestionService.delete(evaluationQuestionService.findByParentId(course.id!!))
        return evaluationQuestionService.save(evaluationQuestions)
    }

    private fun replaceLocalEvaluationQuestInstances(course: Course, evaluationQuestInstances: List<EvaluationQuestInstance>): List<EvaluationQuestInstance> {
        evaluationQuestInstanceService.delete(evaluationQuestInstanceService.findByParentId(course.id!!))
        return evaluationQuestInstanceService.save(evaluationQuestInstances)
    }

    @Throws(TransformationException::class)
    private fun saveRemoteEvaluationQuestInstanceAttempt(apiAttempt: ApiEvaluationQuestInstanceAttempt) {
        val quest = evaluationQuestInstanceService.findByRemoteId(apiAttempt.classEvaluationQuestInstanceId)!!
        if (evaluationQuestInstanceAttemptService.findByRemoteId(apiAttempt.id) != null) {
            logger.trace("Ignoring attempt because one with equal id already exists")
            return
        }

        evaluationQuestInstanceAttemptService.findByEvaluationQuestInstanceId(quest.id!!)?.let {
            evaluationQuestInstanceAttemptService.delete(it)
        }

        // Stored as already synced and tagged with the current account identifier. DateTime.parse
        // throws IllegalArgumentException if the timestamp string is malformed.
        val attempt = EvaluationQuestInstanceAttempt(
                EvaluationQuestInstanceAttempt.Key(null, remoteId = apiAttempt.id),
                timestamp = DateTime.parse(apiAttempt.timestamp),
                isSynced = true,
                userTag = accountService.identifier,
                evaluationQuestInstanceKey = quest.key
        ).let(evaluationQuestInstanceAttemptService::save)

        // Answers whose evaluation question is not stored locally are logged and dropped. The rest
        // are keyed by the saved attempt and the question, and saved in one call.
        apiAttempt.questionAttempts.mapNotNull questionAttempts@{ apiQuestionAttempt ->
            val question = evaluationQuestionService.findByRemoteId(apiQuestionAttempt.classEvaluationQuestionId)
            if (question == null) {
                logger.error("Evaluation question (${attempt.remoteId}/${apiQuestionAttempt.classEvaluationQuestionId}) for attempt doesn't exist")
                return@questionAttempts null
            }

            EvaluationQuestionAttempt(
                    key = EvaluationQuestionAttempt.Key(
                            id = null,
                            evaluationQuestInstanceAttemptKey = attempt.key,
                            evaluationQuestionKey = question.key,
                    ),
                    answer = apiQuestionAttempt.answer,
            )
        }.let(evaluationQuestionAttemptDAO::save)
    }

    @Throws(TransformationException::class)
    private fun saveRemoteAttempt(apiAttempt: ApiLessonAttempt, getCorresponding: LessonStudentStatus.() -> LessonAttempt?) {
        val course = courseService.findByRemoteId(apiAttempt.courseId)!!
        val category = categoryService.findByParentAndRemoteId(course.id!!, apiAttempt.chapterNumber).orNull() ?: return
        val quest = lessonService.findByParentAndRemoteId(category.id!!, apiAttempt.questNumber).orNull() ?: return
        val status = lessonAttemptService.getStudentStatus(quest.id!!)
        val attempt = lessonAttemptTransformer.transform(apiAttempt, LessonAttemptTransformer.Args(quest.key, accountService.identifier))

        // Ignore duplicates
        status.getCorresponding()?.let {
            // Duplicates are detected by timestamp alone, compared in UTC. For example,
            // 12:00+02:00 and 10:00Z are the same instant, so the new attempt is ignored.
            if (it.timestamp.toDateTime(DateTimeZone.UTC).isEqual(attempt.timestamp.toDateTime(DateTimeZone.UTC))) {
                logger.trace("Ignoring attempt because one with equal timestamp already exists")
                return
            }
        }

        // The lesson attempt is saved first so its key can link the question attempts. A question
        // attempt whose local question, looked up by lesson id and question number, is missing is
        // logged and dropped.
        val savedAttempt = lessonAttemptService.save(attempt)
        val questionAttempts: List<QuestionAttempt> = apiAttempt.questionAttempts.mapNotNull questionAttempts@{ questionAttempt ->
            val localQuestion = localQuestionService.findByParentAndRemoteId(quest.id!!, questionAttempt.number).orNull()
            if (localQuestion != null) {
                return@questionAttempts questionAttemptTransformer.transform(questionAttempt, localQuestion.key to savedAttempt.key)
            } else {
                logger.error("Question (${apiAttempt.courseId}/${apiAttempt.chapterNumber}/${apiAttempt.questNumber}/${questionAttempt.number}) for attempt doesn't exist")
            }
            null
        }
        questionAttemptDAO.save(questionAttempts)
    }

    // Used for server DELETE actions; the course must exist locally or !! throws.
    private fun deleteCourse(remoteId: Long) = deleteCourse(courseService.findByRemoteId(remoteId)!!)

    private fun deleteCourse(course: Course) {
        //delete old course
        wipeAudioFilesInCourse(course.id!!)
        courseService.delete(course)
    }

    private fun wipeAudioFilesInCourse(courseId: Long) {
        // Only questions that have an audio URL trigger a file deletion; the question rows
        // themselves are not touched here.
        questionDAO.allInCourse(courseId).forEach { question ->
            question.question.audioUrl.orNull()?.let {
                audioStorageService.deleteAudioFile(it)
            }
        }
    }

    // Maps each syncable course's remote id to its stored version. This map is the whole change
    // request, so an empty map is sent when no course is stored.
    private fun createApiChangeRequest() = courseService
            .allSyncable()
            .associate { it.remoteId to it.version }

    companion object {
        const val ARCHIVED_SKIP_CONTENT = true

        val logger = LoggerFactory.getLogger(DownsyncService::class.java)

        /**
         * Size of the fixed network pool used for the parallel attempt requests.
         */
        private const val MAX_THREADS = 10

        /**
         * Forwards an event to SyncUtil.onNext, the same call that the local onEvent in
         * downsyncInternal makes.
         */
        fun downsyncInternalOnEvent(subscriber: Subscriber<in DownsyncEvent>, event: DownsyncEvent) {
            SyncUtil.onNext(subscriber, event)
        }
    }
}

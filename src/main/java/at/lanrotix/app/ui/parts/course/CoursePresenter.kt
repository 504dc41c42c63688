/*
 * Drives a course screen: it loads one course and its categorised lessons and evaluation quest
 * instances on the io scheduler, hands them to the view on the main thread, and sends user actions
 * to services. `loadCourse` stores `courseId`, which `getEntries`, the banner check and the reload
 * after a successful sync all read, so it should run before those paths are used. `onResume` and
 * `onPause` add and remove the presenter on `syncBus`, and sync state events then drive the
 * refresh indicator, reloads and exits. Rx chains are bound until `PresenterEvent.DETACH`.
 */
package at.lanrotix.app.ui.parts.course

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.entity.ui.UIEvaluationQuestInstance
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.DownsyncEvent
import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.service.entity.SyncEvent
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.CategoryService
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.service.local.UICourseService
import at.lanrotix.app.service.local.UIEvaluationQuestInstanceService
import at.lanrotix.app.service.local.UILessonService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.mosby.BasePresenter
import at.lanrotix.app.ui.mosby.PresenterEvent
import at.lanrotix.app.ui.util.MissingEntityException
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.data.Maybe

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable

class CoursePresenter(
        private val courseService: UICourseService,
        private val categoryService: CategoryService,
        private val uiLessonService: UILessonService,
        private val uiEvaluationQuestInstanceService: UIEvaluationQuestInstanceService,
        private val lessonAttemptService: LessonAttemptService,
        private val analytics: Analytics,
        private val versionManager: VersionManager,
        private val schedulers: Schedulers,
        private val eventFacade: EventFacade,
        private val accountService: AccountService,
        private val syncBus: EventBus,
        private val externalCourseService: ExternalCourseService
) : BasePresenter<CourseView>() {

    companion object {
        private val logger = LoggerFactory.getLogger(CoursePresenter::class.java)
    }

    /**
     * Must be paired with onPause. Because the subscriber is sticky, EventBus delivers the latest
     * posted SyncStateEvent right after registering.
     */
    fun onResume() {
        syncBus.register(this)
    }

    fun onPause() {
        syncBus.unregister(this)
    }

    /**
     * Stays 0 until loadCourse sets it, so a reload after a successful sync or a banner check
     * before then queries course id 0.
     */
    private var courseId: Long = 0

    /**
     * Checks run in order, and the first match wins: a lesson that is both demo-locked and
     * teacher-locked shows the demo message. Readiness is only checked when checkReadyToRepeat is
     * true.
     */
    fun onLessonStart(lesson: UILesson, checkReadyToRepeat: Boolean) {
        when {
            lesson.isDemoLocked -> view!!.showLessonNotInDemo(lesson)
            lesson.classStatus.isLocked -> view!!.showLessonLockedByTeacher(lesson)
            checkReadyToRepeat && !lesson.studentStatus.isReadyToRepeat -> view!!.showLessonNotReady(lesson)
            else -> view!!.showLesson(lesson)
        }
    }

    /**
     * Records the reset attempt locally first, then pushes it to the server with an upsync rather
     * than a full sync.
     */
    fun resetLesson(lesson: UILesson) {
        lessonAttemptService.createResetAttempt(lesson.lesson)
        upsync()
    }

    /**
     * A teacher lock wins even over a finished instance. A non-null collectedNuts value sends the
     * user to the result instead of starting the instance again.
     */
    fun onEvaluationQuestInstanceStart(instance: UIEvaluationQuestInstance) {
        when {
            instance.classStatus.isLocked -> view!!.showEvaluationQuestInstanceLockedByTeacher(instance)
            instance.collectedNuts != null -> view!!.showEvaluationQuestInstanceResult(instance)
            else -> view!!.showEvaluationQuestInstance(instance)
        }
    }

    fun onLessonInfo(lesson: UILesson) {
        view!!.showLessonInfo(lesson)
    }

    /**
     * Needed because loadCourse dereferences view with !! right away and would throw without an
     * attached view.
     */
    fun loadCourseIfViewLoaded(courseId: Long) {
        if (view != null) {
            loadCourse(courseId)
        }
    }

    /**
     * Runs synchronously on the caller's thread and throws MissingEntityException when the id is
     * unknown.
     */
    fun getCourseTitleSubtitle(courseId: Long): Pair<String, String> {
        val course = courseService.findById(courseId).orElseThrow { MissingEntityException("Course with id $courseId missing") }
        return Pair(course.title, course.publisher)
    }

    fun loadCourse(courseId: Long) {
        this.courseId = courseId
        view!!.showLoading()
        // The defer call postpones the lookups until subscription, so the database reads happen on
        // the io scheduler rather than on the calling thread.
        val observable = Observable.defer<Pair<UICourse, Map<Category, List<CourseView.Entry>>>> {
            val course = courseService.findById(courseId).orElseThrow { MissingEntityException("Course with id $courseId missing") }
            val entries = getEntries()
            Observable.just(Pair(course, entries))
        }
                .compose(bindUntilEvent(PresenterEvent.DETACH))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
        // Both callbacks run on the main thread. A missing course reaches the error callback as
        // MissingEntityException.
        observable.subscribe(
                { (course, entries) ->
                    val courseView = view!!
                    courseView.hideLoading()
                    courseView.showEntries(entries)
                    courseView.showScore(
                            course.courseStatistics.scoreStatistics.actual.score,
                            course.courseStatistics.scoreStatistics.maximum.score)
                    // Passing false hides the refresh indicator and re-evaluates the warning
                    // banner.
                    refreshSyncInfo(false)
                    // For an inactive class, the early return skips both the ready-to-repeat
                    // tutorial and the homework tutorial.
                    if (!course.courseStatus.isClassActive) {
                        courseView.showClassNotActive(course)
                        return@subscribe
                    } else {
                        // The boolean from the tutorial is discarded. Only the first qualifying
                        // lesson is offered.
                        findLessonThatIsReadyToRepeat(entries)
                                .map { showReadyToRepeatTutorial(it) }
                                .orElse(false)
                    }
                    // Marking the action done after showing the tutorial keeps it from appearing
                    // on later loads. It can appear in the same pass as the ready-to-repeat
                    // tutorial.
                    if (containsCourseWithDeadline(entries) && versionManager.isActionReady(UpgradeAction.SHOW_HOMEWORK_TUTORIAL)) {
                        courseView.showHomeworkTutorial()
                        versionManager.setActionDone(UpgradeAction.SHOW_HOMEWORK_TUTORIAL)
                    }
                },
                { exception ->
                    logger.error("Error loading course", exception)
                    analytics.logException(exception)
                })
    }

    fun sync() {
        eventFacade.triggerFullSync()
    }

    private fun upsync() {
        eventFacade.triggerUpsync()
    }

    /**
     * Runs on the main thread and also receives the sticky event replayed when the presenter
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: SyncStateEvent) {
        // The presenter may still be registered on the bus while no view is attached, and every
        // branch below uses view!!.
        if (!isViewAttached) return
        when (event) {
            is SyncStateEvent.Running -> {
                refreshSyncInfo(true)
                // Only the CoursesLoaded downsync step is inspected. One updated course with none
                // new or deleted already makes the list non-empty and exits.
                if (event.event is SyncEvent.Downsync
                        && event.event.event is DownsyncEvent.CoursesLoaded) {
                    val result = event.event.event.result
                    val coursesChanged = listOf(
                            result.newCourses,
                            result.updatedCourses,
                            result.deletedCourses
                    ).flatten().isNotEmpty()
                    if (coursesChanged) {
                        view!!.exitToCourseList()
                    }
                }
            }
            is SyncStateEvent.Succeeded -> {
                refreshSyncInfo(false)
                // Reloads with the stored courseId, which also resets the refresh state and banner
                // again.
                loadCourse(courseId)
            }
            is SyncStateEvent.Failed -> {
                // Removing the sticky failure keeps it from being replayed on the next register in
                // onResume.
                syncBus.removeStickyEvent(event)
                refreshSyncInfo(false)
                // An unauthorized failure removes the account asynchronously and exits to login
                // only after that succeeds. Every other reason is shown as a sync error.
                if (event.reason === SyncError.UNAUTHORIZED) {
                    accountService.removeAccount()
                            .compose(bindUntilEvent(PresenterEvent.DETACH))
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.mainThread())
                            .logErrors()
                            .subscribe(
                                    { view!!.exitToLogin() },
                                    { exception ->
                                        logger.error("Error removing account", exception)
                                        analytics.logException(exception)
                                    }
                            )
                } else {
                    view!!.showSyncError(event.reason)
                }
            }
        }
    }

    /**
     * Only lesson entries count. Evaluation quest instances are ignored even if they have
     * deadlines.
     */
    private fun containsCourseWithDeadline(map: Map<Category, List<CourseView.Entry>>) =
            map.values.any { it.any { it is CourseView.Entry.Lesson && it.lesson.classStatus.deadline.orNull() != null } }

    /**
     * Uses safe calls, so results arriving with no view attached are dropped instead of throwing.
     * On success it starts a full sync before leaving.
     */
    fun onLeaveCourse(course: UICourse) {
        view?.showLeaveCourseInProgress()
        externalCourseService.deregisterFromCourse(course.remoteId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(bindUntilEvent<Unit>(PresenterEvent.DETACH).forSingle())
                .logErrors()
                .subscribe(
                        { _ ->
                            eventFacade.triggerFullSync()
                            view?.exitToCourseList()
                        },
                        { thr ->
                            view?.hideLeaveCourseInProgress()
                            view?.showLeaveCourseError()
                        })
    }

    /**
     * Both the indicator and the banner are recomputed on every call, so callers pass only the
     * current running state.
     */
    private fun refreshSyncInfo(syncRunning: Boolean) {
        when {
            syncRunning -> view!!.showRefreshing()
            else -> view!!.hideRefreshing()
        }
        refreshBanner(syncRunning)
    }

    /**
     * Shows the banner only when there are unsynced attempts and no sync is running. For example,
     * two unsynced attempts during a running sync leave it hidden.
     */
    private fun refreshBanner(syncRunning: Boolean) {
        val shouldShowBanner = lessonAttemptService
                .getUnsyncedSyncableAttemptsByUserInCourse(accountService.identifier, courseId)
                .isNotEmpty() && !syncRunning
        when {
            shouldShowBanner -> view!!.showWarningBanner()
            else -> view!!.hideWarningBanner()
        }
    }

    /**
     * Scans the categories in map iteration order and returns an empty Maybe when no lesson
     * qualifies.
     */
    private fun findLessonThatIsReadyToRepeat(lessons: Map<Category, List<CourseView.Entry>>): Maybe<UILesson> {
        return lessons.values
                .flatMap { l -> l }
                .filterIsInstance<CourseView.Entry.Lesson>()
                .filter {
                    // The lesson must be ready to repeat and in neither the done nor the none
                    // state.
                    with(it.lesson.studentStatus) { isReadyToRepeat && !isStateDone && !isStateNone }
                }
                .map { it.lesson }
                .firstOrNull()
                .let { Maybe.ofNullable(it) }
    }

    /**
     * Returns whatever versionManager.doIfReady reports for the explanation action. loadCourse
     * ignores the value.
     */
    internal fun showReadyToRepeatTutorial(lesson: UILesson): Boolean {
        return versionManager.doIfReady(UpgradeAction.SHOW_COURSE_READY_TO_REPEAT_EXPLANATION) {
            view!!.showReadyToRepeatTutorial(lesson)
        }
    }

    /**
     * Performs the three service queries once, then groups the results in memory by category id.
     * Items whose category is not a child of the course are dropped, and a category without items
     * maps to an empty list.
     */
    private fun getEntries(): Map<Category, List<CourseView.Entry>> {
        val lessons = uiLessonService.findByCourseId(courseId)
        val questInstances = uiEvaluationQuestInstanceService.findByCourseId(courseId)
        return categoryService.findByParentId(courseId)
                .associate { category ->
                    val lessonsInCategory = lessons.filter { it.category.id == category.id }
                            .sortedBy { it.lesson.remoteId }
                            .map { CourseView.Entry.Lesson(it) }
                    val questsInstancesInCategory = questInstances.filter { it.category.id == category.id }
                            .sortedBy { it.evaluationQuestInstance.orderRank }
                            .map { CourseView.Entry.EvaluationQuestInstance(it) }
                    // Quest instances come before lessons. For example, 2 quests and 3 lessons
                    // give 5 entries, with the quests ordered by orderRank at positions 0 and 1
                    // and the lessons ordered by remoteId after them.
                    category to questsInstancesInCategory + lessonsInCategory
                }
    }
}

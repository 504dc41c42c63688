/*
 * Presenter for a course list screen that loads active or archived courses, sorts them and pushes
 * them to the view, while following sync progress through sticky events on an EventBus. The bus
 * registration lasts from onResume to onPause, and each event handler acts only while a view is
 * attached. Archiving runs a remote call per course, skipped for local demo courses, on the io
 * scheduler, then updates the local status and triggers a full sync. Archive subscriptions live in
 * a CompositeSubscription that is recreated on attach and unsubscribed on detach. After every
 * reload the view may be asked to show a tutorial for a course with ready lessons.
 */
package at.lanrotix.app.ui.parts.courselist

import at.lanrotix.app.entity.Account
import at.lanrotix.app.entity.course.CourseStatus
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.DownsyncEvent
import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.service.entity.SyncEvent
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.service.local.UICourseService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.mosby.BasePresenter
import at.lanrotix.app.ui.mosby.PresenterEvent
import at.lanrotix.app.ui.parts.courselist.CourseListView.DisplayType
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import at.lanrotix.app.util.data.Maybe

import com.annimon.stream.Stream

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.subscriptions.CompositeSubscription

class CourseListPresenter(
    private val courseService: CourseService,
    private val uiCourseService: UICourseService,
    private val externalCourseService: ExternalCourseService,
    private val lessonAttemptService: LessonAttemptService,
    private val accountService: AccountService,
    private val syncBus: EventBus,
    private val eventFacade: EventFacade,
    private val versionManager: VersionManager,
    private val analytics: Analytics,
    private val schedulers: Schedulers
) : BasePresenter<CourseListView>() {

    /**
     * Selects which list reloadCourses fetches; onLoad sets it and it starts as ACTIVE.
     */
    private var showing = DisplayType.ACTIVE

    /**
     * Replaced on every attach because an RxJava 1 CompositeSubscription that was unsubscribed
     * immediately unsubscribes anything added to it later.
     */
    private var subscription: CompositeSubscription = CompositeSubscription()

    override fun attachView(view: CourseListView) {
        super.attachView(view)
        subscription = CompositeSubscription()
    }

    override fun detachView(retainInstance: Boolean) {
        // Cancels archive calls still running so their callbacks do not reach a detached view.
        subscription.unsubscribe()
        super.detachView(retainInstance)
    }

    fun onLoad(displayType: DisplayType) {
        // Must be stored before reloadCourses runs, since that method reads it to choose the list.
        showing = displayType
        reloadCourses()
        view.setDisplayType(displayType)
    }

    fun onResume() {
        // Sticky events are delivered on registration, so a sync state posted while paused reaches
        // the handlers right after resume.
        syncBus.register(this)
    }

    fun onPause() {
        syncBus.unregister(this)
    }

    fun onRefresh() {
        analytics.logManualSync()
        eventFacade.triggerFullSync()
    }

    /**
     * True retries a full sync; false retries only the upsync.
     */
    fun onRetry(full: Boolean) {
        if (full) {
            eventFacade.triggerFullSync()
        } else {
            eventFacade.triggerUpsync()
        }
    }

    fun onCourseArchive(selected: List<UICourse>) {
        setArchived(selected, true)
    }

    fun onCourseUnarchive(selected: List<UICourse>) {
        setArchived(selected, false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SyncStateEvent.Running) {
        // Unlike the Succeeded and Failed handlers, this one leaves the sticky event in place.
        if (isViewAttached) {
            refreshSyncInfo(true)
            val sync = event.event

            if (sync is SyncEvent.Downsync) {
                val downsync = sync.event

                // Courses are reloaded only once a downsync reports loaded course statuses; the
                // success message appears only if some course was new, updated or deleted.
                if (downsync is DownsyncEvent.CourseStatusesLoaded) {
                    val result = downsync.courseSyncResult
                    if (result.updatedCourses.isNotEmpty() || result.deletedCourses.isNotEmpty() || result.newCourses.isNotEmpty()) {
                        view.showCourseSyncSuccess()
                    }
                    reloadCourses()
                    // Repeated because reloadCourses ends with refreshSyncInfo(false), which would
                    // otherwise hide the spinner while the sync is still running.
                    refreshSyncInfo(true)
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SyncStateEvent.Succeeded) {
        if (isViewAttached) {
            // Removing the sticky event keeps it from being replayed on the next registration in
            // onResume.
            syncBus.removeStickyEvent(event)
            refreshSyncInfo(false)
            reloadCourses()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SyncStateEvent.Failed) {
        if (isViewAttached) {
            syncBus.removeStickyEvent(event)
            refreshSyncInfo(false)
            val reason = event.reason
            // An unauthorized sync removes the account off the main thread and then shows the
            // login screen, returning early so no error is shown and no reload happens.
            if (reason == SyncError.UNAUTHORIZED) {
                accountService.removeAccount()
                    .compose(bindUntilEvent<Maybe<Account>>(PresenterEvent.DETACH))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .logErrors()
                    .subscribe(
                        { view?.showLogin() },
                        { e ->
                            logger.error("Error removing account", e)
                            analytics.logException(e)
                        })
                return
            }

            if (event.isFullSync) {
                view.showFullSyncError(reason)
            } else {
                view.showUpsyncError(reason)
            }

            reloadCourses()
        }
    }

    /**
     * Each course gets its own subscription, and the calls run concurrently; the notification and
     * the sync start right away, without waiting for those calls to finish.
     */
    private fun setArchived(selected: List<UICourse>, archived: Boolean) {
        for (course in selected) {
            subscription.add(
                (if (course.course.isLocalDemo) {
                    Observable.just<Void>(null) // fake that call was successful when there is no external course
                } else {
                    // Called while the chain is being built, so it runs on the calling thread
                    // before subscribeOn applies.
                    courseService.overrideVersion(course.course, -1)
                    externalCourseService.setArchived(course.course.remoteId, archived)
                })
                    .map { courseService.setArchived(course.courseStatus, archived) }
                    .compose(bindUntilEvent<CourseStatus>(PresenterEvent.DETACH))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .logErrors()
                    .subscribe(
                        { },
                        { e -> logger.warn("Archiving course failed", e) })
            )
        }

        if (archived) {
            view.showArchivedNotification()
        } else {
            view.showUnarchivedNotification()
        }

        // Shows the spinner, then starts a full sync through onRefresh, which also logs it as a
        // manual sync.
        refreshSyncInfo(true)
        onRefresh()
    }

    private fun reloadCourses() {
        val courses = when (showing) {
            DisplayType.ACTIVE -> {
                uiCourseService.allActive()
            }
            DisplayType.ARCHIVED -> {
                uiCourseService.allArchived()
            }
        }

        // The default locale lowercases the sort keys. Because false sorts before true, demo
        // courses come last. Non-class courses get an empty class-name key, so a course published
        // by "A" sorts before a CLASS course named "b".
        val locale = Locale.getDefault()

        // local demo courses last, otherwise by class name, publisher, title and id
        val sorted = courses.sortedWith(
            compareBy(
                { it.course.isLocalDemo },
                { course ->
                    course.course.takeIf { it.type == CourseType.CLASS }?.className?.orElse("")?.toLowerCase(locale) ?: ""
                },
                { it.course.publisher.toLowerCase(locale) },
                { it.course.title.toLowerCase(locale) },
                { it.remoteId }
            )
        )

        view.showCourses(sorted)
        refreshSyncInfo(false)

        // Searches the unsorted list, so "first" follows the service order rather than the display
        // order; the resulting Boolean is discarded.
        findCourseThatHasReadyToRepeatLessons(courses)
            .map { showReadyToRepeatTutorial(it) }
            .orElse(false)
    }

    /**
     * One flag drives both the spinner and the warning banner.
     */
    private fun refreshSyncInfo(syncRunning: Boolean) {
        if (syncRunning) {
            view.showRefreshing()
        } else {
            view.hideRefreshing()
        }
        refreshBanner(syncRunning)
    }

    private fun refreshBanner(syncRunning: Boolean) {
        // The banner appears only when the current user has unsynced syncable attempts and no sync
        // is running; it stays hidden during a sync.
        if (lessonAttemptService.getUnsyncedSyncableAttemptsByUser(accountService.identifier).isNotEmpty() && !syncRunning) {
            view.showWarningBanner()
        } else {
            view.hideWarningBanner()
        }
    }

    /**
     * Returns an empty Maybe when no course has a readyLessonCount above zero, including when the
     * list is empty.
     */
    private fun findCourseThatHasReadyToRepeatLessons(courses: List<UICourse>): Maybe<UICourse> {
        return Maybe.fromOptional<UICourse>(
            Stream.of(courses)
                .filter { value -> value.readyLessonCount > 0 }
                .findFirst()
        )
    }

    private fun showReadyToRepeatTutorial(course: UICourse): Boolean {
        // The view call happens only if versionManager runs the block for this upgrade action, and
        // its Boolean result is returned.
        return versionManager.doIfReady(UpgradeAction.SHOW_COURSE_HOME_READY_TO_REPEAT_EXPLANATION) {
            view.showReadyToRepeatTutorial(course)
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(CourseListPresenter::class.java)
    }
}

/*
 * Contract that CourseListPresenter drives, covering the course list, refresh spinner, warning
 * banner, archive notifications, sync errors, the ready-to-repeat tutorial and login.
 */
package at.lanrotix.app.ui.parts.courselist

import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.service.entity.SyncError

import com.hannesdorfmann.mosby.mvp.MvpView

interface CourseListView : MvpView {

    /**
     * Chooses whether the presenter loads active or archived courses.
     */
    enum class DisplayType {
        ACTIVE,
        ARCHIVED
    }

    fun setDisplayType(type: DisplayType)

    fun showCourses(courses: List<UICourse>)

    fun showWarningBanner()

    fun hideWarningBanner()

    fun showRefreshing()

    fun hideRefreshing()

    fun showArchivedNotification()

    fun showUnarchivedNotification()

    fun showCourseSyncSuccess()

    fun showFullSyncError(type: SyncError)

    fun showUpsyncError(type: SyncError)

    fun showReadyToRepeatTutorial(course: UICourse)

    fun showRegistration()

    fun showLogin()
}

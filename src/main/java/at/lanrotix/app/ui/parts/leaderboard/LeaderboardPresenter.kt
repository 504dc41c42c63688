/*
 * Loads a course's leaderboard for a Mosby loading-content-error view, after checking that the
 * local course exists and has the leaderboard enabled. The remote fetch runs on the io scheduler
 * and reports data or errors on the main thread. The single sub field lets only one fetch run at a
 * time, and detachView cancels a running fetch so no callback reaches a detached view.
 */
package at.lanrotix.app.ui.parts.leaderboard

import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.external.LeaderboardService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.util.MissingEntityException
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter
import rx.Subscription

class LeaderboardPresenter(private val courseService: CourseService,
                           private val leaderboardService: LeaderboardService,
                           private val analytics: Analytics,
                           private val schedulers: Schedulers) : MvpBasePresenter<LeaderboardView>() {

    /**
     * Null before the first fetch; once a fetch ends, RxJava's subscribe has already unsubscribed
     * it, so isUnsubscribed reads true.
     */
    private var sub: Subscription? = null

    companion object {
        private val logger = LoggerFactory.getLogger(LeaderboardPresenter::class.java)
    }

    override fun attachView(view: LeaderboardView) {
        super.attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        sub?.let { if (!it.isUnsubscribed) it.unsubscribe() }
        super.detachView(retainInstance)
    }

    fun onLoadLeaderboard(courseId: Long, pullToRefresh: Boolean) {
        try {
            val course = courseService.findById(courseId).orElseThrow { MissingEntityException("Missing local course") }
            if (!courseService.leaderboardEnabled(course)) {
                view!!.showLeaderboardNotEnabled()
            } else if (sub?.isUnsubscribed != false) {
                view!!.showLoading(pullToRefresh)
                // The server is asked for the course's remoteId, not the local id passed in.
                sub = leaderboardService.getLeaderboard(course.remoteId)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.mainThread())
                        .logErrors()
                        .subscribe({ data ->
                            logger.debug("Loaded leaderboard")
                            view?.let {
                                it.setData(data)
                                it.showContent()
                            }
                        }, { error ->
                            logger.debug("Error loading leaderboard", error)
                            view?.showError(error, pullToRefresh)
                        })
            }
        } catch (e: MissingEntityException) {
            // Reached when no local course matches courseId; the error is logged, reported to
            // analytics and shown on the view.
            logger.error("Missing entity", e)
            analytics.logException(e)
            view?.showError(e, pullToRefresh)
        }

    }
}

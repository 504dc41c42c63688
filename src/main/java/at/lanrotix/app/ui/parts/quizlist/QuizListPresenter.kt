/*
 * Loads a course's quizzes, sorts them into four sections ordered by start time, and shows the
 * result through a load/content/error view. onLoad checks sign-in first, then runs loadData on the
 * io scheduler and delivers results on the main thread. The subscription ends when the presenter
 * detaches. onOpenQuiz decides for each tapped quiz whether to open it or say it has not started.
 */
package at.lanrotix.app.ui.parts.quizlist

import at.lanrotix.app.entity.quiz.QuizInfo
import at.lanrotix.app.service.external.QuizService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.mosby.BasePresenter
import at.lanrotix.app.ui.mosby.PresenterEvent
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logObservableErrors

import com.annimon.stream.Stream

import rx.Observable

class QuizListPresenter(
        private val schedulers: Schedulers,
        private val quizService: QuizService,
        private val accountService: AccountService)
    : BasePresenter<QuizListView>() {

    companion object {
        private val logger : Logger = LoggerFactory.getLogger(QuizListPresenter::class.java)
    }

    override fun attachView(view: QuizListView) {
        super.attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
    }

    /**
     * Active and closed quizzes open. A quiz that is neither, and has not begun, shows a notice. A
     * quiz that is neither but has begun gets no view call.
     */
    fun onOpenQuiz(quiz: QuizInfo) {
        if (quiz.isActive) {
            view!!.openQuiz(quiz)
        } else if (quiz.isClosed) {
            view!!.openQuiz(quiz)
        } else if (!quiz.hasBegun()) {
            view!!.showQuizHasNotStarted(quiz)
        }
    }

    fun onLoad(courseRemoteId : Long, pullToRefresh: Boolean) {
        // When not signed in, no request is made: the view gets an error with no exception, then
        // the not-logged-in state.
        if (!accountService.isAuthenticated) {
            view!!.showError(null, pullToRefresh)
            view!!.showNotLoggedIn()
            return
        }
        view!!.showLoading(pullToRefresh)
        loadData(courseRemoteId)
                .compose(bindUntilEvent(PresenterEvent.DETACH))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(logObservableErrors<LinkedHashMap<QuizState, List<QuizInfo>>>())
                .subscribe({ data: LinkedHashMap<QuizState, List<QuizInfo>> -> view().ifPresent {
                    it.setData(data)
                    it.showContent()
                } },
                        { e ->
                            logger.debug("Could not load quizzes", e)
                            view().ifPresent { it.showError(e, pullToRefresh) }
                        }
                )
    }

    private fun loadData(courseRemoteId: Long): Observable<LinkedHashMap<QuizState, List<QuizInfo>>> {
        return quizService.getQuizzes(courseRemoteId).map { list ->
            val active = Stream.of(list).filter { qi -> qi.isActive && !qi.hasEnded() }
            val overdue = Stream.of(list).filter { qi -> qi.isActive && qi.hasEnded() }
            val finished = Stream.of(list).filter { q: QuizInfo -> !q.isActive }.filter { obj -> obj.isClosed }
            val upcoming = Stream.of(list).filter { q: QuizInfo -> !q.isActive }.filter { q: QuizInfo -> !q.isClosed }

            // Orders by the third destructured component, startTime, ascending, so the earliest
            // start comes first.
            val startTimeComparator = Comparator<QuizInfo> { info, info2 ->
                val (_, _, startTime) = info
                val (_, _, startTime1) = info2
                return@Comparator startTime.compareTo(startTime1)
            }

            val activeSorted = active.sorted(startTimeComparator)
            val overdueSorted = overdue.sorted(startTimeComparator)
            val finishedSorted = finished.sorted(startTimeComparator)
            val upcomingSorted = upcoming.sorted(startTimeComparator)

            // Insertion order fixes the section order ACTIVE, UPCOMING, FINISHED, OVERDUE, and
            // every section gets an entry even when its list is empty.
            val result = LinkedHashMap<QuizState, List<QuizInfo>>()
            result[QuizState.ACTIVE] = activeSorted.toList()
            result[QuizState.UPCOMING] = upcomingSorted.toList()
            result[QuizState.FINISHED] = finishedSorted.toList()
            result[QuizState.OVERDUE] = overdueSorted.toList()

            return@map result
        }
    }


}

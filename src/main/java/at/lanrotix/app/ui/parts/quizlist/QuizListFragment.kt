/*
 * Shows the quizzes of one course, grouped by quiz state, in a RecyclerView, or an empty-state
 * text when there are none. Loading goes through the presenter with the courseRemoteId argument,
 * and the presenter calls back into setData, showNotLoggedIn, openQuiz and the dialog methods.
 * Taps on adapter rows go to presenter.onOpenQuiz. While the fragment is resumed, a one-second
 * timer calls the adapter's tick.
 */
package at.lanrotix.app.ui.parts.quizlist

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.entity.quiz.QuizInfo
import at.lanrotix.app.entity.quiz.QuizResult
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.ui.mosby.RefreshMvpLceFragment
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logObservableErrors

import butterknife.BindView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.annimon.stream.Stream
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle.android.FragmentEvent

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.jvm.JvmField

import rx.Observable

@FragmentWithArgs
class QuizListFragment : RefreshMvpLceFragment<FrameLayout, LinkedHashMap<QuizState, List<QuizInfo>>, QuizListView, QuizListPresenter>(), QuizListView {
    @BindView(R.id.fragment_quiz_list_list)
    internal lateinit var list: RecyclerView
    @BindView(R.id.fragment_quiz_list_empty)
    internal lateinit var empty: TextView

    /**
     * Must be set before loadData runs, because loadData unwraps it with !! and a missing argument
     * throws a NullPointerException.
     */
    @Arg @JvmField var courseRemoteId: Long? = null

    @Inject internal lateinit var analytics: Analytics
    @Inject internal lateinit var schedulers: Schedulers

    /**
     * Created in onViewCreated; tickList and setData dereference it with !!, so they must not run
     * before the view exists.
     */
    var adapter: QuizListAdapter? = null

    override fun getLayoutRes(): Int = R.layout.fragment_quiz_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity)
        list.layoutManager = layoutManager
        adapter = QuizListAdapter(context)
        list.adapter = adapter
        // The click subscription is bound to DESTROY_VIEW, so it ends with the view that owns this
        // adapter and a recreated view subscribes to its fresh adapter instead.
        adapter!!.clickObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(logObservableErrors())
                .subscribe({ quizInfo -> presenter.onOpenQuiz(quizInfo) },
                        { e ->
                            logger.warn("Error dispatching quiz click", e)
                            analytics.logException(e)
                        })
    }

    override fun onResume() {
        super.onResume()
        // Only pull to refresh when the fragment was not newly created
        loadData(!isNewlyCreated)

        // Bound to PAUSE, so each onResume starts a new timer and no ticks arrive while paused.
        // The ticks are moved to the main thread because the adapter updates views.
        // onBackpressureLatest keeps only the newest tick if the main thread falls behind.
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .observeOn(schedulers.mainThread())
                .onBackpressureLatest()
                .compose(logObservableErrors())
                .subscribe({ tickList() },
                        { e ->
                            logger.warn("Error refreshing list", e)
                            analytics.logException(e)
                        })
    }

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String = getString(R.string.quiz_list_loading_error)

    override fun createPresenter(): QuizListPresenter = applicationComponent.quizListPresenter()

    override fun loadData(pullToRefresh: Boolean) {
        presenter.onLoad(courseRemoteId!!, pullToRefresh)
    }

    override fun showNotLoggedIn() {
        // Writes a specific message into the error view in place of the generic loading error from
        // getErrorMessage.
        errorView.setText(R.string.quiz_list_error_not_logged_in)
    }

    override fun openQuiz(quiz: QuizInfo) {
        val activity = requireActivity()
        Dispatcher.showQuiz(activity, quiz.remoteId)
    }

    override fun showQuizResult(quiz: QuizInfo, quizResult: QuizResult) {
        // The result view is filled before it is placed into the dialog as its custom content.
        val view = QuizResultView(activity)
        view.setQuizResult(quiz, quizResult)

        MaterialDialog(requireActivity()).customView(view = view).positiveButton(R.string.dialog_quiz_result_dismiss).show()
    }

    override fun showQuizHasEnded(quiz: QuizInfo) {
        MaterialDialog(requireActivity()).title(R.string.dialog_quiz_ended_title)
                .message(R.string.dialog_quiz_ended_content)
                .positiveButton(R.string.okayaction)
                .show()
    }

    override fun showQuizHasNotStarted(quiz: QuizInfo) {
        MaterialDialog(requireActivity()).title(R.string.dialog_quiz_notstarted_title)
                .message(R.string.dialog_quiz_notstarted_content)
                .positiveButton(R.string.okayaction)
                .show()
    }

    private fun tickList() {
        adapter!!.tick()
    }

    override fun setData(data: LinkedHashMap<QuizState, List<QuizInfo>>) {
        adapter!!.setContent(data)
        // Counts quizzes across every state group, not the number of groups; for example, a map of
        // two states each holding an empty list counts 0 and shows the empty text, while one quiz
        // in any group shows the list.
        if (Stream.of(data.values).flatMap({ Stream.of(it) }).count() == 0L) {
            list.visibility = View.GONE
            empty.visibility = View.VISIBLE
        } else {
            list.visibility = View.VISIBLE
            empty.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(QuizListFragment::class.java)
    }
}

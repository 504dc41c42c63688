/*
 * Shows the courses of one display type, active or archived, in a RecyclerView and turns user
 * input into presenter calls or into actions for a listener outside the fragment. onViewCreated
 * builds the adapter, wires course and footer clicks, pull-to-refresh, swipe-to-archive and banner
 * clicks, and then calls presenter.onLoad. The presenter answers through the CourseListView
 * methods, such as showCourses, the refresh indicator, sync messages and the banner. Course
 * opening and store requests go out through actionObservable. Pause and resume are passed on to
 * the presenter.
 */
package at.lanrotix.app.ui.parts.courselist

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.ui.mosby.BaseMvpFragment
import at.lanrotix.app.ui.parts.banner.BannerView
import at.lanrotix.app.ui.parts.courselist.CourseListView.DisplayType
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.DisplayUtil
import at.lanrotix.app.util.exhaustive
import at.lanrotix.app.util.logErrors
import butterknife.BindView
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.trello.rxlifecycle.android.FragmentEvent
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class CourseListFragment : BaseMvpFragment<CourseListView, CourseListPresenter>(), CourseListView {

  @BindView(R.id.fragment_courselist_list) internal lateinit var list: RecyclerView
  @BindView(R.id.fragment_courselist_container) internal lateinit var container: FrameLayout
  @BindView(R.id.fragment_courselist_loading) internal lateinit var loading: CircularProgressBar
  @BindView(R.id.fragment_courselist_loading_container) internal lateinit var loadingContainer: FrameLayout
  @BindView(R.id.fragment_courselist_loading_text) internal lateinit var loadingText: TextView
  @BindView(R.id.fragment_courselist_coordinator) internal lateinit var coordinatorLayout: CoordinatorLayout
  /**
   * Unlike the other bound views this one is nullable; most uses force-unwrap it, but the lambdas
   * posted by showRefreshing and hideRefreshing use a safe call when they finally run.
   */
  @BindView(R.id.fragment_courselist_refreshlayout) @JvmField internal var refreshLayout: SwipeRefreshLayout? = null
  @BindView(R.id.fragment_courselist_empty_wrapper) internal lateinit var emptyWrapper: ScrollView
  @BindView(R.id.fragment_courselist_empty_container) internal lateinit var emptyContainer: FrameLayout
  @BindView(R.id.fragment_courselist_warning_banner) internal lateinit var warningBanner: BannerView

  /**
   * Filled from the fragment arguments and later replaced by setDisplayType, which only rebuilds
   * the empty-state view.
   */
  @Arg internal lateinit var displayType: DisplayType

  @Inject lateinit var tenantService: TenantService


  /**
   * A PublishSubject keeps nothing, so actions emitted before a listener subscribes are dropped.
   */
  private val actionSubject = PublishSubject.create<CourseListAction>()

  /**
   * Exposed as a plain Observable so that outside code can listen but cannot emit actions.
   */
  val actionObservable: Observable<CourseListAction>
    get() = actionSubject


  private lateinit var adapter: CourseListAdapter
  private lateinit var layoutManager: LinearLayoutManager


  override fun createPresenter(): CourseListPresenter {
    return SquirrelApplication.component.courseListPresenter()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)


    adapter = CourseListAdapter(requireActivity(), displayType)
    adapter.setHasStableIds(true)
    // The adapter footer is enabled only when the tenant config has in-app purchases turned on.
    adapter.footerEnabled = tenantService.tenantConfig.iapsEnabled
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    list.adapter = adapter
    list.layoutManager = layoutManager


    //handle adapter click
    adapter.itemClickObservable.logErrors().subscribe { (course, isArchived) ->

      if (isArchived) {
        // Tapping an archived course opens nothing; it only shows a message telling the user to
        // unarchive it first.
        Snackbar.make(coordinatorLayout, R.string.course_move_to_unarchived_message, Snackbar.LENGTH_SHORT).show()
      } else {
        actionSubject.onNext(CourseListAction.OpenCourse(course))
      }

    }


    //handle footer click
    adapter.footerClickObservable.logErrors().subscribe {
      actionSubject.onNext(CourseListAction.OpenStore)
    }


    refreshLayout!!.setOnRefreshListener {
      presenter.onRefresh()
    }

    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // With rows on screen, refresh is allowed only while item 0 is fully visible; with no rows
        // it is allowed only when the adapter has no items. A refresh already running stays
        // enabled, so its indicator is not cut off mid-scroll.
        val atTop = if (list.childCount > 0) layoutManager.findFirstCompletelyVisibleItemPosition() == 0 else adapter.items.isEmpty()
        refreshLayout!!.isEnabled = atTop || refreshLayout!!.isRefreshing
      }
    })


    //swiping course
    val callback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

      // Dragging is turned off (drag directions are 0), so no move is ever accepted.
      override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
      }

      override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Positions at or past items.size are not courses and are ignored. With 3 courses, a row
        // at position 3 gives 3 < 3, false, and nothing happens.
        viewHolder.adapterPosition.takeIf { it < adapter.items.size }
            ?.let { adapter.items[it] }
            ?.also {
              // Swiping toggles the archive state: active courses are archived, archived ones
              // unarchived. exhaustive forces every DisplayType to be handled here.
              when (displayType) {
                // A swipe acts on one course at a time, wrapped in a single-item list.
                DisplayType.ACTIVE -> presenter.onCourseArchive(listOf(it))
                DisplayType.ARCHIVED -> presenter.onCourseUnarchive(listOf(it))
              }.exhaustive
            }
      }

      override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 makes rows past the course items unswipeable, matching the check in
        // onSwiped.
        return if (viewHolder.adapterPosition < adapter.items.size) super.getSwipeDirs(recyclerView, viewHolder)
        else 0
      }

      override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Pull-to-refresh is turned off while a row is being swiped and turned on again in every
        // other state, whatever the scroll position check above decided.
        refreshLayout!!.isEnabled = !(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
      }

    }
    ItemTouchHelper(callback).attachToRecyclerView(list)

    //banner click
    warningBanner.clickObservable.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).logErrors().subscribe {
      // Retries a refresh on each banner click; the subscription is bound to DESTROY_VIEW, so it
      // ends with the view.
      presenter.onRefresh()
    }


    // Called last, so the adapter and all listeners are ready before the presenter pushes data.
    presenter.onLoad(displayType)

  }

  override fun onPause() {
    super.onPause()
    presenter.onPause()
  }

  override fun onResume() {
    super.onResume()
    presenter.onResume()
  }

  override fun onStart() {
    super.onStart()
    // re-post the refreshing state so the indicator is shown again
    if (refreshLayout!!.isRefreshing) {
      // Both calls post with the same 100 ms delay and run in order, so the last value set is
      // refreshing = true.
      hideRefreshing()
      showRefreshing()
    }
  }

  /**
   * An empty list hides the RecyclerView and shows the empty-state wrapper instead; any courses
   * reverse this.
   */
  override fun showCourses(courses: List<UICourse>) {
    adapter.setContent(courses)

    if (courses.isEmpty()) {
      list.visibility = View.GONE
      emptyWrapper.visibility = View.VISIBLE
    } else {
      list.visibility = View.VISIBLE
      emptyWrapper.visibility = View.GONE
    }

  }

  /**
   * The adapter keeps the type it was built with; only the empty-state view follows the new type.
   */
  override fun setDisplayType(type: DisplayType) {
    this.displayType = type
    applyDisplayType()
  }

  override fun showRefreshing() {
    // The 100 ms delay also applies to hideRefreshing, so a show quickly followed by a hide still
    // ends hidden.
    refreshLayout!!.postDelayed({ refreshLayout?.isRefreshing = true }, 100)
  }

  override fun hideRefreshing() {
    refreshLayout!!.postDelayed({ refreshLayout?.isRefreshing = false }, 100)
  }

  override fun showFullSyncError(type: SyncError) {
    // The boolean marks a full sync error (true) as against an upsync error (false); both retry
    // with onRetry(true).
    SyncNotifications.showSyncError(requireActivity(), coordinatorLayout, true, type) { presenter.onRetry(true) }
  }

  override fun showUpsyncError(type: SyncError) {
    SyncNotifications.showSyncError(requireActivity(), coordinatorLayout, false, type) { presenter.onRetry(true) }
  }

  override fun showCourseSyncSuccess() {
    SyncNotifications.showSyncSuccess(requireActivity(), coordinatorLayout)
  }

  override fun showReadyToRepeatTutorial(course: UICourse) {
    // Scrolls to the course first, so the tutorial dialog opens with that course in view.
    moveToCourse(course)
    DialogUtil.showTutorialDialogWithImage(requireActivity(), R.string.tutorial_course_home_ready_to_repeat_message, R.drawable.ready_to_repeat_small)
  }

  override fun showLogin() {
    Dispatcher.showLoginHome(requireActivity())
  }

  override fun showRegistration() {
    // Registration leads to the same login home screen as showLogin.
    showLogin()
  }

  override fun showWarningBanner() {
    warningBanner.visibility = View.VISIBLE
  }

  override fun hideWarningBanner() {
    warningBanner.visibility = View.GONE
  }

  override fun getLayoutRes(): Int {
    return R.layout.fragment_course_list
  }

  /**
   * Fills tenantService, which onViewCreated and applyDisplayType read.
   */
  override fun inject(component: ApplicationComponent) {
    component.inject(this)
  }

  override fun showArchivedNotification() {
    Snackbar.make(coordinatorLayout, R.string.course_archived_message, Snackbar.LENGTH_SHORT).show()
  }

  override fun showUnarchivedNotification() {
    Snackbar.make(coordinatorLayout, R.string.course_unarchived_message, Snackbar.LENGTH_SHORT).show()
  }

  private fun moveToCourse(course: UICourse) {
    // indexOf returns -1 for a course not in the adapter, and then no scroll happens.
    adapter.items.indexOf(course).takeIf { it >= 0 }
        ?.also { list.smoothScrollToPosition(it) }
  }

  private fun applyDisplayType() {
    // Active with purchases shows a store footer whose click emits OpenStore, like the adapter
    // footer; active without purchases, and archived, show centered text padded 16 dp, with the
    // archived text chosen by the same purchase flag.
    val emptyView = when (displayType) {
      DisplayType.ACTIVE -> {
        if (tenantService.tenantConfig.iapsEnabled) {
          CourseListFooter(requireContext()).also { footer -> footer.setOnStoreClickListener { actionSubject.onNext(CourseListAction.OpenStore) } }
        } else {
          TextView(requireContext()).also { view ->
            view.setText(R.string.courselist_no_courses_without_iap)
            view.gravity = Gravity.CENTER
            view.setPadding(DisplayUtil.dpToFullPx(16f), DisplayUtil.dpToFullPx(16f), DisplayUtil.dpToFullPx(16f), DisplayUtil.dpToFullPx(16f))
          }
        }
      }
      DisplayType.ARCHIVED -> {
        TextView(requireContext()).also { view ->
          view.setText(if (tenantService.tenantConfig.iapsEnabled) R.string.courselist_no_archived_courses else R.string.courselist_no_archived_courses_without_iap)
          view.gravity = Gravity.CENTER
          view.setPadding(DisplayUtil.dpToFullPx(16f), DisplayUtil.dpToFullPx(16f), DisplayUtil.dpToFullPx(16f), DisplayUtil.dpToFullPx(16f))
        }
      }
    }

    // Clearing first keeps repeated calls from stacking several empty views in the container.
    emptyContainer.removeAllViews()
    emptyContainer.addView(emptyView)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}

/*
 * Shows one course as a two-column grid of lesson and evaluation-quest cards grouped under chapter
 * headers, and acts as the view half of the presenter contract. onCreateView inflates the binding.
 * onViewCreated builds the adapter, the grid layout and the listeners, then applies FILTER_ALL.
 * onStart asks the presenter to load the course, and the presenter later calls showEntries, which
 * picks where to scroll from the one-shot argument ids or from a per-course position kept in the
 * activity's preferences. That position is saved on pause, on pull-to-refresh and before filter
 * changes, but only while FILTER_ALL is active, and every delayed scroll first checks that the
 * view still exists.
 */
package at.lanrotix.app.ui.parts.course

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.databinding.DialogLessonResetableBinding
import at.lanrotix.app.databinding.FragmentCourseBinding
import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.entity.ui.UICourse
import at.lanrotix.app.entity.ui.UIEvaluationQuestInstance
import at.lanrotix.app.entity.ui.UILesson
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.SyncError
import at.lanrotix.app.service.local.CategoryService
import at.lanrotix.app.ui.mosby.BaseMvpFragment
import at.lanrotix.app.ui.parts.course.LessonAdapter.Companion.FILTER_ALL
import at.lanrotix.app.ui.parts.course.LessonAdapter.Companion.FILTER_HOMEWORK
import at.lanrotix.app.ui.parts.course.LessonAdapter.Companion.FILTER_LEVEL_UP
import at.lanrotix.app.ui.parts.courselist.SyncNotifications
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.ui.util.HeaderDialogView
import at.lanrotix.app.ui.util.MaterialDialogUtil
import at.lanrotix.app.ui.util.coloredNegativeButton
import at.lanrotix.app.ui.util.coloredPositiveButton
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.trello.rxlifecycle.android.FragmentEvent

@FragmentWithArgs
class CourseFragment : BaseMvpFragment<CourseView, CoursePresenter>(), CourseView, LessonAdapter.OnFilterChanged {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; the delayed runnables below test it for null before touching any view.
     */
    private var _binding: FragmentCourseBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Identifies the course for loading, for the title, for the detail screen, and as the suffix
     * of the preference key holding the stored scroll position.
     */
    @Arg
    var courseId: Long = 0

    @Arg(required = false)
    var focusedCategoryId: Long? = null

    /**
     * One-shot: showEntries opens this lesson's info dialog, scrolls to it and then sets the field
     * back to null, so later reloads fall back to the stored position.
     */
    @Arg(required = false)
    var lessonForPopupId: Long? = null

    /**
     * One-shot like lessonForPopupId: it is added to the adapter's level-up set in onViewCreated
     * and again in showEntries, which then clears it.
     */
    @Arg(required = false)
    var lessonLeveledUpId: Long? = null

    /**
     * Read only in onViewCreated, where it is added to the adapter's completed-quest set; nothing
     * here clears it.
     */
    @Arg(required = false)
    var evaluationQuestInstanceLeveledUpId: Long? = null

    /**
     * Lets the host hand a new id to a fragment that already exists; the safe call covers a
     * presenter not yet created, and the id is consumed by the next showEntries the presenter
     * triggers.
     */
    fun setLessonLeveledUpId(lessonLeveledUpId: Long) {
        this.lessonLeveledUpId = lessonLeveledUpId
        presenter?.loadCourseIfViewLoaded(courseId)
    }

    fun setLessonForPopupId(lessonForPopupId: Long) {
        this.lessonForPopupId = lessonForPopupId
        presenter?.loadCourseIfViewLoaded(courseId)
    }

    fun setEvaluationQuestInstanceLeveledUpId(evaluationQuestInstanceLeveledUpId: Long) {
        this.evaluationQuestInstanceLeveledUpId = evaluationQuestInstanceLeveledUpId
        presenter?.loadCourseIfViewLoaded(courseId)
    }

    private lateinit var adapter: LessonAdapter

    /**
     * Lateinit fields assigned through inject(component); onViewCreated reads categoryService, so
     * they must be set before the view is built.
     */
    internal lateinit var categoryService: CategoryService
    internal lateinit var analytics: Analytics

    /**
     * Kept so that showClassNotActive can replace an earlier dialog without that dialog's dismiss
     * listener finishing the activity.
     */
    private var notActiveDialog: MaterialDialog? = null
    /**
     * Holds the current leave-course progress dialog so that it can be dismissed when the
     * operation ends or before a new one is shown.
     */
    private var leaveCourseProgressDialog: AlertDialog? = null

    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Built in onViewCreated and reused by scrollPositionToTop; each use only changes its target
     * position.
     */
    private var smoothScroller: RecyclerView.SmoothScroller? = null

    override fun createPresenter() = SquirrelApplication.component.coursePresenter()

    override fun getLayoutRes(): Int = R.layout.fragment_course

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header is shown and the score bar hidden, though showScore still writes values into
        // the hidden bar.
        binding.fragmentCourseHeader.visibility = View.VISIBLE
        binding.fragmentCourseScorebar.visibility = View.GONE


        // Starts with an empty content map, and showEntries supplies the real entries later. The
        // trailing lambda lets the adapter ask for a position to be scrolled to the top, and
        // onFilterChangedReceiver routes the adapter's filter changes to onFilterChanged.
        adapter = LessonAdapter(requireActivity(), categoryService.getRemoteChildDAO(), emptyMap(), viewLifecycleOwner.lifecycleScope)
        { pos -> scrollPositionToTop(pos) }.apply { onFilterChangedReceiver = this@CourseFragment }
        adapter.setOnLessonActionListener(object : LessonAdapter.OnLessonActionListener {
            // A tap starts the lesson with true, while the buttons in the info dialogs pass false.
            override fun onLessonClick(l: UILesson) = presenter.onLessonStart(l, true)

            override fun onLessonLongClick(l: UILesson) {
                presenter.onLessonInfo(l)
            }

            override fun onEvaluationQuestInstanceClick(instance: UIEvaluationQuestInstance) {
                presenter.onEvaluationQuestInstanceStart(instance)
            }

            // A long press on a quest card has no action.
            override fun onEvaluationQuestInstanceLongClick(instance: UIEvaluationQuestInstance) {
            }
        })


        // The level-up marker is registered before any content arrives, so the adapter already
        // holds it when the entries are first bound.
        lessonLeveledUpId?.let { lessonId ->
            adapter.lessonsToShowLevelUp.add(lessonId)
        }
        evaluationQuestInstanceLeveledUpId?.let { evaluationQuestInstanceId ->
            adapter.evaluationQuestInstancesToShowCompleted.add(evaluationQuestInstanceId)
        }

        // Two columns: lesson and quest cards take one cell each, so two sit side by side, and a
        // chapter header spans the full row.
        gridLayoutManager = GridLayoutManager(activity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The view type is read on every call, so span sizes follow whatever list the
                    // adapter currently exposes after filtering or collapsing.
                    fun type() = adapter.getItemViewType(position)
                    return when (type()) {
                        LessonAdapter.VIEW_TYPE_LESSON, LessonAdapter.VIEW_TYPE_LESSON_LOCKED,
                        LessonAdapter.VIEW_TYPE_EVALUATION_QUEST, LessonAdapter.VIEW_TYPE_EVALUATION_QUEST_LOCKED -> 1
                        LessonAdapter.VIEW_TYPE_HEADER -> 2
                        else -> -1
                    }
                }
            }
        }
        binding.fragmentCourseGrid.layoutManager = gridLayoutManager
        binding.fragmentCourseGrid.adapter = adapter

        // SNAP_TO_START aligns the target item with the top edge of the grid instead of scrolling
        // only until the item becomes visible.
        smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // The position is saved before the sync, so the showEntries that follows the reload can
        // restore it through getStoredPosition.
        binding.fragmentCourseRefreshlayout.setOnRefreshListener {
            storePosition()
            presenter.sync()
        }

        binding.fragmentCourseGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The title is toggled only once scrolling stops, not on every frame of a drag or
                // fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateTitleCollapse()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // A tap on the banner triggers a sync; the subscription ends at DESTROY_VIEW, so it never
        // runs against a cleared binding.
        binding.fragmentCourseBanner.clickObservable
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .logErrors()
                .subscribe { presenter.sync() }

        setUpTitle()
        setUpOnClicks()

        // Applies the initial filter through selectFilter, which also tints the three filter
        // buttons.
        selectFilter(FILTER_ALL)
    }

    /**
     * The title container shows only when the grid sits at scroll offset 0 and hides at any other
     * offset; checking the current visibility first means each change is applied once.
     */
    private fun updateTitleCollapse() {
        val offset = binding.fragmentCourseGrid.computeVerticalScrollOffset()
        if (binding.titleContainer.visibility == View.GONE && offset == 0) {
            binding.titleContainer.visibility = View.VISIBLE
        } else if (binding.titleContainer.visibility == View.VISIBLE && offset != 0) {
            binding.titleContainer.visibility = View.GONE
        }
    }

    private fun setUpOnClicks() {
        binding.fragmentCourseFilterButtonAll.setOnClickListener { selectFilterAll() }
        binding.fragmentCourseFilterButtonHomework.setOnClickListener { selectFilterHomework() }
        binding.fragmentCourseFilterButtonLevelUp.setOnClickListener { selectFilterLevelUp() }
        binding.fragmentCourseHeaderSettings.setOnClickListener { Dispatcher.showCourseDetail(requireContext(), courseId) }
    }

    private fun setUpTitle() {
        // Title and subtitle are fetched synchronously from the presenter by courseId, once for
        // each view creation.
        val (title, subtitle) = presenter.getCourseTitleSubtitle(courseId)
        binding.title.text = title
        binding.subtitle.text = subtitle
    }

    /**
     * The position is stored before the presenter pauses, so coming back restores the same place
     * through showEntries.
     */
    override fun onPause() {
        storePosition()
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The course reloads on every onStart, so returning from a lesson runs showEntries again
        // with fresh data.
        presenter.loadCourse(courseId)
    }

    /*
	    CourseView Implementation
	 */

    override fun showLoading() {
        binding.fragmentCourseContent.visibility = View.GONE
        binding.fragmentCourseLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.fragmentCourseContent.visibility = View.VISIBLE
        binding.fragmentCourseLoading.visibility = View.GONE
    }

    override fun showEntries(categorizedEntries: Map<Category, List<CourseView.Entry>>) {
        // The filter is reset to FILTER_ALL, because moveToPosition and storePosition only act
        // under that filter.
        adapter.setFilter(FILTER_ALL)
        adapter.setContent(categorizedEntries)
        adapter.setContent(categorizedEntries)

        // Priority: popup lesson, then levelled-up lesson, then focused category, then stored
        // position. Each argument branch clears its id, so if both lesson ids are set, the first
        // load handles the popup and the level-up id waits for the next showEntries.
        val foundInitialPosition = when {
            lessonForPopupId != null -> {
                val lessons = categorizedEntries.values.flatten().filterIsInstance<CourseView.Entry.Lesson>()
                // The info dialog opens only if the lesson is among the loaded entries, but its
                // position is looked up either way and may come back negative, which
                // moveToPosition ignores.
                lessons.firstOrNull { l -> l.lesson.lesson.id == lessonForPopupId }?.let { lesson ->
                    presenter.onLessonInfo(lesson.lesson)
                }
                adapter.getLessonPosition(lessonForPopupId!!).also { lessonForPopupId = null }
            }
            lessonLeveledUpId != null -> {
                adapter.lessonsToShowLevelUp.add(lessonLeveledUpId!!)
                adapter.getLessonPosition(lessonLeveledUpId!!).also { lessonLeveledUpId = null }
            }
            focusedCategoryId != null -> adapter.getCategoryPosition(focusedCategoryId!!).also { focusedCategoryId = null }
            else -> getStoredPosition()
        }

        // For large courses the chapters start collapsed; moveToPosition then expands only the
        // chapter that holds the target.
        if (adapter.isLargeCourse()) {
            adapter.collapseAll(true)
        }

        moveToPosition(foundInitialPosition)
    }

    override fun showLesson(lesson: UILesson) = Dispatcher.showLesson(requireActivity(), lesson.lesson.id!!)

    override fun showLessonLockedByTeacher(lesson: UILesson) = showLockedByTeacherDialog()

    /**
     * The 500 ms delay lets pending layout finish first, and the runnable does nothing if the view
     * was destroyed in the meantime.
     */
    private fun scrollPositionToTop(pos: Int) {
        logger.debug("Scrolling position $pos to top!")
        binding.fragmentCourseGrid.postDelayed({
            if (_binding == null) return@postDelayed
            smoothScroller?.let { scroller ->
                scroller.targetPosition = pos
                gridLayoutManager.startSmoothScroll(scroller)
            }
        }, 500)
    }

    /**
     * Takes the last grid child that the layout manager reports as fully visible and maps its
     * layout position into the adapter's full-list index with positionFromVisiblePosition. With
     * requestLastLesson it narrows that index to the last visible lesson before it. The result is
     * -1 when no child qualifies, for example in an empty grid.
     */
    private fun getCurrentPosition(requestLastLesson: Boolean = false): Int {
        val topEntry = binding.fragmentCourseGrid.children.filter {
            binding.fragmentCourseGrid.layoutManager?.isViewPartiallyVisible(it, true, false) ?: false
        }.lastOrNull()

        return topEntry?.let {
            val pos = adapter.positionFromVisiblePosition(binding.fragmentCourseGrid.layoutManager!!.getPosition(it))
            if (requestLastLesson) adapter.lastVisibleLessonBeforePosition(pos) else pos
        } ?: -1
    }

    private fun cancelScroll() {
        binding.fragmentCourseGrid.stopScroll()
    }

    private fun showLockedByTeacherDialog() {
        MaterialDialog(requireActivity())
                .title(R.string.locked_teacher_dialog_title)
                .message(R.string.locked_teacher_dialog_content)
                .negativeButton(R.string.dismissaction)
                .show()
    }

    override fun showLessonNotInDemo(lesson: UILesson) {
        // The course title is inserted into the localized message template.
        val content = String.format(getString(R.string.locked_demo_dialog_content), lesson.course.title)

        MaterialDialog(requireActivity())
                .title(R.string.locked_demo_dialog_title)
                .message(text = content)
                .positiveButton(R.string.locked_demo_dialog_positive) {
                    // The store page opens only when the course carries full course info, and it
                    // uses that record's class course id.
                    lesson.course.fullCourseInfo.ifPresent { fci ->
                        Dispatcher.showStorePageForClassCourseId(requireActivity(), fci.classCourseId)
                    }
                }
                .negativeButton(R.string.locked_demo_dialog_negative)
                .show()
    }

    override fun showEvaluationQuestInstanceLockedByTeacher(instance: UIEvaluationQuestInstance) = showLockedByTeacherDialog()

    override fun showHomeworkTutorial() {
        DialogUtil.showHomeworkTutorialDialog(requireActivity())
    }

    /**
     * The scroll to the lesson is scheduled first, and the tutorial dialog then opens on top of
     * it.
     */
    override fun showReadyToRepeatTutorial(lesson: UILesson) {
        moveToLesson(lesson)
        DialogUtil.showTutorialDialogWithImage(requireActivity(), R.string.tutorial_ready_to_repeat_message, R.drawable.ready_to_repeat_small)
    }

    /**
     * The start button's text depends on whether the lesson is ready to repeat. CLASS courses get
     * a header dialog with start and cancel, while other courses get the resettable layout, whose
     * start and restart buttons each call the presenter and then dismiss the dialog.
     */
    override fun showLessonInfo(lesson: UILesson) {
        val btnRes = if (lesson.studentStatus.isReadyToRepeat) R.string.dialog_lesson_info_start
        else R.string.dialog_lesson_info_not_ready_start

        val btnText = getString(btnRes)

        if (lesson.course.type == CourseType.CLASS) {
            val content = HeaderDialogView(requireActivity()).apply {
                setContentView(LessonInfoView(requireActivity()).apply {
                    setLesson(lesson)
                })

                setHeaderColor(lesson.category.color)
                setHeaderIcon(R.drawable.brand_logo_white)
            }

            MaterialDialog(requireActivity())
                    .customView(view = content, scrollable = false, noVerticalPadding = true)
                    .coloredPositiveButton(lesson.category.color, text = btnText) { presenter.onLessonStart(lesson, false) }
                    .coloredNegativeButton(lesson.category.color, R.string.dialog_lesson_info_cancel)
                    .show()
        } else {
            // The layout is inflated without a parent because it becomes the custom view of a
            // dialog built by MaterialDialogUtil.
            val dialogViewBinding = DialogLessonResetableBinding.inflate(layoutInflater, null, false)
            val dialog = MaterialDialogUtil.customViewDialog(requireContext(), dialogViewBinding.root)

            dialogViewBinding.content.addView(LessonInfoView(requireActivity()).apply {
                setLesson(lesson)
                setTitleVisible(false)
            })

            dialogViewBinding.title.text = lesson.lesson.title
            dialogViewBinding.clock.setColorFilter(lesson.category.color)
            dialogViewBinding.buttonOk.setBackgroundColor(lesson.category.color)
            dialogViewBinding.buttonOk.text = btnText

            dialogViewBinding.buttonOk.setOnClickListener {
                presenter.onLessonStart(lesson, false)
                dialog.dismiss()
            }

            dialogViewBinding.buttonRestart.setOnClickListener {
                presenter.resetLesson(lesson)
                dialog.dismiss()
            }
        }
    }

    /**
     * Even when the lesson is not ready, the positive button still lets the user start it.
     */
    override fun showLessonNotReady(lesson: UILesson) {
        val content = HeaderDialogView(requireActivity()).apply {
            setContentView(LessonInfoView(requireActivity()).apply {
                setLesson(lesson)
            })

            setHeaderColor(lesson.category.color)
            setHeaderIcon(R.drawable.lazy_white)
        }

        MaterialDialog(requireActivity())
                .customView(view = content, scrollable = false, noVerticalPadding = true)
                .coloredPositiveButton(lesson.category.color, R.string.dialog_lesson_info_not_ready_start) { presenter.onLessonStart(lesson, false) }
                .coloredNegativeButton(lesson.category.color, R.string.dialog_lesson_info_cancel)
                .show()
    }

    /**
     * The old dialog's dismiss listener is replaced with a no-op before it is dismissed, so only
     * dismissing the new dialog finishes the activity.
     */
    override fun showClassNotActive(course: UICourse) {
        // If there is already a dialog closed it down but dont finish the view
        notActiveDialog?.setOnDismissListener { }
        notActiveDialog?.dismiss()

        // noAutoDismiss keeps the dialog open after the leave and purchase buttons are pressed,
        // and with outside taps disabled, the back button's explicit dismiss is the only path that
        // finishes the activity.
        val notActiveDialog: MaterialDialog = MaterialDialog(requireActivity())
                .title(R.string.class_not_active_title)
                .noAutoDismiss()
                .cancelOnTouchOutside(false)
                .negativeButton(R.string.backaction) { it.dismiss() }
                .neutralButton(R.string.class_not_active_leave) {
                    // Leaving needs a second confirmation, and only its positive button calls
                    // presenter.onLeaveCourse.
                    MaterialDialog(requireContext())
                            .title(R.string.course_detail_leave_confirm_title)
                            .message(R.string.course_detail_leave_confirm_content)
                            .positiveButton(R.string.leaveaction) { presenter.onLeaveCourse(course) }
                            .negativeButton(R.string.cancelaction)
                            .show()
                }

        notActiveDialog.setOnDismissListener {
            requireActivity().finish()
        }

        // With a store class course id, the purchase message and a button opening that store page
        // are added; when the id is null, the elvis branch sets only the plain message.
        course.course.metaCourseData.storeClassCourseId?.let { storeClassCourseId ->
            notActiveDialog.message(R.string.class_not_active_content_purchase_self).positiveButton(R.string.class_not_active_purchase) {
                Dispatcher.showStorePageForClassCourseId(requireActivity(), storeClassCourseId)
            }
        } ?: notActiveDialog.message(R.string.class_not_active_content)

        this.notActiveDialog = notActiveDialog
        notActiveDialog.show()
    }

    /**
     * The score bar takes floats, while the congratulation indicator takes truncated ints, so 7.8
     * of 10 shows progress 7 with max 10; the label formats both floats through FormatUtil.
     */
    override fun showScore(actualScore: Float, maxScore: Float) {
        binding.fragmentCourseScorebar.apply {
            max = maxScore
            progress = actualScore
        }

        binding.fragmentCourseFiltersProgressBarInclude.congratsScoreIndicator.apply {
            max = maxScore.toInt()
            progress = actualScore.toInt()
        }

        binding.fragmentCourseFiltersProgressBarLabel.text = String.format(getString(R.string.fragment_course_progress_label),
                FormatUtil.formatScore(actualScore),
                FormatUtil.formatScore(maxScore))
    }

    override fun showEvaluationQuestInstance(instance: UIEvaluationQuestInstance) {
        Dispatcher.showEvaluationQuestInstance(requireActivity(), instance.evaluationQuestInstance.id!!)
    }

    override fun showEvaluationQuestInstanceResult(instance: UIEvaluationQuestInstance) {
        Dispatcher.showEvaluationQuestInstanceCongratulations(requireActivity(), instance.evaluationQuest.id!!, -1, instance.category.color)
    }

    override fun inject(component: ApplicationComponent) = component.inject(this)


    override fun showRefreshing() {
        binding.fragmentCourseRefreshlayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.fragmentCourseRefreshlayout.isRefreshing = false
    }

    override fun showSyncError(syncError: SyncError) {
        // The error is shown in the coordinator layout, and its callback retries by calling
        // presenter.sync().
        SyncNotifications.showSyncError(requireActivity(), binding.fragmentCourseCoordinator, true, syncError) { presenter.sync() }
    }

    override fun exitToCourseList() {
        // Home is opened brought to front, and this activity then finishes so it does not stay on
        // the back stack.
        Dispatcher.showHome(requireActivity(), bringToFront = true)
        requireActivity().finish()
    }

    override fun exitToLogin() {
        Dispatcher.showLoginHome(requireActivity())
        requireActivity().finish()
    }

    /**
     * Any earlier progress dialog is dismissed first, so the field always tracks the one on
     * screen.
     */
    override fun showLeaveCourseInProgress() {
        leaveCourseProgressDialog?.dismiss()
        leaveCourseProgressDialog = MaterialDialogUtil.progressDialog(requireContext(), getString(R.string.course_detail_leave_running)).dialog
    }

    override fun hideLeaveCourseInProgress() {
        leaveCourseProgressDialog?.dismiss()
    }

    override fun showLeaveCourseError() {
        DialogUtil.baseErrorDialog(requireContext())
                .title(R.string.course_detail_leave_error_title)
                .message(text = requireContext().getString(R.string.course_detail_leave_error_content, requireContext().getString(R.string.help_mail)))
                .show()
    }

    override fun showWarningBanner() {
        binding.fragmentCourseBanner.visibility = View.VISIBLE
    }

    override fun hideWarningBanner() {
        binding.fragmentCourseBanner.visibility = View.GONE
    }

    /**
     * Does nothing unless FILTER_ALL is active, matching storePosition, and ignores negative
     * positions such as -1 from a failed lookup. A non-header target first has its chapter
     * expanded. After 200 ms, if the target differs from getCurrentPosition, it is converted with
     * positionToVisiblePosition, logged as breadcrumbs and scrolled to when the result is
     * non-negative.
     */
    private fun moveToPosition(position: Int) {
        if (adapter.currentFilter != FILTER_ALL) return
        if (position >= 0) {
            if (!adapter.isItemAtPositionHeader(position)) {
                adapter.expandContainingChapter(position)
            }
            logger.debug("Trying to move to position $position")
            binding.fragmentCourseGrid.postDelayed({
                if (_binding == null) return@postDelayed
                val currentPos: Int? = getCurrentPosition()
                if (position != currentPos) {
                    val newPos = adapter.positionToVisiblePosition(position, true)
                    analytics.breadcrumb("moveToPosition_requested_position", position.toString())
                    analytics.breadcrumb("moveToPosition_current_position", currentPos.toString())
                    analytics.breadcrumb("moveToPosition_positionToVisiblePosition", newPos.toString())
                    analytics.breadcrumb("moveToPosition_totalItems", adapter.items.size.toString())
                    analytics.breadcrumb("moveToPosition_visibleItems", adapter.itemCount.toString())
                    if (newPos >= 0) {
                        binding.fragmentCourseGrid.smoothScrollToPosition(newPos)
                    }
                }
            }, 200)

        }
    }

    /**
     * Only under FILTER_ALL. The lesson's position is looked up inside the delayed runnable, so it
     * reflects the adapter's contents 200 ms later rather than at call time.
     */
    private fun moveToLesson(lesson: UILesson) {
        if (adapter.currentFilter != FILTER_ALL) return
        logger.debug("Moving to lesson ${lesson.lesson.title}")
        try {

            binding.fragmentCourseGrid.postDelayed({
                if (_binding == null) return@postDelayed
                val pos = adapter.getLessonPosition(lesson.lesson.id!!)
                if (pos >= 0) {
                    binding.fragmentCourseGrid.smoothScrollToPosition(pos)
                }
            }, 200)
        } catch (ex: Exception) {
            analytics.logException(ex)
        }
    }

    /**
     * Only under FILTER_ALL and only when the grid has children. The key is the prefix plus the
     * course id, so course 42 uses "courseAtPosition42", and -1 is stored when no child is fully
     * visible. apply() writes to the activity-private preferences asynchronously.
     */
    private fun storePosition() {
        if (adapter.currentFilter != FILTER_ALL) return
        if (binding.fragmentCourseGrid.childCount > 0) {
            requireActivity().getPreferences(Context.MODE_PRIVATE).edit().apply {
                val pos = getCurrentPosition()
                putInt(SHARED_PREF_POSITION + courseId, pos)
                apply()
                logger.debug("Stored position $pos")
            }
        }
    }

    /**
     * When nothing has been stored for this course, 0 is returned, which targets the first item.
     */
    private fun getStoredPosition(): Int {
        val position: Int? = requireActivity().getPreferences(Context.MODE_PRIVATE)?.getInt(SHARED_PREF_POSITION + courseId, 0)
        logger.debug("Loaded position $position")
        return position ?: 0
    }

    /**
     * Called by the adapter through onFilterChangedReceiver; it recolors the buttons and restores
     * the stored position, though moveToPosition skips the scroll unless the new filter is
     * FILTER_ALL.
     */
    override fun onFilterChanged(filter: Int) {
        updateFilterColors(filter)

        moveToPosition(getStoredPosition())
    }

    /**
     * The position is stored while the old filter is still active, so leaving FILTER_ALL saves
     * where the user was, and leaving any other filter stores nothing.
     */
    private fun selectFilter(@FilterDef filter: Int) {
        storePosition()
        updateFilterColors(filter)
        adapter.setFilter(filter)
    }

    /**
     * Each button gets the selected tint and text color only when its constant equals filter, so a
     * value matching none of the three leaves all of them deselected.
     */
    private fun updateFilterColors(@FilterDef filter: Int) {
        val selectedBackground = ContextCompat.getColor(requireContext(), R.color.filter_button_background_selected)
        val deselectedBackground = ContextCompat.getColor(requireContext(), R.color.filter_button_background_deselected)

        val selectedText = ContextCompat.getColor(requireContext(), R.color.filter_button_text_selected)
        val deselectedText = ContextCompat.getColor(requireContext(), R.color.filter_button_text_deselected)

        binding.fragmentCourseFilterButtonAll.background.setTint(if (filter == FILTER_ALL) selectedBackground else deselectedBackground)
        binding.fragmentCourseFilterButtonAll.setTextColor(if (filter == FILTER_ALL) selectedText else deselectedText)

        binding.fragmentCourseFilterButtonHomework.background.setTint(if (filter == FILTER_HOMEWORK) selectedBackground else deselectedBackground)
        binding.fragmentCourseFilterButtonHomework.setTextColor(if (filter == FILTER_HOMEWORK) selectedText else deselectedText)

        binding.fragmentCourseFilterButtonLevelUp.background.setTint(if (filter == FILTER_LEVEL_UP) selectedBackground else deselectedBackground)
        binding.fragmentCourseFilterButtonLevelUp.setTextColor(if (filter == FILTER_LEVEL_UP) selectedText else deselectedText)

    }

    internal fun selectFilterAll() {
        selectFilter(FILTER_ALL)
    }

    internal fun selectFilterHomework() {
        selectFilter(FILTER_HOMEWORK)
    }

    internal fun selectFilterLevelUp() {
        selectFilter(FILTER_LEVEL_UP)
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching it to the container, as onCreateView requires;
        // the fragment manager attaches the returned root.
        _binding = FragmentCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super.onDestroyView, and pending runnables and scrolls
        // check it before touching views.
        _binding = null
    }

    companion object {

        /**
         * Prefix of the per-course preference key; the course id is appended to it.
         */
        private const val SHARED_PREF_POSITION = "courseAtPosition"

        private val logger = LoggerFactory.getLogger(CourseFragment::class.java)
    }

}

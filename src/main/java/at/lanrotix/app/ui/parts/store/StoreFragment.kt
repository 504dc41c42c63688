/*
 * Shows a list of store courses grouped by publisher and forwards each user action to
 * StorePresenter, which calls back through the StoreView methods to update the list, loading
 * indicators, dialogs and checkout. While the fragment is resumed it takes over the activity's
 * toolbar. The store header with search, voucher and filter buttons is inflated into it, and the
 * toolbar's own navigation icon, insets and child visibility are saved and then restored on pause.
 * Search text goes to the presenter on every change, and a StoreFilterView built from the
 * presenter's API filters reports back through onFiltersUpdated. Purchases run through a
 * BillingFacade that is created in onCreate and released in onDestroy, and its success and error
 * callbacks go to the presenter.
 */
package at.lanrotix.app.ui.parts.store

import android.app.ProgressDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.databinding.FragmentStoreBinding
import at.lanrotix.app.databinding.ViewStoreHeaderBinding
import at.lanrotix.app.entity.StoreCourse
import at.lanrotix.app.entity.StoreFilter
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.service.entity.PurchaseError
import at.lanrotix.app.service.external.AuthService
import at.lanrotix.app.service.external.BillingFacade
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.mosby.BaseMvpFragment
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.ui.parts.popups.AddEmailPopup
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.UnexpectedDataException
import at.lanrotix.app.util.data.Maybe

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import javax.inject.Inject

import kotlin.Pair

import rx.Completable

/**
 * Serves both as the StoreView the presenter drives and as the callback the filter panel uses.
 * parentConstraintLayout is never assigned in this class, so until it is set from outside,
 * getToolbar returns null and reloadFilters returns early.
 */
@FragmentWithArgs
class StoreFragment : BaseMvpFragment<StoreView, StorePresenter>(), StoreView,
        StoreFilterView.StoreFilterCallback {
    @Inject
    internal lateinit var authService: AuthService

    @Inject
    internal lateinit var accountService: AccountService

    /**
     * Created in onCreate and released in onDestroy; showCheckout and acknowledgePurchase
     * dereference it with !!, so they depend on onCreate having run.
     */
    private var billing: BillingFacade? = null

    private var adapter: StoreCourseListAdapter? = null

    /**
     * These three hold the toolbar's original navigation icon and content insets while the store
     * header occupies it; null means nothing is saved, so removeStoreHeader restores only what was
     * actually captured.
     */
    private var toolbarNavIconTemp: Drawable? = null
    private var toolbarInsetLeft: Int? = null
    private var toolbarInsetRight: Int? = null
    /**
     * A single dialog slot shared by checkout and download progress; each StoreUtil call receives
     * the current Maybe and its result replaces it, so later calls act on the same dialog.
     */
    private var maybeProgressDialog: Maybe<ProgressDialog> = Maybe.absent()

    @Inject
    internal lateinit var versionManager: VersionManager

    private var _binding: FragmentStoreBinding? = null


    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws, which
     * is why the delayed refresh callbacks check _binding first.
     */
    private val binding get() = _binding!!

    override fun createPresenter(): StorePresenter = SquirrelApplication.component.storePresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Each click unwraps the StoreCourseWrapper to the StoreCourse the presenter works with.
        adapter = StoreCourseListAdapter(requireActivity()).apply {
            listener = object: StoreCourseListAdapter.Listener {

                override fun onItemBuyClick(course: StoreCourseWrapper) {
                    presenter.onCourseBuy(course.storeCourse)
                }

                override fun onItemBuyDemoClick(course: StoreCourseWrapper) {
                    presenter.onCourseBuyDemo(course.storeCourse)
                }

                override fun onItemDetailsClick(course: StoreCourseWrapper) {
                    presenter.onCourseDetails(course.storeCourse)
                }
            }
        }

        binding.fragmentStoreList.adapter = adapter
        binding.fragmentStoreList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // A swipe calls onRefresh with true, the same flag that showLoading and showLoadingError
        // receive to pick the swipe spinner over the full loading view.
        binding.fragmentStoreRefreshlayout.setOnRefreshListener { presenter.onRefresh(true) }

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner so it is removed with the view. Back first closes an open
        // filter panel, then clears non-empty search text, and only then disables itself and
        // re-dispatches; without disabling, onBackPressed would land in this handler again.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logger.debug("Back pressed!!!")
                if (storeFilterView?.isShown == true) {
                    storeFilterView?.close()
                } else if((headerBinding?.storeSearch?.editText?.text?.length ?: 0) > 0) {
                    headerBinding?.storeSearch?.editText?.setText("")
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }

        })

        // Called after the adapter and listeners are wired, so the presenter's first view
        // callbacks find the list ready.
        presenter.onViewReady()

        presenter.showAddEmailDialog()
    }

    override fun onResume() {
        super.onResume()
        // The header is rebuilt only after the presenter's first load has finished, and the filter
        // button is kept only when apiFilters is non-null; e.g. coming back with filters loaded
        // calls showHeader(true), which rebuilds header and filter panel.
        if(presenter.finishedInitialLoad) {
            showHeader(presenter.apiFilters != null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Returns the toolbar to its own icon, insets and children whenever the fragment leaves
        // the foreground.
        hideHeader()
    }

    /**
     * Each step is guarded, so with no header inflated, nothing saved or no toolbar found it does
     * nothing; this lets initStoreHeader call it unconditionally.
     */
    private fun removeStoreHeader() {
        parentConstraintLayout?.findViewById<ConstraintLayout>(R.id.header_container)?.let { headerView ->
            getToolbar()?.removeView(headerView)
        }

        // Undoes the GONE that initStoreHeader set on the toolbar's own children.
        getToolbar()?.children?.forEach { view ->
            view.visibility = View.VISIBLE
        }

        toolbarNavIconTemp?.let {
            getToolbar()?.let { toolbar ->
                toolbar.navigationIcon = it
                // Clearing the saved icon keeps a later call from reapplying a stale icon.
                toolbarNavIconTemp = null
            }

        }

        // A side that was never saved falls back to 0 inset.
        if (toolbarInsetLeft != null || toolbarInsetRight != null) {
            getToolbar()?.also {
                it.setContentInsetsAbsolute(toolbarInsetLeft ?: 0, toolbarInsetRight ?: 0)
                toolbarInsetLeft = null
                toolbarInsetRight = null
            }
        }
    }

    private fun initStoreHeader() {
        // Removing first keeps the toolbar to one header and ensures the saved icon and insets are
        // the toolbar's originals; otherwise a second init would save the already-cleared null
        // icon and 0 insets and lose the originals.
        removeStoreHeader()

        // Hide the toolbar's own content and inflate the store header into it
        getToolbar()?.let { toolbar ->
            logger.info("Found toolbar_include")
            toolbarNavIconTemp = toolbar.navigationIcon
            toolbar.navigationIcon = null

            toolbarInsetLeft = toolbar.contentInsetLeft
            toolbarInsetRight = toolbar.contentInsetRight
            toolbar.setContentInsetsAbsolute(0, 0)

            toolbar.children.forEach { view ->
                view.visibility = View.GONE
            }
            // Attached directly to the toolbar; removeStoreHeader later removes the view with id
            // header_container from it.
            headerBinding = ViewStoreHeaderBinding.inflate(layoutInflater, toolbar, true)
            headerBinding?.apply {
                storeButtonRedeem.setOnClickListener {
                    Dispatcher.showRedeemVoucher(requireContext(), null)
                }
                storeSearch.editText?.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Sends the whole current search text after every edit, not just the
                        // changed part.
                        presenter.setFilter(Maybe.ofNullable(headerBinding!!.storeSearch.editText?.text.toString()))
                    }
                })
                // The watcher is already attached, so clearing the field here also pushes an empty
                // filter to the presenter, and a rebuilt header starts unfiltered.
                storeSearch.editText?.setText("")
                storeButtonFilter.setOnClickListener {
                    storeFilterView?.show()
                }
            }
        } ?: logger.error("Failed to find toolbar")

    }

    /**
     * Returns null when parentConstraintLayout is unset or holds no toolbar_include, and every
     * caller handles that with ?. calls.
     */
    private fun getToolbar(): MaterialToolbar? {
        return parentConstraintLayout?.findViewById(R.id.toolbar_include)
    }

    override fun showAddEmailDialog() {
        AddEmailPopup(requireActivity() as BaseActivity).show()
    }

    override fun hideHeader() {
        removeStoreHeader()
        // The filter panel is destroyed with the header; showHeader and reloadFilters build a new
        // one.
        storeFilterView?.destroy()
        storeFilterView = null
    }

    override fun showHeader(withFilters: Boolean) {
        initStoreHeader()
        if (withFilters) {
            presenter.apiFilters?.let {
                reloadFilters(it)
            }
        } else {
            // In this class only reloadFilters makes the filter button visible again.
            headerBinding!!.storeButtonFilter.visibility = View.GONE
        }
    }

    override fun reloadFilters(filters: HashMap<String, List<StoreFilter>>) {
        if (parentConstraintLayout == null) {
            logger.error("Trying to reload/init the Store Filter View, but the parent layout has not been initialised")
            return
        }
        storeFilterView?.destroy()
        // The panel takes the countries, schoolTypes and schoolGrades lists from
        // presenter.apiFilters, not from the filters argument; a null map or missing key yields an
        // empty list.
        storeFilterView = StoreFilterView(this, requireActivity(), parentConstraintLayout!!, layoutInflater, presenter.apiFilters?.get("countries") ?: listOf(), presenter.apiFilters?.get("schoolTypes") ?: listOf(), presenter.apiFilters?.get("schoolGrades") ?: listOf())
        headerBinding?.storeButtonFilter?.visibility = View.VISIBLE
        // Opens the panel automatically only while versionManager reports this action as ready,
        // and marks it done right away so later reloads do not reopen it.
        if(versionManager.isActionReady(UpgradeAction.SHOW_STORE_FILTER_FIRST_TIME)) {
            storeFilterView?.show(true)
            versionManager.setActionDone(UpgradeAction.SHOW_STORE_FILTER_FIRST_TIME)
        }
    }

    override fun onDestroy() {
        billing?.release()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // hideLoading and showLoading both post with a 100 ms delay, and posts with equal delay
        // run in order, so the spinner is set false and then true again. Meanwhile the layout is
        // re-enabled and the full loading view hidden.
        if (binding.fragmentStoreRefreshlayout?.isRefreshing == true) {
            hideLoading()
            showLoading(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SquirrelApplication.component.inject(this)
        // The success callback uses skus.single(), which throws unless the purchase carries
        // exactly one SKU.
        billing = BillingFacade(requireActivity(),
                { presenter.onCheckoutSuccess(it.skus.single(), it) },
                { presenter.onCheckoutError(it.responseCode, it.debugMessage) }
        )
    }


    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    override fun showContent(publisherAndCourses: List<Pair<String, List<StoreCourse>>>) {
        binding.fragmentStoreList.visibility = View.VISIBLE

        // Builds one wrapper per course with a display price. A STORE_PAID course gets its amount
        // and currency formatted, a STORE_FREE course gets the localized free label, and any other
        // type throws UnexpectedDataException, so the adapter is not updated for that call.
        adapter!!.publishersWithCourses =
            publisherAndCourses.map { (publisher, courses) ->
                publisher to courses.map { course ->

                    val bought = course.isBought

                    when (course.type) {
                        CourseType.STORE_PAID -> {
                            // Paid courses are expected to carry PaidInfo on the left side of
                            // info.
                            StoreCourseWrapper(course, FormatUtil.formatPrice(
                                    course.info.forceLeft().priceAmount,
                                    course.info.forceLeft().priceCurrency), bought, false)
                        }
                        CourseType.STORE_FREE -> {
                            StoreCourseWrapper(course, resources.getString(R.string.store_course_free_price), bought, false)
                        }
                        else -> {
                            throw UnexpectedDataException("Unknown course type ${course.type}")
                        }
                    }
                }
            }
    }

    override fun hideContent() {
        binding.fragmentStoreList.visibility = View.GONE
    }

    override fun showCourseCheckoutInProgress(key: StoreCourse.Key) {
        // The key is not passed on; the single stored dialog shows the checkout state.
        maybeProgressDialog = StoreUtil.showCheckoutRunning(requireActivity(), maybeProgressDialog)
    }

    override fun showDownloadInProgress(key: StoreCourse.Key) {
        maybeProgressDialog = StoreUtil.showDownloadRunning(requireActivity(), maybeProgressDialog)
    }

    override fun hideCourseCheckoutOrDownloadInProgress(key: StoreCourse.Key) {
        // Closes the stored dialog whether it was showing checkout or download progress.
        maybeProgressDialog = StoreUtil.hideCheckoutRunning(maybeProgressDialog)
    }

    override fun showLoadingError(pullToRefresh: Boolean) {
        showLoadingErrorSnackbar(pullToRefresh)
    }

    override fun showLoading(pullToRefresh: Boolean) {
        if (pullToRefresh) {
            // The spinner is set after 100 ms, and only if the view still exists by then.
            binding.fragmentStoreRefreshlayout.postDelayed({
                if (_binding != null) {
                    binding.fragmentStoreRefreshlayout.isRefreshing = true
                }
            }, 100)
        } else {
            // The full loading view replaces the spinner, and swiping is disabled so no second
            // refresh starts while it shows.
            binding.fragmentStoreLoading.visibility = View.VISIBLE
            binding.fragmentStoreRefreshlayout.isEnabled = false
        }
    }

    override fun hideLoading() {
        // Mirrors showLoading's delayed post, while the loading view and swipe are reset
        // immediately.
        binding.fragmentStoreRefreshlayout.postDelayed({
            if (_binding != null) {
                binding.fragmentStoreRefreshlayout.isRefreshing = false
            }
        }, 100)
        binding.fragmentStoreLoading.visibility = View.GONE
        binding.fragmentStoreRefreshlayout.isEnabled = true
    }

    override fun requestLogin() {
        DialogUtil.showLoginDialog(requireActivity())
    }

    override fun showCheckout(productId: String) {
        billing!!.startPurchase(productId)
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun showActivationSuccess(courseRemoteId: Long, requestMarketingPermission: Boolean) {
        // The callback receives a Maybe; a present value goes to onMarketingPermissionResult with
        // that value, and an absent one goes to onCheckoutSuccessAcknowledged.
        StoreUtil.showCheckoutSuccess(activity, requestMarketingPermission) {
            it.ifPresentOrElse({
                presenter.onMarketingPermissionResult(courseRemoteId, it)
            }, {
                presenter.onCheckoutSuccessAcknowledged(courseRemoteId)
            })
        }
    }

    override fun showActivationNetworkError() {
        StoreUtil.showCheckoutError(requireActivity(), StoreUtil.ErrorType.NETWORK, Maybe.absent())
    }

    override fun showActivationError(error: PurchaseError) {
        StoreUtil.showCheckoutError(requireActivity(), StoreUtil.ErrorType.PURCHASE, Maybe.of(error))
    }

    override fun showDownloadError() {
        StoreUtil.showDownloadError(requireActivity())
    }

    override fun showFreeCourseActivationError() {
        StoreUtil.showCheckoutError(requireActivity(), StoreUtil.ErrorType.FREE_ACTIVATION, Maybe.absent())
    }

    override fun showDetails(course: StoreCourse) {
        Dispatcher.showStorePageForClassCourseId(requireActivity(), course.remoteId)
    }

    override fun openCourse(localId: Long) {
        Dispatcher.showCourse(requireActivity(), localId)
    }

    override fun openOverview() {
        StoreUtil.showOverview(requireActivity())
    }

    private fun showLoadingErrorSnackbar(pullToRefresh: Boolean) {
        val message = resources.getString(R.string.store_error_loading)
        // The indefinite snackbar stays until dismissed, and Retry repeats the refresh with the
        // same pullToRefresh flag that produced the error.
        val snackbar = Snackbar.make(binding.fragmentStoreCoordinator, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.retryaction) {
            presenter.onRefresh(pullToRefresh)
        }
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 2
        snackbar.show()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(StoreFragment::class.java)
    }

    override fun acknowledgePurchase(purchaseToken: String): Completable {
        // Returns the facade's Completable unchanged; like showCheckout, it needs billing to have
        // been created in onCreate.
        return billing!!.acknowledgePurchase(purchaseToken)
    }

    override fun getLayoutRes() = R.layout.fragment_store

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and cleared in onDestroyView, which bounds where binding may
        // be used.
        _binding = FragmentStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding lets pending delayed posts detect that the view is gone.
        _binding = null
    }

    override fun onFiltersUpdated() {
        // Called by StoreFilterView when its selection changes; the presenter decides how to
        // reload.
        presenter.onApiFiltersUpdated()
    }
    /**
     * The layout that holds the activity toolbar and hosts the filter panel; getToolbar and
     * reloadFilters both read it.
     */
    var parentConstraintLayout: ConstraintLayout? = null
    var headerBinding: ViewStoreHeaderBinding? = null
    private var storeFilterView: StoreFilterView? = null
}

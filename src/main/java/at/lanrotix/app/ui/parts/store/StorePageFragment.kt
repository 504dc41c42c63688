/*
 * Shows the details of one store course and passes user actions on to a presenter, which drives
 * loading, buying, restoring and opening. onCreate builds a BillingFacade whose purchase and error
 * callbacks report back to the presenter. onViewCreated starts loading by classCourseId, and the
 * presenter answers through setData, which keeps the course and fills the texts, cover and button
 * visibility. The click and menu handlers hand the kept course to the presenter, which calls back
 * into view methods such as startIapPurchase, acknowledgePurchase, getPurchases and the StoreUtil
 * dialogs. Billing is released in onDestroy.
 */
package at.lanrotix.app.ui.parts.store

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.entity.StoreCourse
import at.lanrotix.app.service.entity.PurchaseError
import at.lanrotix.app.service.external.BillingFacade
import at.lanrotix.app.ui.GlideApp
import at.lanrotix.app.ui.mosby.BaseMvpLceFragment
import at.lanrotix.app.ui.util.DialogUtil
import at.lanrotix.app.ui.util.Dispatcher
import at.lanrotix.app.ui.util.FormatUtil
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.ui.util.popups.ImagePopupFragmentBuilder
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.data.Maybe

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.Purchase
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import kotlin.jvm.JvmField

import rx.Completable
import rx.Single

/**
 * Fragment for displaying information about an item in the store
 */
@FragmentWithArgs
class StorePageFragment : BaseMvpLceFragment<ViewGroup, StoreCourse, StorePageView, StorePagePresenter>(), StorePageView {
    /**
     * Fragment argument naming the course to load; loadData unwraps it with !!, so the fragment
     * has to be created with this argument set.
     */
    @Arg
    @JvmField
    var classCourseId: Long? = null

    @BindView(R.id.fragment_storepage_constraintlayout)
    internal lateinit var constraintLayout: ConstraintLayout

    @BindView(R.id.fragment_storepage_cover)
    internal lateinit var cover: ImageView

    @BindView(R.id.fragment_storepage_buy_full)
    internal lateinit var buyFull: Button

    @BindView(R.id.fragment_storepage_open_course)
    internal lateinit var openCourse: Button

    @BindView(R.id.fragment_storepage_buy_demo)
    internal lateinit var buyDemo: Button

    @BindView(R.id.fragment_storepage_view_book)
    internal lateinit var viewBook: Button

    @BindView(R.id.fragment_storepage_details)
    internal lateinit var details: Button

    @BindView(R.id.fragment_storepage_share)
    internal lateinit var share: Button

    @BindView(R.id.fragment_storepage_redeem)
    internal lateinit var redeem: Button

    @BindView(R.id.fragment_storepage_title)
    internal lateinit var title: TextView

    @BindView(R.id.fragment_storepage_publisher)
    internal lateinit var publisher: TextView

    @BindView(R.id.fragment_storepage_description)
    internal lateinit var description: TextView

    /**
     * Single slot for the checkout or download progress dialog; each StoreUtil call receives the
     * current value and returns the new one, so every call must store its result back here.
     */
    private var progressDialog: Maybe<ProgressDialog> = Maybe.absent()
    private var isCoverMaximized = false
    /**
     * Null until setData runs; click handlers pass it to the presenter as is, while onRedeem and
     * onMaximize unwrap it with !! and so assume the data has loaded.
     */
    private var course: StoreCourse? = null
    /**
     * Lives from onCreate to onDestroy; startIapPurchase, acknowledgePurchase and getPurchases
     * unwrap it with !!, so they must only run in that window.
     */
    private var billing: BillingFacade? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the fragment add the store menu, which holds the restore action.
        setHasOptionsMenu(true)

        // Loading starts as soon as the view exists; the result arrives later through setData or
        // the error path.
        loadData(false)
    }

    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String {
        return getString(R.string.store_page_loading_error)
    }

    override fun createPresenter(): StorePagePresenter {
        return SquirrelApplication.component.storePagePresenter()
    }

    override fun onDestroy() {
        // Releases the billing connection before the fragment itself is torn down.
        billing?.release()

        super.onDestroy()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_store_page
    }

    override fun inject(component: ApplicationComponent) {
        component.storePageComponent(StorePageModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A finished purchase is reported with its first SKU and the purchase itself; any further
        // SKUs are not passed on. A failure passes the response code and debug message.
        billing = BillingFacade(requireActivity(),
                { p -> presenter.onIapComplete(p.skus[0], p) },
                { responseCode -> presenter.onIapError(responseCode.responseCode, responseCode.debugMessage) }
        )
    }

    override fun setData(data: StoreCourse) {
        this.course = data

        title.text = course!!.title
        publisher.text = course!!.publisher
        description.text = course!!.description
        // An absent picture URL falls back to an empty string, so Glide is still called.
        val pictureUrl: String? = course!!.pictureUrl.orElse("")
        GlideApp.with(requireContext())
                .load(pictureUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cover)

        // Course info is either paid (left) or free (right). For a paid course the demo button
        // shows only when demo info exists and its third component is false, and the formatted
        // price fills the buy label's format string. For a free course the demo button is hidden
        // and the buy button shows a fixed free label.
        course!!.info.on(object : Either.EitherCallback<StoreCourse.PaidInfo, StoreCourse.FreeInfo> {
            override fun onLeft(left: StoreCourse.PaidInfo) {
                left.demoInfo.ifPresentOrElse({ info ->
                    if (info.component3()) {
                        buyDemo.visibility = View.GONE
                    } else {
                        buyDemo.visibility = View.VISIBLE
                    }
                }, {
                    buyDemo.visibility = View.GONE
                })

                val priceStringRes = getString(R.string.store_button_buy)
                buyFull.text = String.format(priceStringRes, FormatUtil.formatPrice(left.priceAmount, left.priceCurrency))
            }

            override fun onRight(right: StoreCourse.FreeInfo) {
                buyDemo.visibility = View.GONE

                buyFull.setText(R.string.store_course_free_price)
            }
        })
        // Comes after the price branch so that, for a bought course, these GONE values replace the
        // demo visibility chosen there; only the open button is shown instead.
        if (course!!.isBought) {
            buyDemo.visibility = View.GONE
            buyFull.visibility = View.GONE
            redeem.visibility = View.GONE

            openCourse.visibility = View.VISIBLE
        } else {
            // For a course not yet bought, redeem is offered only when student vouchers are
            // enabled.
            redeem.visibility = if (course!!.studentVouchersEnabled) View.VISIBLE else View.GONE
        }

        // The book and details buttons appear only when the matching URL is present.
        val hasBook = course!!.bookUrl.isPresent()
        val hasDetails = course!!.productUrl.isPresent()

        viewBook.visibility = if (hasBook) View.VISIBLE else View.GONE
        details.visibility = if (hasDetails) View.VISIBLE else View.GONE
    }

    override fun loadData(pullToRefresh: Boolean) {
        // pullToRefresh is ignored; every load goes through the class course id.
        presenter.onLoadByClassCourseId(classCourseId!!)
    }

    override fun startIapPurchase(productId: String) {
        billing!!.startPurchase(productId)
    }

    /**
     * Checkout and download share the one dialog slot, so showing one replaces the other.
     */
    override fun showCheckoutRunning() {
        progressDialog = StoreUtil.showCheckoutRunning(requireActivity(), progressDialog)
    }

    override fun showDownloadRunning() {
        progressDialog = StoreUtil.showDownloadRunning(requireActivity(), progressDialog)
    }

    override fun hideCheckoutOrDownloadRunning() {
        // Also used to end a download, since both share the slot.
        progressDialog = StoreUtil.hideCheckoutRunning(progressDialog)
    }

    override fun showCheckoutSuccess(courseRemoteId: Long, type: StorePageView.CheckoutType, requestMarketingPermission: Boolean) {
        // When the dialog yields a permission answer, it goes to the presenter with the course id;
        // otherwise only the success is acknowledged.
        StoreUtil.showCheckoutSuccess(requireActivity(), requestMarketingPermission) {
            maybePermissionGranted -> maybePermissionGranted.ifPresentOrElse({ granted -> presenter.onMarketingPermissionResult(courseRemoteId, granted) },
                { presenter.onCheckoutSuccessAcknowledged(courseRemoteId) })
        }
    }

    override fun showCheckoutError(type: StorePageView.CheckoutType, maybeError: Maybe<PurchaseError>) {
        // Shown as a purchase error with the optional detail; the checkout type is not used.
        StoreUtil.showCheckoutError(requireActivity(), StoreUtil.ErrorType.PURCHASE, maybeError)
    }

    override fun showDownloadError() {
        StoreUtil.showDownloadError(requireActivity())
    }

    override fun showCheckoutNetworkError(type: StorePageView.CheckoutType) {
        // Same dialog as a purchase error but of network kind and with no detail.
        StoreUtil.showCheckoutError(requireActivity(), StoreUtil.ErrorType.NETWORK, Maybe.absent())
    }

    override fun requestRestoreConfirmation(course: StoreCourse) {
        // Only the positive button triggers the restore; No or cancelling does nothing.
        MaterialDialog(requireActivity())
                .title(R.string.restoredialog_title)
                .message(R.string.restoredialog_content)
                .positiveButton(R.string.yesaction) { presenter.onRestore(course) }
                .negativeButton(R.string.noaction)
                .cancelable(true)
                .show()
    }

    override fun requestLogin() {
        DialogUtil.showLoginDialog(requireActivity())
    }

    override fun openCourse(localCourseId: Long) {
        Dispatcher.showCourse(requireActivity(), localCourseId)
    }

    override fun openOverview() {
        StoreUtil.showOverview(requireActivity())
    }

    override fun showCourseOpenError() {
        Toast.makeText(requireActivity(), R.string.store_open_course_error, Toast.LENGTH_SHORT).show()
    }

    override fun openUrl(url: String) {
        IntentUtil.openUrl(requireContext(), url)
    }

    override fun share(courseName: String, url: String) {
        IntentUtil.share(requireContext(), getString(R.string.store_page_share_course_title), courseName, url)
    }

    override fun acknowledgePurchase(purchaseToken: String): Completable {
        // Returns the billing acknowledgement as a Completable so the presenter can chain on it.
        return billing!!.acknowledgePurchase(purchaseToken)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_store_page, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Before data has loaded the restore item keeps its inflated state; afterwards it is
        // enabled and visible only for a bought course.
        if (course != null) {
            val restoreItem = menu.findItem(R.id.action_store_restore)

            restoreItem.isEnabled = course!!.isBought
            restoreItem.isVisible = course!!.isBought
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The restore action is a menu item, so it is handled here rather than by a click binding.
        return if (item.itemId == R.id.action_store_restore) {
            onRestore()

            true
        } else {
            super.onOptionsItemSelected(item)
        }

    }

    override fun getPurchases(): Single<List<Purchase>> {
        // Hands the presenter the purchases known to the billing client.
        return billing!!.getPurchases()
    }

    @OnClick(R.id.fragment_storepage_buy_full)
    fun onBuyFull() {
        presenter.onBuyFull(course)
    }

    @OnClick(R.id.fragment_storepage_buy_demo)
    fun onBuyDemo() {
        presenter.onBuyDemo(course)
    }

    protected fun onRestore() {
        // Only asks to restore; the restore itself runs through presenter.onRestore from the
        // confirmation dialog above.
        presenter.onRestoreRequested(course)
    }

    @OnClick(R.id.fragment_storepage_open_course)
    fun onOpenCourse() {
        presenter.onCourseOpenRequested(course)
    }

    @OnClick(R.id.fragment_storepage_view_book)
    fun onViewBook() {
        presenter.onViewBook(course)
    }

    @OnClick(R.id.fragment_storepage_details)
    fun onDetails() {
        presenter.onDetails(course)
    }

    @OnClick(R.id.fragment_storepage_share)
    fun onShare() {
        presenter.onShare(course)
    }

    @OnClick(R.id.fragment_storepage_redeem)
    fun onRedeem() {
        // Uses the course id from the meta data of the loaded course, not classCourseId.
        Dispatcher.showRedeemVoucher(requireContext(), course!!.metaCourseData.courseId)
    }

    @OnClick(R.id.fragment_storepage_cover)
    fun onMaximize() {
        if (requireActivity() == null) {
            logger.error("Activity was null when trying to expand image")
            return
        }

        val popupFragment = ImagePopupFragmentBuilder().build()
        // Reads the picture URL directly, without the empty-string fallback used in setData.
        popupFragment.setImageUrl(course!!.pictureUrl.value)

        // The tag names the popup inside the activity's fragment manager.
        popupFragment.show(requireActivity().supportFragmentManager, "fragment_store_page_popup")
    }

    companion object {
        /**
         * Shared logger; onMaximize uses it.
         */
        private val logger = LoggerFactory.getLogger(StorePageFragment::class.java)
    }
}

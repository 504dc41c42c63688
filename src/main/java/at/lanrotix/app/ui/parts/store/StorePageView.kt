/*
 * Contract a presenter uses to drive the page for one StoreCourse. It covers loading, content and
 * error states through the LCE view, navigation, sharing, and login and restore prompts. It also
 * covers billing calls that return Rx Single and Completable, plus progress, success and error
 * feedback for each checkout type.
 */
package at.lanrotix.app.ui.parts.store

import at.lanrotix.app.entity.StoreCourse
import at.lanrotix.app.service.entity.PurchaseError
import at.lanrotix.app.util.data.Maybe

import com.android.billingclient.api.Purchase
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView

import rx.Completable
import rx.Single

interface StorePageView : MvpLceView<StoreCourse> {
    fun openOverview()

    fun share(courseName: String, url: String)

    override fun showContent()

    fun openCourse(localCourseId: Long)

    fun openUrl(url: String)

    fun requestRestoreConfirmation(course: StoreCourse)

    fun requestLogin()

    fun getPurchases(): Single<List<Purchase>>

    fun acknowledgePurchase(purchaseToken: String): Completable

    fun startIapPurchase(productId: String)

    fun showDownloadRunning()

    fun showCheckoutRunning()

    fun hideCheckoutOrDownloadRunning()

    fun showCheckoutSuccess(
        courseRemoteId: Long,
        type: CheckoutType,
        requestMarketingPermission: Boolean
    )

    fun showCheckoutError(type: CheckoutType, maybeError: Maybe<PurchaseError>)

    fun showCheckoutNetworkError(type: CheckoutType)

    fun showDownloadError()

    fun showCourseOpenError()

    /**
     * Tells the success and error feedback whether the checkout was free, a trial or a full
     * purchase.
     */
    enum class CheckoutType {
        FREE, TRIAL, FULL
    }
}

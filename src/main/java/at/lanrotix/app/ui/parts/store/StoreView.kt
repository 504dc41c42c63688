/*
 * Contract for the store list screen. A presenter drives its loading and error states, the filter
 * header, and content grouped as publisher names paired with their courses. It also drives
 * per-course checkout and download progress, activation results and navigation, and asks the view
 * to acknowledge a purchase token as an Rx Completable.
 */
package at.lanrotix.app.ui.parts.store

import at.lanrotix.app.entity.StoreCourse
import at.lanrotix.app.entity.StoreFilter
import at.lanrotix.app.service.entity.PurchaseError

import com.hannesdorfmann.mosby.mvp.MvpView

import rx.Completable

interface StoreView : MvpView {
    fun showLoading(pullToRefresh: Boolean)
    fun hideLoading()
    fun showHeader(withFilters: Boolean)
    /**
     * Filters are keyed by string, each key mapping to its list of options.
     */
    fun reloadFilters(filters: HashMap<String, List<StoreFilter>>)
    fun hideHeader()
    fun showLoadingError(pullToRefresh: Boolean)
    fun acknowledgePurchase(purchaseToken: String): Completable
    fun requestLogin()
    fun showActivationError(error: PurchaseError)
    fun showFreeCourseActivationError()
    fun showActivationNetworkError()
    /**
     * Progress state is tracked per course key.
     */
    fun hideCourseCheckoutOrDownloadInProgress(key: StoreCourse.Key)
    fun showCourseCheckoutInProgress(key: StoreCourse.Key)
    fun showDownloadInProgress(key: StoreCourse.Key)
    fun showDownloadError()
    fun hideContent()
    fun showContent(publisherAndCourses: List<Pair<String, List<StoreCourse>>>)
    fun showActivationSuccess(courseRemoteId: Long, requestMarketingPermission: Boolean)
    fun showAddEmailDialog()
    fun close()
    fun openCourse(localId: Long)
    fun openOverview()
    fun showCheckout(productId: String)
    fun showDetails(course: StoreCourse)
}

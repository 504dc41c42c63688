/*
 * Presenter for the course store screen that loads optional store filters, then the course list,
 * and shows the courses filtered by a search text, grouped by publisher and sorted with locale
 * collation. A refresh runs refresh, then loadFilterData when filters are to be fetched, then
 * loadStoreCourses, which caches the list in courses and redraws through refreshList. Buying goes
 * through CheckoutManager, which calls back into this presenter to show checkout and progress and
 * to acknowledge purchases. A successful activation triggers a full sync, waits for its success or
 * failure, then refreshes the store. Rx subscriptions are bound until the DETACH presenter event
 * and deliver results on the main thread.
 */
package at.lanrotix.app.ui.parts.store

import at.lanrotix.app.entity.StoreCourse
import at.lanrotix.app.entity.StoreFilter
import at.lanrotix.app.entity.course.CourseInfo
import at.lanrotix.app.persistence.StoreFilterDAO
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.PurchaseError
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.event.entity.SyncStateEvent
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.StoreService
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.ui.mosby.BasePresenter
import at.lanrotix.app.ui.mosby.PresenterEvent
import at.lanrotix.app.ui.parts.store.exception.PlayStoreCheckoutException
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.logErrors

import com.android.billingclient.api.Purchase

import java.text.Collator
import java.util.Locale

import kotlin.text.Regex

import rx.Completable

class StorePresenter(
    storeService: StoreService,
    externalCourseService: ExternalCourseService,
    private val versionManager: VersionManager,
    private val accountService: AccountService,
    private val eventFacade: EventFacade,
    private val analytics: Analytics,
    internal val schedulers: Schedulers,
    private val courseService: CourseService,
    private val storeFilterDAO: StoreFilterDAO,
    private val tenantService: TenantService
): BasePresenter<StoreView>() {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(StorePresenter::class.java)
    }

    /**
     * Filter lists keyed by group name; loadStoreCourses reads the "countries", "schoolTypes" and
     * "schoolGrades" keys. It is null until filters load, and set to null when the tenant disables
     * them.
     */
    var apiFilters: HashMap<String, List<StoreFilter>>? = null
        private set
    /**
     * Last successfully loaded course list; while it is null, refreshList draws nothing.
     */
    private var courses: List<StoreCourse>? = null

    /**
     * Set to true after the first successful course load and never set back to false.
     */
    var finishedInitialLoad: Boolean = false
        private set
    
    internal val storeService: StoreService
    /**
     * An absent value matches every course, because matchesFilter then sees no search words.
     */
    private var textFilter: Maybe<String>
    private val checkoutManager: CheckoutManager

    init {
        this.storeService = storeService
        this.textFilter = Maybe.absent()

        // The three callbacks open the billing checkout, show checkout progress and acknowledge
        // purchases through the view, so they dereference view with !! and need it attached.
        checkoutManager = CheckoutManager(
            externalCourseService,
            storeService,
            analytics,
            { productId -> this.startIapCheckout(productId) },
            { this.onCheckoutStart(it) },
            { this.acknowledgePurchase(it) }
        )
    }

    override fun detachView(retainInstance: Boolean) {
        // The checkout manager is detached before the base class detaches the view.
        checkoutManager.onDetach()
        super.detachView(retainInstance)
    }

    fun onViewReady() {
        // An initial load hides the content and fetches filters before courses.
        onRefresh(pullToRefresh = false)
    }

    /**
     * Re-filters the cached courses without a network request.
     */
    fun setFilter(filter: Maybe<String>) {
        this.textFilter = filter
        refreshList()
    }

    /**
     * Billing results are forwarded to the checkout manager, which owns the checkout flow.
     */
    fun onCheckoutSuccess(productId: String, purchase: Purchase) {
        checkoutManager.onIapSuccess(productId, purchase)
    }

    fun onCheckoutError(response: Int, message: String) {
        checkoutManager.onIapError(response, message)
    }

    fun onCourseBuy(course: StoreCourse) {
        // Signed-out users are asked to log in instead of starting a checkout.
        if (accountService.isAuthenticated) {
            startCurrentCheckout(course)
        } else {
            view!!.requestLogin()
        }
    }

    fun onCourseBuyDemo(course: StoreCourse) {
        // Same rule as onCourseBuy, but it starts a trial checkout instead of a paid one.
        if (accountService.isAuthenticated) {
            startDemoCheckout(course)
        } else {
            view!!.requestLogin()
        }
    }

    fun onCourseDetails(course: StoreCourse) {
        view!!.showDetails(course)
    }

    fun onRefresh(pullToRefresh: Boolean) {
        refresh(pullToRefresh)
    }

    fun onCheckoutSuccessAcknowledged(courseRemoteId: Long) {
        // The course is opened if it is stored locally under this remote id; otherwise the
        // overview is shown. A found course is assumed to have an id.
        val course = courseService.findByRemoteId(courseRemoteId)
        if (course != null) {
            view!!.openCourse(course.id!!)
        } else {
            view!!.openOverview()
        }
    }

    fun onMarketingPermissionResult(courseRemoteId: Long, permissionGranted: Boolean) {
        // The permission is saved in the background; a failure is only logged, and navigation
        // below does not wait for the result.
        storeService.setMarketingPermission(courseRemoteId, permissionGranted)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe({ }, {
                e -> logger.debug("Marketing permission setting failed", e)
            })
        val course = courseService.findByRemoteId(courseRemoteId)
        if (course != null) {
            view!!.openCourse(course.id!!)
        } else {
            view!!.openOverview()
        }
    }

    /**
     * A pull-to-refresh keeps the current content visible. When loadFiltersFirst is false, the
     * current apiFilters are reused. The course load runs whether or not loading the filters
     * succeeded, because the callback's result is ignored.
     */
    private fun refresh(pullToRefresh: Boolean, loadFiltersFirst: Boolean = true) {
        if (!pullToRefresh) {
            view?.hideContent()
        }

        view?.showLoading(pullToRefresh)

        if (loadFiltersFirst) {
            loadFilterData {
                loadStoreCourses(pullToRefresh)
            }
        } else {
            loadStoreCourses(pullToRefresh)
        }
    }

    private fun startCurrentCheckout(course: StoreCourse) {
        // A Left info goes to paid checkout with the product id, and a Right info goes to free
        // checkout with its registration code. If startPaidCheckout returns nothing, nothing is
        // subscribed.
        course.info.on({
            checkoutManager.startPaidCheckout(course, course.productId).orNull()?.let {
                it.compose(bindUntilEvent(PresenterEvent.DETACH))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .logErrors()
                    .subscribe({ result -> this.onActivationResponse(course, result) }, { e ->
                        callIfViewExists {
                            it.hideCourseCheckoutOrDownloadInProgress(course.key)
                            // Play Store checkout errors still clear the progress indicator but do
                            // not show the network error.
                            if (e !is PlayStoreCheckoutException) {
                                it.showActivationNetworkError()
                            }
                        }
                    })
            }
        }, { freeInfo ->
            startFreeCheckout(course, freeInfo.registrationCode)
        })
    }

    private fun startDemoCheckout(course: StoreCourse) {
        // A trial runs only when the course info is Left and has demo info; otherwise the call
        // does nothing.
        course.info.maybeLeft.bind { it.demoInfo }.ifPresent { demoInfo ->
            checkoutManager.startTrialCheckout(course, demoInfo.registrationCode).map {
                it.compose(bindUntilEvent(PresenterEvent.DETACH))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .logErrors()
                    .subscribe({ response ->
                        response.on({ courseInfo ->
                            this.onSuccess(course, courseInfo, storeService.shouldRequestMarketingPermission(course, courseInfo))
                        }, {
                            callIfViewExists {
                                it.hideCourseCheckoutOrDownloadInProgress(course.key)
                                it.showFreeCourseActivationError()
                            }
                        })
                    }, { e ->
                        callIfViewExists {
                            it.hideCourseCheckoutOrDownloadInProgress(course.key)
                            if (e !is PlayStoreCheckoutException) {
                                it.showActivationNetworkError()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Every filter list is saved, then courses reload without fetching filters again, so the
     * edited selection is applied. Calling this before filters exist throws.
     */
    fun onApiFiltersUpdated() {
        if (apiFilters == null) {
            throw IllegalStateException("Filters can not have changed if they don't exist")
        } else {
            for (filterList in apiFilters!!) {
                storeFilterDAO.save(filterList.value)
            }
        }
        refresh(false, false)
    }

    private fun startFreeCheckout(course: StoreCourse, registrationCode: String) {
        // A Left response activates the course through onSuccess, and a Right response shows the
        // free-activation error.
        checkoutManager.startFreeCheckout(course, registrationCode).map {
            it.compose(bindUntilEvent(PresenterEvent.DETACH))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe({ response ->
                    response.on({ courseInfo ->
                        this.onSuccess(course, courseInfo, storeService.shouldRequestMarketingPermission(course, courseInfo))
                    }, {
                        callIfViewExists {
                            it.hideCourseCheckoutOrDownloadInProgress(course.key)
                            it.showFreeCourseActivationError()
                        }
                    })
                }, { e ->
                    callIfViewExists {
                        it.hideCourseCheckoutOrDownloadInProgress(course.key)
                        if (e !is PlayStoreCheckoutException) {
                            it.showActivationNetworkError()
                        }
                    }
                })
        }
    }

    private fun startIapCheckout(productId: String) {
        // Opens the billing checkout for the product id supplied by CheckoutManager.
        view!!.showCheckout(productId)
    }

    private fun onCheckoutStart(course: StoreCourse) {
        // Marks the course as having a checkout in progress, keyed by course.key.
        view!!.showCourseCheckoutInProgress(course.key)
    }

    internal fun onActivationResponse(course: StoreCourse, result: Either<CourseInfo, PurchaseError>) {
        // A Left CourseInfo goes to onSuccess, and a Right PurchaseError clears the progress
        // indicator and shows that error.
        result.on({ courseInfo ->
            this.onSuccess(course, courseInfo, storeService.shouldRequestMarketingPermission(course, courseInfo))
        }, { error ->
            callIfViewExists {
                it.hideCourseCheckoutOrDownloadInProgress(course.key)
                it.showActivationError(error)
            }
        })
    }

    /**
     * Switches the course to the download indicator and starts a full sync. Only Succeeded or
     * Failed events pass the filter, and toSingle expects exactly one of them. Errors in the
     * stream are reported to analytics.
     */
    internal fun onSuccess(storeCourse: StoreCourse, courseInfo: CourseInfo, requestMarketing: Boolean) {
        val courseRemoteId = courseInfo.remoteId
        callIfViewExists {
            it.showDownloadInProgress(storeCourse.key)
        }

        eventFacade.triggerFullSync()
            .compose(bindUntilEvent(PresenterEvent.DETACH))
            .subscribeOn(schedulers.io())
            .filter { event -> event is SyncStateEvent.Succeeded || event is SyncStateEvent.Failed }
            .toSingle()
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe({ event ->
                if (event is SyncStateEvent.Succeeded) {
                    callIfViewExists { it: StoreView ->
                        it.hideCourseCheckoutOrDownloadInProgress(storeCourse.key)
                        it.showActivationSuccess(courseRemoteId, requestMarketing)
                    }
                } else if (event is SyncStateEvent.Failed) {
                    callIfViewExists {
                        it.hideCourseCheckoutOrDownloadInProgress(storeCourse.key)
                        it.showDownloadError()
                    }
                }
                // The store reloads after either outcome, including filters, so the purchased
                // course's state is updated while the list stays visible.
                refresh(true)
            }, { e: Throwable ->
                this.analytics.logException(e)
            })
    }

    internal fun refreshList() {
        val coursesList = courses
        if (coursesList != null) {
            // This requires an attached view, since it uses !!.
            view!!.showContent(filteredAndGroupedCourses(coursesList))
        }
    }

    /**
     * Filters the courses, groups them by publisher, sorts each group by lowercased title, then
     * sorts the groups by lowercased publisher. For example, titles "b" and "A" under publisher
     * "X" come out as "A", "b".
     */
    private fun filteredAndGroupedCourses(courses: List<StoreCourse>): List<Pair<String, List<StoreCourse>>> {
        val locale = Locale.getDefault()
        return courses
            .filter { matchesFilter(it) }
            .groupBy { it.publisher }
            .mapValues { it.value.sortedWithLocaleBy(locale) { course -> course.title.lowercase(locale) } }
            .entries
            .map { Pair(it.key, it.value) }
            .sortedWithLocaleBy(locale) { it.first.lowercase(locale) }
    }

    // Sorts by the selected key using the locale's collation rules
    private fun <T, R : Comparable<R>> Iterable<T>.sortedWithLocaleBy(
        locale: Locale,
        selector: (T) -> R?
    ): List<T> {
        // Collator compares the selected values as strings, which both selectors here produce.
        val collator = Collator.getInstance(locale)
        return this.sortedWith { a, b ->
            collator.compare(selector(a), selector(b))
        }
    }

    // Every space-separated search word has to occur in the title or the publisher
    private fun matchesFilter(course: StoreCourse): Boolean {
        // Splitting on single spaces keeps inner empty words: "math  7" gives "math", "", "7", and
        // the empty word matches any text. dropLastWhile removes only trailing empties. An absent
        // filter gives one empty word, which is dropped, so every course matches.
        val filterElements = this.textFilter.orElse("").split(Regex(" ")).dropLastWhile { it.isEmpty() }.map { it.lowercase() }
        // The loop does not stop early; one missing word is enough to make the result false.
        var elementFound = true
        for (element in filterElements) {
            if (!course.title.lowercase(Locale.ROOT).contains(element) &&
                !course.publisher.lowercase(Locale.ROOT).contains(element)) {
                elementFound = false
            }
        }
        return elementFound
    }

    private fun loadStoreCourses(pullToRefresh: Boolean) {
        // Only active filter keys are sent for each group; a group is passed as null when
        // apiFilters or that key is missing.
        storeService.getStoreCourses(
            apiFilters?.get("countries")?.filter { it.isActive }?.map { it.filterKey },
            apiFilters?.get("schoolTypes")?.filter { it.isActive }?.map { it.filterKey },
            apiFilters?.get("schoolGrades")?.filter { it.isActive }?.map { it.filterKey }
        )
            .compose(bindUntilEvent(PresenterEvent.DETACH))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe({ courses: List<StoreCourse> ->
                this.courses = courses
                // The loaded list is cached even when no view is attached, so a later refreshList
                // can draw it.
                finishedInitialLoad = true
                view().ifPresent { view ->
                    view.hideLoading()
                    refreshList()
                }
            }, { e: Throwable ->
                view().ifPresent { view ->
                    view.hideLoading()
                    // On failure the previous courses stay cached, and pullToRefresh tells the
                    // view which kind of load failed.
                    view.showLoadingError(pullToRefresh)
                }
            })
    }

    private fun loadFilterData(then: (result: Boolean) -> Unit) {
        // The header stays hidden until the filter request finishes; the callback gets true only
        // when filters were loaded.
        view().ifPresent { it.hideHeader() }
        if (tenantService.tenantConfig.storeFiltersEnabled) {
            storeService.getStoreFilters()
                .compose(bindUntilEvent(PresenterEvent.DETACH))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .logErrors()
                .subscribe({ filters ->
                    apiFilters = filters
                    view().ifPresent { it.showHeader(true) }
                    then(true)
                }, { e: Throwable ->
                    e.message?.let { logger.warn(it) }
                    // On failure apiFilters keeps its previous value, so courses load with the
                    // last filters.
                    view().ifPresent { it.showHeader(false) }
                    then(false)
                })
        } else {
            // Clearing the filters makes the course request send no filter keys.
            apiFilters = null
            logger.info("Skipped loading store filters, as they are disabled in the tenant config")
            view().ifPresent { it.showHeader(false) }
            then(false)
        }
    }

    fun resetApiFilters(reloadStore: Boolean) {
        // Replaces the in-memory filters with the saved ones and pushes them to the view; it can
        // reload courses using them without fetching filters again.
        apiFilters = storeFilterDAO.getAll()
        view().ifPresent {
            it.reloadFilters(apiFilters!!)
        }
        if (reloadStore) {
            refresh(false, false)
        }
    }

    internal fun acknowledgePurchase(purchaseToken: String): Completable {
        // The view performs the acknowledgement, so a view must be attached.
        return view!!.acknowledgePurchase(purchaseToken)
    }

    fun showAddEmailDialog() {
        // The dialog appears only if the dialog action is ready, an account has an authentication
        // code, the user's consent age is known to be sufficient, and the interval action is
        // ready, checked in that order.
        if (!versionManager.isActionReady(UpgradeAction.SHOW_ADD_EMAIL_DIALOG)) {
            logger.info("Email popups were deactivated by user")
            return
        }
        val account = accountService.account.orNull()

        if (account == null || account.user.authenticationCode == null) {
            logger.info("User is not signed in or already has a full account. -> Not showing email popup.")
            return
        }

        // A null age counts as not old enough, because only true passes this check.
        if (accountService.isOldEnoughForDataPrivacyConsent != true) {
            logger.info("User is not old enough to add their email address or we don't know their age.")
            return
        }

        // When the interval is not ready, it returns without logging.
        if (!versionManager.isActionReady(UpgradeAction.SHOW_ADD_EMAIL_DIALOG_INTERVAL)) {
            return
        }

        view!!.showAddEmailDialog()
    }
}

/*
 * Loads purchasable courses from the course API and turns them into store courses, and also syncs
 * store filters, activates purchases and sets marketing permission. Every course list passes
 * through getTransformationObservable, which asks billingService for product details and runs each
 * API course with its details through storeCourseTransformer. Store filters are fetched for the
 * device language, merged with the rows in storeFilterDAO, pruned of stale entries and saved again
 * before being emitted. Purchase activation and marketing permission first obtain auth from
 * getAuthObservable and send it with the API call.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.StoreCourse
import at.lanrotix.app.entity.StoreFilter
import at.lanrotix.app.entity.course.CourseInfo
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.persistence.StoreFilterDAO
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.PurchaseError
import at.lanrotix.app.service.external.SyncUtil.getAuthObservable
import at.lanrotix.app.service.external.api.ApiCourseService
import at.lanrotix.app.service.external.api.entity.ApiCourseStudentStatus
import at.lanrotix.app.service.external.api.entity.ApiPurchasableCourse
import at.lanrotix.app.service.external.api.entity.PurchaseRequest
import at.lanrotix.app.service.external.api.transformer.CourseInfoTransformer
import at.lanrotix.app.service.external.api.transformer.StoreCourseTransformer
import at.lanrotix.app.service.external.api.transformer.StoreFilterTransformer
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.transformer.TransformationException
import rx.Observable
import rx.Observable.create
import rx.Observable.defer
import rx.Observable.error
import rx.Observable.just
import java.util.Locale

class StoreService(
    private val headers: ApiHeaderService,
    private val apiCourseService: ApiCourseService,
    private val billingService: BillingService,
    private val storeCourseTransformer: StoreCourseTransformer,
    private val storeFilterTransformer: StoreFilterTransformer,
    private val storeFilterDAO: StoreFilterDAO,
    private val courseInfoTransformer: CourseInfoTransformer,
    private val analytics: Analytics,
) {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(StoreService::class.java)
        /**
         * Platform value sent as the first field of every PurchaseRequest built in
         * activatePurchase.
         */
        private const val OS = "ANDROID"

        /**
         * These key names match the query parameter names that convertFiltersToString writes.
         */
        const val FILTER_KEY_COUNTRY = "countries"
        const val FILTER_KEY_TYPE = "schoolTypes"
        const val FILTER_KEY_GRADE = "schoolGrades"
    }

    /**
     * Decides by course type whether the user should be asked for marketing permission.
     * Paid and demo store courses ask unless their demo was already purchased, free store courses always ask,
     * local demo, class and preview courses never ask.
     * @return true if marketing permission should be requested, else false
     */
    fun shouldRequestMarketingPermission(storeCourse: StoreCourse, purchasedCourse: CourseInfo) =
        when (purchasedCourse.type) {
            // For paid and demo courses, a left info asks only if demoInfo is empty or not yet
            // purchased, so a present demo with isAlreadyPurchased true gives false. A right info
            // always asks.
            CourseType.STORE_PAID,
            CourseType.STORE_DEMO -> storeCourse.info.mapBoth(
                { course -> course.demoInfo.map { !it.isAlreadyPurchased }.orElse(true) },
                { true },
            )
            CourseType.STORE_FREE -> true
            CourseType.LOCAL_DEMO -> false
            CourseType.CLASS -> false
            CourseType.PREVIEW -> false
        }

    /**
     * The single course is wrapped in a list so the shared list transformation can be reused. If
     * the transformer skips that course, the list is empty and it[0] throws, which reaches the
     * subscriber as an error.
     */
    fun getStoreCourse(classCourseId: Long): Observable<StoreCourse> {
        return apiCourseService.getPurchasableClassCourseRx(classCourseId)
            .map { listOf(it) }
            .flatMap(::getTransformationObservable)
            .map { it[0] }
    }

    fun getStoreCourses(): Observable<List<StoreCourse>> =
        apiCourseService.getPurchasableCoursesRx()
            .flatMap(::getTransformationObservable)

    private fun convertFiltersToString(
        selectedCountries: List<String>,
        selectedSchooltypes: List<String>,
        selectedGrades: List<String>,
    ): String {
        var query = ""
        selectedCountries.forEach {
            query = query.plus("&countries=${it.uppercase()}")
        }
        selectedSchooltypes.forEach {
            query = query.plus("&schoolTypes=${it.lowercase()}")
        }
        selectedGrades.forEach {
            query = query.plus("&schoolGrades=${it.lowercase()}")
        }
        return query
    }

    /**
     * The unfiltered request is used only when all three lists are null or empty. Otherwise each
     * null list becomes an empty list, so countries null with grades ["5"] sends an empty country
     * list and one grade.
     */
    fun getStoreCourses(selectedCountries: List<String>?, selectedSchooltypes: List<String>?, selectedGrades: List<String>?): Observable<List<StoreCourse>> {
        if (selectedCountries.isNullOrEmpty() && selectedSchooltypes.isNullOrEmpty() && selectedGrades.isNullOrEmpty()) {
            return getStoreCourses()
        }
        return apiCourseService.getPurchasableCoursesFilteredRx(selectedCountries ?: emptyList(), selectedSchooltypes ?: emptyList(), selectedGrades ?: emptyList())
            .flatMap(::getTransformationObservable)
    }

    fun getStoreFilters(): Observable<HashMap<String, List<StoreFilter>>> {
        // The filter language comes from the default locale, lowercased, so a German locale
        // requests "de".
        val language = Locale.getDefault().language.lowercase()
        return apiCourseService.getStoreFilters(language).flatMap { apiFilters ->
            defer<HashMap<String, List<StoreFilter>>> {
                try {
                    val allLocalFilters = storeFilterDAO.getAll()
                    val newFilters = storeFilterTransformer.transform(apiFilters, allLocalFilters)

                    // For each stored key, stored filters whose filterKey is absent under the same
                    // key in newFilters are deleted. If the key is missing from newFilters
                    // altogether, currentFilters is null and every stored filter for it is
                    // deleted.
                    allLocalFilters.forEach { oldFilterEntry ->
                        val currentFilters = newFilters[oldFilterEntry.key]
                        val oldFilters = oldFilterEntry.value
                        // Delete filters whose key is in oldFilters, but not in currentFilters
                        storeFilterDAO.delete(
                            oldFilters.filter { oldFilter ->
                                currentFilters?.none { currentFilter -> oldFilter.filterKey == currentFilter.filterKey } ?: true
                            },
                        )
                    }
                    // Saving happens after the deletions, so only filters present in the latest
                    // response remain stored for the keys that were pruned.
                    newFilters.forEach {
                        storeFilterDAO.save(it.value)
                    }

                    just(newFilters)
                } catch (e: Exception) {
                    error(e)
                }
            }
        }
    }

    fun activatePurchase(productId: String, purchaseToken: String): Observable<Either<CourseInfo, PurchaseError>> {
        // The call runs synchronously with execute() inside create. The network request therefore
        // happens on whichever thread subscribes.
        return getAuthObservable(headers)
            .flatMap { auth ->
                create<Either<ApiPurchasableCourse, PurchaseError>> { subscriber ->
                    try {
                        val request = PurchaseRequest(
                            OS,
                            productId,
                            purchaseToken,
                        )
                        // auth.orNull() passes null to the API when no auth value is present.
                        val response = apiCourseService.purchase(auth.orNull(), request).execute()
                        val result: Either<ApiPurchasableCourse, PurchaseError> =
                            if (response.isSuccessful) {
                                // A successful response is assumed to carry a body, and a null
                                // body throws, which is caught below and emitted as an error.
                                Either.left(response.body()!!)
                            } else {
                                Either.right(
                                    when (response.code()) {
                                        // Status codes map to errors as follows: 400 is NOT_VALID,
                                        // 403 is ALREADY_REGISTERED, 404 is NOT_FOUND, and any
                                        // other failure such as 500 is OTHER. Network exceptions
                                        // do not become a PurchaseError and go to onError instead.
                                        400 -> PurchaseError.NOT_VALID
                                        403 -> PurchaseError.ALREADY_REGISTERED
                                        404 -> PurchaseError.NOT_FOUND
                                        else -> PurchaseError.OTHER
                                    },
                                )
                            }
                        // Checking isUnsubscribed avoids emitting to a subscriber that has already
                        // left.
                        if (!subscriber.isUnsubscribed) {
                            subscriber.onNext(result)
                            subscriber.onCompleted()
                        }
                    } catch (e: Exception) {
                        if (!subscriber.isUnsubscribed) {
                            subscriber.onError(e)
                        }
                    }
                }
            }
            .map {
                // Only the success side is transformed into CourseInfo, with null as the second
                // argument. A PurchaseError passes through unchanged.
                it.mapLeft { apiPurchasableCourse ->
                    courseInfoTransformer.transform(apiPurchasableCourse, null)
                }
            }
    }

    fun setMarketingPermission(courseRemoteId: Long, permissionGranted: Boolean): Observable<Void?> {
        // The status is sent with its first field null and only the permission flag set.
        val status = ApiCourseStudentStatus(null, permissionGranted)

        return getAuthObservable(headers)
            .flatMap { auth ->
                apiCourseService.setStudentStatusRx(auth.orNull(), courseRemoteId, status)
            }.map { null }
    }

    private fun getTransformationObservable(apiCourses: List<ApiPurchasableCourse>): Observable<List<StoreCourse>> {
        // defer delays the billing lookup until subscription. The outer catch turns synchronous
        // exceptions from withProductDetails into an error observable.
        return defer<List<StoreCourse>> {
            try {
                billingService.withProductDetails(apiCourses).map { pairs ->
                    val list = ArrayList<StoreCourse>()
                    // Courses that fail to transform are logged and skipped
                    for (pair in pairs) {
                        // Only TransformationException is caught per course, so other exceptions
                        // still fail the whole list. With three courses of which one fails to
                        // transform, two store courses are emitted.
                        try {
                            list.add(storeCourseTransformer.transform(pair.first, pair.second))
                        } catch (e: TransformationException) {
                            analytics.logException(e)
                        }
                    }
                    list
                }
            } catch (e: Exception) {
                error(e)
            }
        }
    }
}

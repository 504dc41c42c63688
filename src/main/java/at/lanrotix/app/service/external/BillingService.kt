/*
 * Gathers price, currency and ownership data for purchasable courses. Each call opens its own
 * short-lived billing client and blocks the calling thread until setup and the product-detail
 * query finish. SKU details are cached per product id, so only ids missing from the cache are
 * queried. Each course is then paired with a ProductDetails that combines presence in local
 * storage (via CourseService), price, currency, purchase state and whether its demo is stored
 * locally.
 */
package at.lanrotix.app.service.external

import android.content.Context

import at.lanrotix.app.service.external.api.entity.ApiPurchasableCourse
import at.lanrotix.app.service.external.api.transformer.StoreCourseTransformer.ProductDetails
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.time.Clock
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.SimpleCache
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.data.Pair
import at.lanrotix.app.util.data.flatMap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import java.math.BigDecimal
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import org.joda.time.Duration

import rx.Emitter
import rx.Observable

@AllOpen
class BillingService(private val context: Context,
                     private val courseService: CourseService,
                     private val clock: Clock) {

    /**
     * Entries are keyed by the id returned from getSku and expire 24 hours after insertion,
     * measured by the injected clock.
     */
    private val skuCache = SimpleCache<String, SkuDetails>(Duration.standardHours(24), SkuDetails::getSku, clock)

    /**
     * After clearing, the next lookup queries every requested id again.
     */
    fun clearCache() {
        skuCache.clear()
    }

    @Throws(InterruptedException::class)
    fun withProductDetails(courses: List<ApiPurchasableCourse>): Observable<List<Pair<ApiPurchasableCourse, ProductDetails>>> {
        // initBillingClient blocks until the service reports setup finished, so loadDetails runs
        // on a connected or failed client.
        val billingClient = initBillingClient()
        try {
            return loadDetails(billingClient, courses)
        } finally {
            billingClient.endConnection()
        }
    }

    @Throws(InterruptedException::class)
    fun getProductDetails(course: ApiPurchasableCourse): Observable<ProductDetails> {
        // A one-course list yields a one-pair list, so index 0 is always that course's details.
        return withProductDetails(listOf(course))
                .map { pairs -> pairs[0].second }
    }

    @Throws(InterruptedException::class)
    private fun loadDetails(billingClient: BillingClient,
                            courses: List<ApiPurchasableCourse>): Observable<List<Pair<ApiPurchasableCourse, ProductDetails>>> {
        // Holds only ids whose details are cached. For example, with courses A and B where only A
        // is cached, preLoaded is {A} and required is {B}.
        val preLoaded = courses.map { it.productId to skuCache.get(it.productId) }
                .toMap()
                .filterValues { it != null }
        // Going through a set means duplicate course ids are queried only once.
        val required = courses.map { it.productId }
                .toSet()
                .minus(preLoaded.keys)
        // The latch turns the async query into a blocking call. A failed query stores null, which
        // orEmpty turns into an empty list, so uncached courses simply get no price. Freshly found
        // details are cached before being keyed by sku.
        val loaded = CountDownLatch(1).let { countDown ->
            val result = AtomicReference<List<SkuDetails>?>()
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.INAPP)
                    .setSkusList(required.toList())
                    .build()) { queryResult, details ->
                if (queryResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    result.set(details)
                } else {
                    result.set(null)
                }
                // Counted down on both branches so that await always returns once the callback
                // fires.
                countDown.countDown()
            }
            countDown.await()
            result.get()
        }.orEmpty().also { found ->
            found.forEach {
                skuCache.put(it)
            }
        }.map { it.sku to it }.toMap()
        // The two maps never share keys, because required excludes every preLoaded key.
        val productDetails = (preLoaded + loaded)
        // One list is emitted per purchases-query answer. BUFFER keeps that list if the subscriber
        // is not ready for it yet.
        return Observable.create<List<Pair<ApiPurchasableCourse, ProductDetails>>>({ emitter ->
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.SkuType.INAPP)
                    .build()) { queryResult, purchases ->
                val result = courses.map { course ->
                    val productId = course.productId
                    val sku = productId.flatMap { productDetails[it] }
                    // True if any purchase lists this id among its skus; a missing id gives null,
                    // which becomes an empty Maybe below.
                    val purchased = productId?.let { productId1 -> purchases.any { it.skus.contains(productId1) } }
                    // Price converts micros to units, for example 2990000 / 1000000 = 2.99,
                    // exactly. The demo flag is set only when the course has a demoId.
                    ProductDetails(
                            courseService.findByRemoteId(course.id) != null,
                            Maybe.ofNullable(sku).map { BigDecimal.valueOf(it.priceAmountMicros).divide(BigDecimal.valueOf(1000000)) },
                            Maybe.ofNullable(sku).map(SkuDetails::getPriceCurrencyCode),
                            Maybe.ofNullable(purchased),
                            Maybe.ofNullable(course.demoId?.let { demoId -> courseService.findByRemoteId(demoId) != null }))
                            .let { Pair(course, it) }
                }
                emitter.onNext(result)
            }
        }, Emitter.BackpressureMode.BUFFER)
    }

    /**
     * Checks the cache first and otherwise blocks on a single-id query. The response code is not
     * checked; any list that is not exactly one entry yields null, and only a found entry is
     * cached.
     */
    @Throws(InterruptedException::class)
    private fun getSkuDetails(billingClient: BillingClient, productId: String): SkuDetails? {
        var result = skuCache.get(productId)
        if (result == null) {
            val countDown = CountDownLatch(1)
            val details = AtomicReference<SkuDetails?>()
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.INAPP)
                    .setSkusList(listOf(productId))
                    .build()) { _, skuDetails ->
                details.set(skuDetails?.singleOrNull())
                countDown.countDown()
            }
            countDown.await()
            result = details.get()
            result?.let { skuCache.put(it) }
        }
        return result
    }

    /**
     * The purchase listener does nothing because this service only queries and never launches a
     * checkout. An interrupted wait is rethrown unchecked.
     */
    private fun initBillingClient(): BillingClient {
        val countDown = CountDownLatch(1)
        val billingClient = BillingClient.newBuilder(this.context)
                .setListener { _, _ -> }
                .enablePendingPurchases()
                .build()
        billingClient.startConnection(object: BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Released whatever the result code, so the caller continues even when setup
                // failed.
                countDown.countDown()
            }
        })
        try {
            countDown.await()
            return billingClient
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(BillingService::class.java)
    }
}

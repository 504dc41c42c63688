/*
 * Wraps a Play Billing client tied to an Activity for buying and acknowledging in-app products.
 * Purchase updates from the checkout flow go to onSuccess once per purchase, or to onError with
 * the billing result. The connection is started at construction. startPurchase looks up a product
 * and then opens checkout, whose outcome arrives through that same listener. getPurchases and
 * acknowledgePurchase expose their async queries as Rx types, and release ends the connection.
 */
package at.lanrotix.app.service.external

import android.app.Activity

import at.lanrotix.app.ui.parts.store.exception.PlayStoreCheckoutException
import at.lanrotix.app.util.LoggerFactory

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import rx.Completable
import rx.Single
import rx.subjects.PublishSubject

class BillingFacade(private val context: Activity,
                    private val onSuccess: (Purchase) -> Unit,
                    private val onError: (BillingResult) -> Unit) {

    /**
     * Only an OK code with a non-null list reaches onSuccess; any other outcome, including a
     * cancelled flow, calls onError exactly once.
     */
    private val billing: BillingClient = BillingClient.newBuilder(context)
            .setListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        onSuccess(purchase)
                    }
                } else {
                    onError(billingResult)
                }
            }
            .enablePendingPurchases()
            .build()

    init {
        billing.startConnection(object: BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }
        })
    }

    fun getPurchases(): Single<List<Purchase>> {
        // The emitter is resolved from the async callback, so the Single completes only when the
        // query answers. Non-OK codes become a PlayStoreCheckoutException carrying the debug
        // message and response code.
        return Single.fromEmitter { emitter ->
            billing.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    emitter.onSuccess(purchases)
                } else {
                    emitter.onError(PlayStoreCheckoutException(result.debugMessage,
                            result.responseCode))
                }
            }
        }
    }

    /**
     * Product details must be fetched before a flow can be launched, so the launch happens inside
     * the query callback. A failed lookup is only logged, and the caller is not notified.
     */
    fun startPurchase(productId: String) {
        billing.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(listOf(productId))
                .build()) { billingResult, details ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The purchase result is not returned here; it is delivered later through the
                // listener given to the client.
                billing.launchBillingFlow(context, BillingFlowParams.newBuilder()
                        .setSkuDetails(details!!.single())
                        .build())
            } else {
                logger.error("Unable to query sku details: $billingResult")
            }
        }
    }

    /**
     * The acknowledge request is sent when this method is called, not when the Completable is
     * subscribed. The subject completes on an OK code and errors with a PlayStoreCheckoutException
     * otherwise.
     */
    fun acknowledgePurchase(purchaseToken: String): Completable =
            PublishSubject.create<Unit>().apply {
                billing.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build()) { result ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        onCompleted()
                    } else {
                        onError(PlayStoreCheckoutException(result.debugMessage, result.responseCode))
                    }
                }
            }.asObservable().toCompletable()

    /**
     * Ends the connection opened in init; call it when the owning Activity no longer needs
     * billing.
     */
    fun release() {
        billing.endConnection()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(BillingFacade::class.java)
    }
}

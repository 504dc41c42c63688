// Stand-in for Play Billing's BillingClient (the served client binds to the Play Store, which is not here): a
// small local replacement written from this app's callers, not the library's code. The store is a local one: it
// connects at once, sells the products of its catalogue (catalogue.properties beside it, the products the backend
// stand-in sells, with their prices) and those a test lists in TestBilling.PRODUCTS (which win), and knows the
// purchases in TestBilling.OWNED, empty unless a test fills it, so no purchase is owned (OK with an empty list).
// launchBillingFlow reports ITEM_UNAVAILABLE for a product it does not sell; a sold product is bought only while
// TestBilling.pays is true (only tests set it), else the purchase ends unpaid (USER_CANCELED). Every answer is given
// at once, on the calling thread, whether or not the connection was ended (the app queries after endConnection).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public final class BillingClient {
    private static final Map<String, SkuDetails> CATALOGUE = catalogue();

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        if (SkuType.INAPP.equals(params.getType())) {
            for (String sku : params.getSkusList()) {
                SkuDetails details = product(sku);
                if (details != null) {
                    found.add(details);
                }
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.getProductType(), listener);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> owned = SkuType.INAPP.equals(skuType) ? new ArrayList<>(TestBilling.OWNED) : new ArrayList<>();
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        BillingResult result;
        List<Purchase> purchases = null;
        if (product(sku) == null) {
            result = new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The store sells no product " + sku);
        } else if (!TestBilling.pays) {
            result = new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase of " + sku + " was not paid");
        } else {
            Purchase purchase = new Purchase(sku, "purchase-" + UUID.randomUUID(), false);
            TestBilling.OWNED.add(purchase);
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(purchase);
        }
        purchasesUpdatedListener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = owned(params.getPurchaseToken());
        if (purchase != null) {
            purchase.acknowledge();
        }
        listener.onAcknowledgePurchaseResponse(ownedResult(purchase));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = owned(params.getPurchaseToken());
        if (purchase != null) {
            TestBilling.OWNED.remove(purchase);
        }
        listener.onConsumeResponse(ownedResult(purchase), params.getPurchaseToken());
    }

    private static SkuDetails product(String sku) {
        SkuDetails listed = TestBilling.PRODUCTS.get(sku);
        return listed != null ? listed : CATALOGUE.get(sku);
    }

    private static Map<String, SkuDetails> catalogue() {
        Properties products = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.properties")) {
            products.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("The billing stand-in's catalogue can't be read", e);
        }
        Map<String, SkuDetails> catalogue = new HashMap<>();
        for (String sku : products.stringPropertyNames()) {
            String[] price = products.getProperty(sku).trim().split("\\s+");
            catalogue.put(sku, new SkuDetails(sku, Long.parseLong(price[0]), price[1]));
        }
        return catalogue;
    }

    private static BillingResult ownedResult(Purchase purchase) {
        return purchase == null
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token")
                : new BillingResult(BillingResponseCode.OK, "");
    }

    private static Purchase owned(String purchaseToken) {
        for (Purchase purchase : TestBilling.OWNED) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is required");
            }
            return new BillingClient(listener);
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}

// Stand-in for Play Billing's Purchase: a small local replacement written from this app's callers, not the
// library's code. One owned in-app product with its purchase token; acknowledging it (BillingClient) marks it.
// Tests make one for TestBilling.OWNED.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final List<String> skus;
    private final String purchaseToken;
    private volatile boolean acknowledged;

    public Purchase(String sku, String purchaseToken, boolean acknowledged) {
        this.skus = Collections.singletonList(sku);
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public List<String> getSkus() {
        return skus;
    }

    public List<String> getProducts() {
        return skus;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }
}

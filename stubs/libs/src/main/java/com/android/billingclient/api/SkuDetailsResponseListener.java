// Stand-in for Play Billing's SkuDetailsResponseListener: a small local replacement written from this app's
// callers, not the library's code. The answer of querySkuDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}

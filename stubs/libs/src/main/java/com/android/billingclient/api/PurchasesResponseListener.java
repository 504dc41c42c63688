// Stand-in for Play Billing's PurchasesResponseListener: a small local replacement written from this app's callers,
// not the library's code. The answer of queryPurchasesAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}

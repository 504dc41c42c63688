// Stand-in for Play Billing's ConsumeResponseListener: a small local replacement written from this app's callers,
// not the library's code. The answer of consumeAsync.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}

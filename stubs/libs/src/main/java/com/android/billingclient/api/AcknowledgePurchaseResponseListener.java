// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: a small local replacement written from this
// app's callers, not the library's code. The answer of acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

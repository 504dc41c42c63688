// Stand-in for Play Billing's BillingClientStateListener: a small local replacement written from this app's
// callers, not the library's code. The BillingClient stand-in reports a finished setup at once and never
// disconnects.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

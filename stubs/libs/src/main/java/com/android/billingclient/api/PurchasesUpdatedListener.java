// Stand-in for Play Billing's PurchasesUpdatedListener: a small local replacement written from this app's callers,
// not the library's code. The outcome of launchBillingFlow (purchases is null unless it is OK).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

// Test hook of the Play Billing stand-in (BillingClient here): ONLY CODE AMONG THE TESTS MAY SET IT; the app's code
// never touches it. Empty and false by default, so the store sells its catalogue's products and nobody owns or
// completes a purchase. A test may list products (a sku with its price, taking the place of the catalogue's), may add
// purchases the user already owns, and sets pays so that launchBillingFlow completes a purchase of a sold product.
package com.android.billingclient.api;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TestBilling {
    public static final Map<String, SkuDetails> PRODUCTS = new ConcurrentHashMap<>();
    public static final List<Purchase> OWNED = new CopyOnWriteArrayList<>();
    public static volatile boolean pays;

    private TestBilling() {
    }

    /** Back to the unpaid store. */
    public static void reset() {
        PRODUCTS.clear();
        OWNED.clear();
        pays = false;
    }
}

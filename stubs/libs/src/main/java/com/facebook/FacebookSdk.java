// Stand-in for the Facebook SDK's FacebookSdk (the served SDK would call Facebook's servers at start-up): a small
// local replacement written from this app's callers, not the library's code. There is no Facebook service here:
// the app id, client token and initialisation calls are accepted and nothing is started or sent.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
    }

    public static void setClientToken(String clientToken) {
    }

    public static void sdkInitialize(Context context) {
    }

    public static void fullyInitialize() {
    }
}

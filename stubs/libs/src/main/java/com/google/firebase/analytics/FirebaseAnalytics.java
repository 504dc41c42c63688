// Stand-in for Firebase Analytics' FirebaseAnalytics (the served client fails here with missing measurement
// classes, and would send events to Google's servers): a small local replacement written from this app's callers,
// not the library's code. It accepts the collection switch and the logged events and keeps or sends nothing;
// the app never reads them back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    public void logEvent(String name, Bundle params) {
    }
}

// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (the served client needs a started Firebase app and
// would send reports to Google's servers): a small local replacement written from this app's callers, not the
// library's code. It accepts the collection switch, exceptions, custom keys and log lines and keeps or sends
// nothing; the app never reads them back.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    public void recordException(Throwable throwable) {
    }

    public void setCustomKey(String key, String value) {
    }

    public void log(String message) {
    }
}

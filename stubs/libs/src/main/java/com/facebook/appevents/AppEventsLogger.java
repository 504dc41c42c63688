// Stand-in for the Facebook SDK's AppEventsLogger (the served one would send app events to Facebook's servers): a
// small local replacement written from this app's callers, not the library's code. activateApp is accepted and
// nothing is logged or sent.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}

// Stand-in for Firebase Installations' FirebaseInstallations (the served client needs a started Firebase app and
// gets its tokens from Google's servers): a small local replacement written from this app's callers, not the
// library's code. There is no installation service here: delete() succeeds at once (there is nothing to delete),
// and getToken fails, the way the app copes with a token it can't have (FcmTokenService's Single fails and
// FcmTokenUpdateService only logs it). Tasks are the served play-services-tasks ones.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<Void> delete() {
        return Tasks.forResult(null);
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("No Firebase installation service here: no token"));
    }
}

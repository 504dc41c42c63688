// Stand-in for Firebase Installations' FirebaseInstallations (the served client needs a started Firebase app and
// gets its tokens from Google's servers): a small local replacement written from this app's callers, not the
// library's code. No installation service is asked: the installation's token is made here when first asked for
// (as the service would hand one out) and delete() drops it, so the next getToken makes a new one. Tasks are the
// served play-services-tasks ones.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private String token;

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> delete() {
        token = null;
        return Tasks.forResult(null);
    }

    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (token == null || forceRefresh) {
            token = "fis-" + UUID.randomUUID();
        }
        String current = token;
        return Tasks.forResult(new InstallationTokenResult() {
            @Override
            public String getToken() {
                return current;
            }
        });
    }
}

// Stand-in for Google Sign-In's GoogleSignIn (the served play-services-auth client fails here at construction,
// NoClassDefFoundError com/google/android/gms/auth/api/AuthProxy, and would talk to Google Play services): a small
// local replacement written from this app's callers, not the library's code. Sign-in hands back no account here:
// there is no last signed-in account, and whatever result comes back for the sign-in intent is a failed sign-in
// (ApiException API_NOT_CONNECTED), the app's own path for a sign-in that failed. GoogleSignInOptions and
// GoogleSignInAccount stay the served play-services-base classes; Tasks are the served play-services-tasks ones.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "No Google sign-in service here: no account")));
    }
}

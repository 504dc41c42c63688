// Stand-in for Google Sign-In's GoogleSignInClient: a small local replacement written from this app's callers, not
// the library's code. signOut has no account to sign out and succeeds at once. The sign-in intent names an action
// that no activity here answers: under Robolectric the start is only recorded, and a result delivered for it (by
// a test, through the activity's onActivityResult) turns into a failed sign-in (GoogleSignIn stand-in).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";

    GoogleSignInClient() {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}

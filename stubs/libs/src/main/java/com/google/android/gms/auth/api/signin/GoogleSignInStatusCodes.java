// Stand-in for Google Sign-In's GoogleSignInStatusCodes (play-services-auth, which can't run here; see GoogleSignIn):
// only the status code that this app's callers read, the one a sign-in that the user cancelled fails with.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}

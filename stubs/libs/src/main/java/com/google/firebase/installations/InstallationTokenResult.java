// Stand-in for Firebase Installations' InstallationTokenResult: a small local replacement written from this app's
// callers, not the library's code. Only the token FcmTokenService reads; the FirebaseInstallations stand-in
// never has one to hand out.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}

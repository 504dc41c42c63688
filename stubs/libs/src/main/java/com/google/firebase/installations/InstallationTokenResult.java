// Stand-in for Firebase Installations' InstallationTokenResult: a small local replacement written from this app's
// callers, not the library's code. Only the token FcmTokenService reads, as the FirebaseInstallations stand-in
// hands it out.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String getToken();
}

// Stand-in for Firebase's FirebaseApp (the served firebase-common can't start here without the app's Firebase
// options, and the Firebase SDKs it starts would call Google's servers): a small local replacement written from
// this app's callers, not the library's code. initializeApp hands back the one app instance; nothing is
// configured, started or sent.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}

// Stand-in for Firebase Messaging's FirebaseMessagingService (no messages are delivered here: the served client
// would register with Google's servers): a small local replacement written from this app's callers, not the
// library's code. A plain Service whose two callbacks the app overrides; nothing calls them but a test that
// delivers a token or a RemoteMessage itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}

// Stand-in for Firebase Messaging's RemoteMessage: a small local replacement written from this app's callers, not
// the library's code. A data message: its id and its data map (read by SquirrelFirebaseMessagingService); tests
// build one with the constructor to deliver it.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String messageId;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, Map<String, String> data) {
        this.messageId = messageId;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }
}

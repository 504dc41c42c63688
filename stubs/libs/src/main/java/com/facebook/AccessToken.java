// Stand-in for the Facebook SDK's AccessToken: a small local replacement written from this app's callers, not the
// library's code. Sign-in hands back no account here, so there is never a current token.
package com.facebook;

public abstract class AccessToken {
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public abstract String getToken();

    public abstract boolean isExpired();
}

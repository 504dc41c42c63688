// Stand-in for the Facebook SDK's LoginManager (the served one opens Facebook's login and calls its servers): a
// small local replacement written from this app's callers, not the library's code. Sign-in hands back no account
// here: a login reports onCancel, at once and on the calling thread, to the callback registered with the
// login's CallbackManager (FacebookLogin turns that into its own cancel path). logOut has no session to end.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallback(CallbackManager callbackManager,
                                              FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    /** No login page is shown here, so the behaviour changes nothing. */
    public void setLoginBehavior(LoginBehavior loginBehavior) {
    }

    public void logInWithReadPermissions(Activity activity, CallbackManager callbackManager,
                                         Collection<String> permissions) {
        FacebookCallback<LoginResult> callback;
        synchronized (this) {
            callback = callbacks.get(callbackManager);
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void logOut() {
    }
}

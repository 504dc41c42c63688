// Stand-in for the Facebook SDK's LoginResult: a small local replacement written from this app's callers, not the
// library's code. The LoginManager stand-in never logs anyone in, so it never makes one.
package com.facebook.login;

import com.facebook.AccessToken;

public abstract class LoginResult {
    public abstract AccessToken getAccessToken();
}

// Stand-in for the Facebook SDK's LoginBehavior: a small local replacement written from this app's callers, not
// the library's code. The one behaviour FacebookLogin asks for.
package com.facebook.login;

public enum LoginBehavior {
    WEB_ONLY
}

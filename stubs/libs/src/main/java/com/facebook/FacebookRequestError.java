// Stand-in for the Facebook SDK's FacebookRequestError: a small local replacement written from this app's callers,
// not the library's code. The exception FacebookLogin passes on.
package com.facebook;

public final class FacebookRequestError {
    private final FacebookException exception;

    FacebookRequestError(FacebookException exception) {
        this.exception = exception;
    }

    public FacebookException getException() {
        return exception;
    }
}

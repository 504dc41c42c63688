// Stand-in for the Facebook SDK's FacebookException: a small local replacement written from this app's callers,
// not the library's code.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

// Stand-in for the Facebook SDK's FacebookCallback: a small local replacement written from this app's callers, not
// the library's code. The three outcomes FacebookLogin implements.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

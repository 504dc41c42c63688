// Stand-in for the Facebook SDK's CallbackManager: a small local replacement written from this app's callers, not
// the library's code. The login stand-in starts no activity, so there is never a result for it: onActivityResult
// consumes nothing. LoginManager keeps the callbacks registered with each manager.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}

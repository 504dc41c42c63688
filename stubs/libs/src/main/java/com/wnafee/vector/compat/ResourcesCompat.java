// Stand-in for vector-compat's ResourcesCompat (library not served): a small local replacement written from
// this app's callers, not the library's code. Loads a (vector or animated-vector) drawable resource; the
// result is Animatable and not started.
package com.wnafee.vector.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AnimatedVectorDrawable.getDrawable(context, resId);
    }
}

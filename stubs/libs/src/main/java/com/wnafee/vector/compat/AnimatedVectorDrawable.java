// Stand-in for vector-compat's AnimatedVectorDrawable (library not served): a small local replacement written
// from this app's callers, not the library's code. Loads a drawable resource through AppCompatResources and
// wraps it so it is always Animatable: start/stop/isRunning go to the loaded drawable when that one is
// Animatable (an <animated-vector> is), else they only keep a running flag.
package com.wnafee.vector.compat;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import androidx.appcompat.content.res.AppCompatResources;

public class AnimatedVectorDrawable extends DrawableWrapper implements Animatable {
    private boolean running;

    private AnimatedVectorDrawable(Drawable drawable) {
        super(drawable);
    }

    /** The drawable resource id of context's resources, wrapped so it is Animatable. */
    public static AnimatedVectorDrawable getDrawable(Context context, int resId) {
        if (context == null) {
            throw new NullPointerException("AnimatedVectorDrawable.getDrawable: context is null");
        }
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        if (drawable == null) {
            throw new IllegalArgumentException("No drawable for resource id 0x" + Integer.toHexString(resId));
        }
        return new AnimatedVectorDrawable(drawable);
    }

    @Override
    public void start() {
        Drawable inner = getDrawable();
        if (inner instanceof Animatable) {
            ((Animatable) inner).start();
        }
        running = true;
    }

    @Override
    public void stop() {
        Drawable inner = getDrawable();
        if (inner instanceof Animatable) {
            ((Animatable) inner).stop();
        }
        running = false;
    }

    @Override
    public boolean isRunning() {
        Drawable inner = getDrawable();
        if (inner instanceof Animatable) {
            return ((Animatable) inner).isRunning();
        }
        return running;
    }
}

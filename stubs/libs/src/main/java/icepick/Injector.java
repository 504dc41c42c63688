// Stand-in for Icepick 3's Injector (version not served): a small local replacement written from this app's
// callers, not the library's code. Base types of the checked-in "<Class>$$Icepick" injectors: Object<T> (its
// save/restore are the end of the super chain) and Helper, which puts and gets each @State field's value
// under "<injector class name>.<field name>".
package icepick;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class Injector {
    private Injector() {
    }

    /** Saves and restores the @State fields of a T; generated subclasses override both and call super. */
    public static class Object<T> {
        public void save(T target, Bundle state) {
        }

        public void restore(T target, Bundle state) {
        }
    }

    /** Bundle access with the injector's key prefix. */
    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        private String key(String name) {
            return baseKey + name;
        }

        public boolean getBoolean(Bundle state, String name) {
            return state.getBoolean(key(name));
        }

        public void putBoolean(Bundle state, String name, boolean value) {
            state.putBoolean(key(name), value);
        }

        public int getInt(Bundle state, String name) {
            return state.getInt(key(name));
        }

        public void putInt(Bundle state, String name, int value) {
            state.putInt(key(name), value);
        }

        public long getLong(Bundle state, String name) {
            return state.getLong(key(name));
        }

        public void putLong(Bundle state, String name, long value) {
            state.putLong(key(name), value);
        }

        /** A Long that may be null: null when it was saved as null or never saved. */
        public Long getBoxedLong(Bundle state, String name) {
            return (Long) state.getSerializable(key(name));
        }

        public void putBoxedLong(Bundle state, String name, Long value) {
            state.putSerializable(key(name), value);
        }

        public Serializable getSerializable(Bundle state, String name) {
            return state.getSerializable(key(name));
        }

        public void putSerializable(Bundle state, String name, Serializable value) {
            state.putSerializable(key(name), value);
        }
    }
}

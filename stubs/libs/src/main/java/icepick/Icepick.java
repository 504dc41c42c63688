// Stand-in for Icepick 3's Icepick entry point (version not served): a small local replacement written from
// this app's callers, not the library's code. Finds the checked-in "<Class>$$Icepick" injector of the target's
// class, or of its nearest superclass that has one, by reflection and lets it save or restore the target's
// @State fields. Classes without an injector are left alone.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {
    private static final Injector.Object<java.lang.Object> NO_INJECTOR = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new HashMap<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        if (target == null || state == null) {
            return;
        }
        injectorFor(target.getClass()).save(target, state);
    }

    /** A null state (a fresh start) leaves the fields as they are. */
    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (target == null || state == null) {
            return;
        }
        injectorFor(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<java.lang.Object> injectorFor(Class<?> type) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(type);
        if (injector != null) {
            return injector;
        }
        Class<?> superclass = type.getSuperclass();
        String name = type.getName();
        if (superclass == null || name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("java.")) {
            injector = NO_INJECTOR;
        } else {
            try {
                Class<?> injectorClass = Class.forName(name + "$$Icepick", true, type.getClassLoader());
                injector = (Injector.Object<java.lang.Object>) injectorClass.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                injector = injectorFor(superclass);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the Icepick injector of " + name, e);
            }
        }
        INJECTORS.put(type, injector);
        return injector;
    }
}

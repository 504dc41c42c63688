/*
 * Rethrows any Throwable, checked or not, without declaring it: erasure turns the cast to T into a
 * no-op.
 */
package at.lanrotix.app.util;

public class ExceptionUtil {

    public static RuntimeException sneakyThrow(Throwable t) {
        ExceptionUtil.<RuntimeException>sneakyThrowInternal(t);
        // Never reached; the return type lets callers write throw sneakyThrow(t).
        return new RuntimeException();
    }

    private static <T extends Throwable> void sneakyThrowInternal(Throwable t) throws T {
        throw (T) t;
    }
}

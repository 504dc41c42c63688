/*
 * Numbers binding variables 0 to 2; DataBinderMapperImpl maps the same numbers back to their
 * names.
 */
package at.lanrotix.app;

public class BR {
    public static final int _all = 0;
    public static final int subtitleRes = 1;
    public static final int titleRes = 2;
}

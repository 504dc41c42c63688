/*
 * Holds one dimension resource id, the default drawer elevation value.
 */
package androidx.drawerlayout;

public final class R$dimen {
    public static final int def_drawer_elevation = 2131165375;
}

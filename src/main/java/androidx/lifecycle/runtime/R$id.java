/*
 * Holds one view id resource constant, view_tree_lifecycle_owner, as an int.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131363303;
}

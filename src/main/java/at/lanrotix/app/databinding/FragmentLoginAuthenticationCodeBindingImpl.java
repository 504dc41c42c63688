/*
 * Binds the login code screen's layout to fields and keeps its included title bar in step with it.
 * The constructor maps the inflated tree into a nine-slot array, hands the slots to the superclass
 * and then marks everything dirty so that the first pass runs. A title bar change sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings reads and clears both bits under the
 * instance lock, writes the title strings and then flushes the include.
 */
package at.lanrotix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import at.lanrotix.app.BR;
import at.lanrotix.app.R;

public class FragmentLoginAuthenticationCodeBindingImpl extends FragmentLoginAuthenticationCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots cover every bound view; slot 0, the root, holds one include of the title bar
        // layout, which lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_login_title_bar"}, new int[]{3}, new int[]{R.layout.view_login_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot that mapBindings fills, and the private constructor reads
        // those same slot numbers, so both sides must change together.
        sViewsWithIds.put(R.id.registration_brand_view, 2);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.fragment_login_code_input, 5);
        sViewsWithIds.put(R.id.nickname_input, 6);
        sViewsWithIds.put(R.id.fragment_login_code_description, 7);
        sViewsWithIds.put(R.id.fragment_login_authentication_code_login, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public FragmentLoginAuthenticationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the nine-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentLoginAuthenticationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; titleInclude is field 0, which onFieldChange
        // switches on. Slot 2 may be empty, and then the brand binding passed up is null.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , bindings[2] != null ? at.lanrotix.app.databinding.BrandLogoWithTextBinding.bind((View) bindings[2]) : null
                , (android.widget.ScrollView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (at.lanrotix.app.databinding.ViewLoginTitleBarBinding) bindings[3]
        );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the scroll content leaves them as plain views once
        // mapping is done.
        this.containerLayout.setTag(null);
        this.scrollviewContent.setTag(null);
        // Registers the include as observed field 0 so that its changes reach onFieldChange.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // Starts the first binding pass; without it the title strings are never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; this costs nothing because
            // executeBindings flushes the include on every pass.
            mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers see it as work of this binding.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleInclude((at.lanrotix.app.databinding.ViewLoginTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleInclude(at.lanrotix.app.databinding.ViewLoginTitleBarBinding TitleInclude, int fieldId) {
        // Only whole-object changes of the include mark this binding dirty; a change to a single
        // field returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strings are set only when bit 0x2 is set; with only 0x1 set, just the include is
        // re-executed below.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleInclude.setSubtitleRes(this.getRoot().getResources().getString(R.string.login_code_subtitle));
            this.titleInclude.setTitleRes(this.getRoot().getResources().getString(R.string.login_code_title));
        }
        // Runs on every pass, so the include's own pending changes are flushed in the same pass.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
}

}

/*
 * Wires the nickname completion layout's binding from its view tree and keeps the included title
 * bar showing the code title and subtitle. The constructor maps the hierarchy into 12 slots with
 * the include and id tables and passes the slots to the parent by index. It then adopts the title
 * bar as a child binding and invalidates everything. Each pass of executeBindings takes and clears
 * mDirtyFlags under the lock, sets the two strings only on bit 0x2 and always runs the title bar's
 * own bindings. Bit 0x1 is set from onChangeTitleInclude when the child reports a full change.
 */
package at.lanrotix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.BR;
import at.lanrotix.app.R;

public class FragmentRegistrationNicknameCompletedBindingImpl extends FragmentRegistrationNicknameCompletedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Of the 12 slots, slot 0 is the root and slot 3 holds the included view_login_title_bar
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_login_title_bar"},
            new int[] {3},
            new int[] {R.layout.view_login_title_bar});
        // Id-to-slot table for views found by id. Slots 0 and 1 are absent because mapBindings
        // finds those views by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registration_brand_view, 2);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.nickname_input_title_container, 5);
        sViewsWithIds.put(R.id.nickname_input_title, 6);
        sViewsWithIds.put(R.id.button_info, 7);
        sViewsWithIds.put(R.id.code_field, 8);
        sViewsWithIds.put(R.id.nickname_input, 9);
        sViewsWithIds.put(R.id.copy_button, 10);
        sViewsWithIds.put(R.id.done_button, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 tracks the title bar and bit 0x2 a full invalidation; the constructor's
     * invalidateAll call overwrites the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegistrationNicknameCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the size of sIncludes and is one more than the highest slot used, 11 for
        // done_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationNicknameCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the title bar. Slot 1 is scrollviewContent. The brand view
        // is bound from slot 2, or left null if that slot is empty.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (bindings[2] != null) ? at.lanrotix.app.databinding.BrandLogoWithTextBinding.bind((View) bindings[2]) : null
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (at.lanrotix.app.databinding.ViewLoginTitleBarBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the tags that mapBindings used to locate the root and scrollviewContent.
        this.scrollviewContent.setTag(null);
        // Makes this binding the title bar's container, so the child's rebinds go through it.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // Triggers the first pass, which sets the code title texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment clears a pending 0x1, but the 0x2 pass still executes the
                // child, so that change is applied anyway.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own bindings rerun with this one.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit set means pending work; the title bar is asked only when none is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar's lifecycle in step with this binding.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((at.lanrotix.app.databinding.ViewLoginTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(at.lanrotix.app.databinding.ViewLoginTitleBarBinding TitleInclude, int fieldId) {
        // Only BR._all counts; a change to a single field of the child returns false and leaves
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means bits set while this pass runs stay for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: right after construction the snapshot is 0x2 and both strings are applied. A
        // lone child change gives 0x1, and 0x1 & 0x2 is 0, so the setters are skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleInclude.setSubtitleRes(getRoot().getResources().getString(R.string.registration_nickname_code_subtitle));
            this.titleInclude.setTitleRes(getRoot().getResources().getString(R.string.registration_nickname_code_title));
        }

        // Executed on every pass, so the child applies the strings just set along with any work of
        // its own.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleInclude);
    }
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): null
    flag mapping end*/
}

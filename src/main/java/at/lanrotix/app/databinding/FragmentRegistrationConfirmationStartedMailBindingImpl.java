/*
 * Binds R.layout.fragment_registration_confirmation_started_mail as a data binding. mapBindings
 * fills four slots from the root, the title bar include and two ids, and the private constructor
 * hands them to the superclass as typed views. A dirty mask drives the work: 0x2 writes the mail
 * title and subtitle strings into the include, and 0x1 marks a change reported by the include.
 * Invalidation, the pending check and the lifecycle owner are all forwarded to the include as
 * well.
 */
package at.lanrotix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.lanrotix.app.BR;
import at.lanrotix.app.R;

public class FragmentRegistrationConfirmationStartedMailBindingImpl extends FragmentRegistrationConfirmationStartedMailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots, 0..3. Slot 0 is the root, slot 1 is the title bar include, and
        // slots 2..3 come by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view_login_title_bar include is a direct child of the root (slot 0) and lands in
        // slot 1 as its own binding, not as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"view_login_title_bar"},
            new int[] {1},
            new int[] {R.layout.view_login_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_registration_confirmation_mail_send_link, 2);
        sViewsWithIds.put(R.id.fragment_registration_confirmation_mail_okay, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set at first, then overwritten with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegistrationConfirmationStartedMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, because the highest index used is 3 (the okay button), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationConfirmationStartedMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: slot 3, the okay button, comes before
        // slot 2, the send link. The 1 counts the include as the single observed local field, id
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (at.lanrotix.app.databinding.ViewLoginTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapping tag on the root is cleared once the view has been captured.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any pending 0x1 from the include is discarded, because the
                // include is itself invalidated next.
                mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include also counts as pending, even when this mask is 0.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only BR._all sets 0x1. Any other fieldId returns false and leaves the mask unchanged.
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
        // No variables exist here. The call stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Strings are written only when 0x2 is set, which happens only through invalidateAll. An
        // include change alone (0x1) skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleInclude.setSubtitleRes(getRoot().getResources().getString(R.string.registration_mail_confirmation_subtitle));
            this.titleInclude.setTitleRes(getRoot().getResources().getString(R.string.registration_mail_confirmation_title));
        }

        // Flushes the include after its title and subtitle have been set, so it shows them in this
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleInclude);
    }
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): null
    flag mapping end*/
}

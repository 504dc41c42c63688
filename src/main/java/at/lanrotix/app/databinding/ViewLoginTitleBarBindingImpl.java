/*
 * Puts two nullable strings, a title and a subtitle, into the text views of a login title bar, and
 * rewrites only the views whose value changed. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object's lock, and requests a rebind. executeBindings later takes and
 * clears those bits and writes the matching text. The constructor reads the views from a five-slot
 * array, clears their tags, and calls invalidateAll, so the first pass writes both texts.
 */
package at.lanrotix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.lanrotix.app.R;

import com.google.android.material.divider.MaterialDivider;

public class ViewLoginTitleBarBindingImpl extends ViewLoginTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have IDs but no bound values: the back button goes to slot 3 and the divider
        // to slot 4 of the array that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.title_divider, 4);
    }

    public ViewLoginTitleBarBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 5 is the size of the bindings array: slots 0 to 2 hold the container, subtitle and title
        // cast below, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLoginTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialDivider) bindings[4]
        );
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.titleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag the mapping lists as null; the masks in executeBindings, 0x6 and
                // 0x5, both contain 0x4, so a full invalidation rewrites both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the title and 1 the subtitle, the same ids given to notifyPropertyChanged;
        // a non-String value throws ClassCastException, and any other id returns false without
        // changing state.
        if (2 == variableId) {
            setTitleRes((String) variable);
        }
        else if (1 == variableId) {
            setSubtitleRes((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleRes(@Nullable String TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSubtitleRes(@Nullable String SubtitleRes) {
        this.mSubtitleRes = SubtitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs after
            // this point marks its bit again for the next pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleRes = mTitleRes;
        String subtitleRes = mSubtitleRes;
        // For example, after only setSubtitleRes the flags are 0x2: 0x2 & 0x6 is nonzero, so the
        // subtitle is written, while 0x2 & 0x5 is zero, so the title is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleRes);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleRes
        flag 1 (0x2L): subtitleRes
        flag 2 (0x4L): null
    flag mapping end*/
}

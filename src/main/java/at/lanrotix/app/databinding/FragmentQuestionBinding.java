/*
 * Wraps the question layout whose only bound view is its FrameLayout root, exposed both through
 * getRoot and as the container field.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.lanrotix.app.R;

/**
 * Use the {@link FragmentQuestionBinding#inflate} static method
 * to create an instance of this class.
 */
public final class FragmentQuestionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentQuestionContainer;

    private FragmentQuestionBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentQuestionContainer) {
        this.rootView = rootView;
        this.fragmentQuestionContainer = fragmentQuestionContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a null root would yield a binding that
        // holds nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself; a root of another type throws ClassCastException here,
        // the only other failure since there are no child lookups.
        FrameLayout fragmentQuestionContainer = (FrameLayout) rootView;

        return new FragmentQuestionBinding((FrameLayout) rootView, fragmentQuestionContainer);
    }
}

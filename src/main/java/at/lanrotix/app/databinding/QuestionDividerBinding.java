/*
 * Wraps the question_divider layout, a LinearLayout with no views bound by id, so the binding
 * holds only its root.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.lanrotix.app.R;

public final class QuestionDividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private QuestionDividerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; addView does the attaching, and only when
        // requested.
        View root = inflater.inflate(R.layout.question_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionDividerBinding bind(@NonNull View rootView) {
        // With no child to look up, this check is the only guard; a null root throws a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout fails this cast.
        return new QuestionDividerBinding((LinearLayout) rootView);
    }
}

/*
 * Wraps the question_text_view layout, whose root is itself a TextView, so getRoot returns the
 * text view and no child lookup is needed.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.lanrotix.app.R;

public final class QuestionTextViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private QuestionTextViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters only; attachToParent true adds the
        // view and needs a non-null parent.
        View root = inflater.inflate(R.layout.question_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionTextViewBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView instead of being
        // stored in the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        return new QuestionTextViewBinding((TextView) rootView);
    }
}

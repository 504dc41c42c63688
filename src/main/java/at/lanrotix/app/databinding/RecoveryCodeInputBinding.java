/*
 * Binds the recovery_code_input layout: a ConstraintLayout root with three TextInputEditText
 * fields, each paired with a TextInputLayout, plus a TextView for errors. inflate builds the tree
 * and passes the root to bind. bind resolves all seven children by id and constructs the binding
 * only if every one is present. The fields are final and are all set in the constructor, so code1
 * to code3, their layouts and errorText always come from the same view tree.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RecoveryCodeInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText code1;

    @NonNull
    public final TextInputLayout code1Layout;

    @NonNull
    public final TextInputEditText code2;

    @NonNull
    public final TextInputLayout code2Layout;

    @NonNull
    public final TextInputEditText code3;

    @NonNull
    public final TextInputLayout code3Layout;

    @NonNull
    public final TextView errorText;

    private RecoveryCodeInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText code1, @NonNull TextInputLayout code1Layout,
            @NonNull TextInputEditText code2, @NonNull TextInputLayout code2Layout,
            @NonNull TextInputEditText code3, @NonNull TextInputLayout code3Layout,
            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.code1 = code1;
        this.code1Layout = code1Layout;
        this.code2 = code2;
        this.code2Layout = code2Layout;
        this.code3 = code3;
        this.code3Layout = code3Layout;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecoveryCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecoveryCodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; addView attaches the view when
        // attachToParent is true, so a null parent works only with false.
        View root = inflater.inflate(R.layout.recovery_code_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecoveryCodeInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order is each edit text and then its layout, field by field, ending with
            // error_text. For example, if code_2_layout and error_text are both missing, the
            // exception names code_2_layout, the earlier of the two.
            id = R.id.code_1;
            TextInputEditText code1 = ViewBindings.findChildViewById(rootView, id);
            if (code1 == null) {
                break missingId;
            }

            id = R.id.code_1_layout;
            TextInputLayout code1Layout = ViewBindings.findChildViewById(rootView, id);
            if (code1Layout == null) {
                break missingId;
            }

            id = R.id.code_2;
            TextInputEditText code2 = ViewBindings.findChildViewById(rootView, id);
            if (code2 == null) {
                break missingId;
            }

            id = R.id.code_2_layout;
            TextInputLayout code2Layout = ViewBindings.findChildViewById(rootView, id);
            if (code2Layout == null) {
                break missingId;
            }

            id = R.id.code_3;
            TextInputEditText code3 = ViewBindings.findChildViewById(rootView, id);
            if (code3 == null) {
                break missingId;
            }

            id = R.id.code_3_layout;
            TextInputLayout code3Layout = ViewBindings.findChildViewById(rootView, id);
            if (code3Layout == null) {
                break missingId;
            }

            // Checked last, so a missing error_text is reported only when all six input views were
            // found.
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // All seven lookups succeeded; the root must be a ConstraintLayout or the cast throws.
            return new RecoveryCodeInputBinding((ConstraintLayout) rootView, code1, code1Layout, code2, code2Layout, code3, code3Layout, errorText);
        }
        // getResourceName gives the id's full package:type/entry name, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as a NullPointerException, so callers handling the missing-view case must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

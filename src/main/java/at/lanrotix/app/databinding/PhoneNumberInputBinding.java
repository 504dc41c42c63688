/*
 * Holds typed references to the views of the phone_number_input layout: a RelativeLayout root, a
 * TextInputEditText and its TextInputLayout. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each required child by id and builds the binding only when all of
 * them are found. The fields are set once in the private constructor, so a binding always refers
 * to one view tree.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneNumberInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText phoneNumberInputDomestic;

    @NonNull
    public final TextInputLayout phoneNumberInputDomesticTextInputLayout;

    private PhoneNumberInputBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText phoneNumberInputDomestic,
            @NonNull TextInputLayout phoneNumberInputDomesticTextInputLayout) {
        this.rootView = rootView;
        this.phoneNumberInputDomestic = phoneNumberInputDomestic;
        this.phoneNumberInputDomesticTextInputLayout = phoneNumberInputDomesticTextInputLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout parameters for that
        // parent while leaving the attaching to the next step; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.phone_number_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneNumberInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.phone_number_input_domestic;
            TextInputEditText phoneNumberInputDomestic = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputDomestic == null) {
                break missingId;
            }

            id = R.id.phone_number_input_domestic_text_input_layout;
            TextInputLayout phoneNumberInputDomesticTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputDomesticTextInputLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout.
            return new PhoneNumberInputBinding((RelativeLayout) rootView, phoneNumberInputDomestic,
                    phoneNumberInputDomesticTextInputLayout);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Collects the profile screen's eleven views from a layout rooted in a ScrollView: three text
 * fields, each with a TextInputLayout field of its own, a copy icon, edit and logout buttons, the
 * form ConstraintLayout and a header image. inflate builds the tree and hands it to bind, which
 * checks the ids one by one. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id it did not find. Callers can therefore use every field
 * without a null check.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Use the {@link FragmentProfileBinding#inflate} static method
 * to create an instance of this class.
 */
public final class FragmentProfileBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    /**
     * Looked up separately from its container field, so both ids must be present in the layout.
     */
    @NonNull
    public final TextInputEditText fragmentProfileAuthenticationCode;

    @NonNull
    public final TextInputLayout fragmentProfileAuthenticationCodeContainer;

    @NonNull
    public final ImageView fragmentProfileCodeCopyButton;

    @NonNull
    public final Button fragmentProfileEdit;

    /**
     * A ConstraintLayout below the root, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout fragmentProfileForm;

    @NonNull
    public final ImageView fragmentProfileHeader;

    @NonNull
    public final TextInputEditText fragmentProfileIdentifier;

    @NonNull
    public final TextInputLayout fragmentProfileIdentifierContainer;

    @NonNull
    public final Button fragmentProfileLogout;

    @NonNull
    public final TextInputEditText fragmentProfileName;

    @NonNull
    public final TextInputLayout fragmentProfileNameContainer;

    /**
     * bind passes the views by position, and several parameters share a type (three edit texts,
     * three layouts, two images, two buttons), so a reordering that is not mirrored there still
     * compiles but wires the wrong views.
     */
    private FragmentProfileBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText fragmentProfileAuthenticationCode,
            @NonNull TextInputLayout fragmentProfileAuthenticationCodeContainer,
            @NonNull ImageView fragmentProfileCodeCopyButton, @NonNull Button fragmentProfileEdit,
            @NonNull ConstraintLayout fragmentProfileForm, @NonNull ImageView fragmentProfileHeader,
            @NonNull TextInputEditText fragmentProfileIdentifier,
            @NonNull TextInputLayout fragmentProfileIdentifierContainer,
            @NonNull Button fragmentProfileLogout, @NonNull TextInputEditText fragmentProfileName,
            @NonNull TextInputLayout fragmentProfileNameContainer) {
        this.rootView = rootView;
        this.fragmentProfileAuthenticationCode = fragmentProfileAuthenticationCode;
        this.fragmentProfileAuthenticationCodeContainer = fragmentProfileAuthenticationCodeContainer;
        this.fragmentProfileCodeCopyButton = fragmentProfileCodeCopyButton;
        this.fragmentProfileEdit = fragmentProfileEdit;
        this.fragmentProfileForm = fragmentProfileForm;
        this.fragmentProfileHeader = fragmentProfileHeader;
        this.fragmentProfileIdentifier = fragmentProfileIdentifier;
        this.fragmentProfileIdentifierContainer = fragmentProfileIdentifierContainer;
        this.fragmentProfileLogout = fragmentProfileLogout;
        this.fragmentProfileName = fragmentProfileName;
        this.fragmentProfileNameContainer = fragmentProfileNameContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the scroll view, not the inner form.
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only to build layout parameters; the view is added to it in the
        // branch below.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block and skips the return.
        missingId: {
            id = R.id.fragment_profile_authentication_code;
            // The result is assigned straight to the declared type, so a view with the right id
            // but another class fails with ClassCastException instead of the missing-id error.
            TextInputEditText fragmentProfileAuthenticationCode = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileAuthenticationCode == null) {
                break missingId;
            }

            id = R.id.fragment_profile_authentication_code_container;
            TextInputLayout fragmentProfileAuthenticationCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileAuthenticationCodeContainer == null) {
                break missingId;
            }

            id = R.id.fragment_profile_code_copy_button;
            ImageView fragmentProfileCodeCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileCodeCopyButton == null) {
                break missingId;
            }

            id = R.id.fragment_profile_edit;
            Button fragmentProfileEdit = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileEdit == null) {
                break missingId;
            }

            id = R.id.fragment_profile_form;
            ConstraintLayout fragmentProfileForm = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileForm == null) {
                break missingId;
            }

            id = R.id.fragment_profile_header;
            ImageView fragmentProfileHeader = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileHeader == null) {
                break missingId;
            }

            id = R.id.fragment_profile_identifier;
            TextInputEditText fragmentProfileIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileIdentifier == null) {
                break missingId;
            }

            id = R.id.fragment_profile_identifier_container;
            TextInputLayout fragmentProfileIdentifierContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileIdentifierContainer == null) {
                break missingId;
            }

            id = R.id.fragment_profile_logout;
            Button fragmentProfileLogout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileLogout == null) {
                break missingId;
            }

            id = R.id.fragment_profile_name;
            TextInputEditText fragmentProfileName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileName == null) {
                break missingId;
            }

            id = R.id.fragment_profile_name_container;
            TextInputLayout fragmentProfileNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfileNameContainer == null) {
                break missingId;
            }

            // The cast of the root to ScrollView throws ClassCastException if the layout's root is
            // of another type.
            return new FragmentProfileBinding((ScrollView) rootView, fragmentProfileAuthenticationCode,
                    fragmentProfileAuthenticationCodeContainer, fragmentProfileCodeCopyButton,
                    fragmentProfileEdit, fragmentProfileForm, fragmentProfileHeader,
                    fragmentProfileIdentifier, fragmentProfileIdentifierContainer,
                    fragmentProfileLogout, fragmentProfileName, fragmentProfileNameContainer);
        }
        // The message names the first missing view by its full resource name, for example
        // "at.lanrotix.app:id/fragment_profile_logout".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; once it is present, the next missing one surfaces
        // on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

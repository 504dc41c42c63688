/*
 * Looks up the login screen's eight views in an inflated layout whose root is a ScrollView and
 * holds them in final fields. The inflate methods build the tree and pass it to bind. bind either
 * returns a complete binding or throws naming the first view it could not find, so every field of
 * a returned instance is non-null.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

/**
 * Use the {@link FragmentLoginBinding#inflate} static method
 * to create an instance of this class.
 */
public final class FragmentLoginBinding implements ViewBinding {

    /**
     * The scroll view at the top of the tree, returned by getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView activityIntroLoginImage;

    @NonNull
    public final Button fragmentLoginAuthenticationCode;

    @NonNull
    public final Button fragmentLoginFacebook;

    @NonNull
    public final Button fragmentLoginGoogle;

    @NonNull
    public final TextView fragmentLoginHeader;

    @NonNull
    public final Button fragmentLoginRegular;

    @NonNull
    public final Button fragmentLoginSignupNickname;

    @NonNull
    public final TextView fragmentLoginText;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private FragmentLoginBinding(@NonNull ScrollView rootView,
            @NonNull ImageView activityIntroLoginImage,
            @NonNull Button fragmentLoginAuthenticationCode, @NonNull Button fragmentLoginFacebook,
            @NonNull Button fragmentLoginGoogle, @NonNull TextView fragmentLoginHeader,
            @NonNull Button fragmentLoginRegular, @NonNull Button fragmentLoginSignupNickname,
            @NonNull TextView fragmentLoginText) {
        this.rootView = rootView;
        this.activityIntroLoginImage = activityIntroLoginImage;
        this.fragmentLoginAuthenticationCode = fragmentLoginAuthenticationCode;
        this.fragmentLoginFacebook = fragmentLoginFacebook;
        this.fragmentLoginGoogle = fragmentLoginGoogle;
        this.fragmentLoginHeader = fragmentLoginHeader;
        this.fragmentLoginRegular = fragmentLoginRegular;
        this.fragmentLoginSignupNickname = fragmentLoginSignupNickname;
        this.fragmentLoginText = fragmentLoginText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a tree that is not attached to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only for layout parameters; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast: a layout that lacks any of the eight ids throws instead of yielding a partial
     * binding.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error, with
        // id still holding the view that was not found.
        missingId: {
            id = R.id.activity_intro_login_image;
            // findChildViewById searches the views below rootView, so the root itself is never
            // matched.
            ImageView activityIntroLoginImage = ViewBindings.findChildViewById(rootView, id);
            if (activityIntroLoginImage == null) {
                break missingId;
            }

            id = R.id.fragment_login_authentication_code;
            Button fragmentLoginAuthenticationCode = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginAuthenticationCode == null) {
                break missingId;
            }

            id = R.id.fragment_login_facebook;
            Button fragmentLoginFacebook = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginFacebook == null) {
                break missingId;
            }

            id = R.id.fragment_login_google;
            Button fragmentLoginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginGoogle == null) {
                break missingId;
            }

            id = R.id.fragment_login_header;
            TextView fragmentLoginHeader = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginHeader == null) {
                break missingId;
            }

            id = R.id.fragment_login_regular;
            Button fragmentLoginRegular = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginRegular == null) {
                break missingId;
            }

            id = R.id.fragment_login_signup_nickname;
            Button fragmentLoginSignupNickname = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginSignupNickname == null) {
                break missingId;
            }

            id = R.id.fragment_login_text;
            TextView fragmentLoginText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentLoginText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ScrollView.
            return new FragmentLoginBinding((ScrollView) rootView, activityIntroLoginImage,
                    fragmentLoginAuthenticationCode, fragmentLoginFacebook, fragmentLoginGoogle,
                    fragmentLoginHeader, fragmentLoginRegular, fragmentLoginSignupNickname,
                    fragmentLoginText);
        }
        // Resolves the id to its full name, such as "at.lanrotix.app:id/fragment_login_google",
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in declaration order, so when several views are missing only the first is
        // named; with both the image and the Google button gone, the message names the image.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

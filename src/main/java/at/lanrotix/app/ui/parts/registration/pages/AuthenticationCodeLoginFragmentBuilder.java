/*
 * Creates AuthenticationCodeLoginFragment instances. No method adds anything to the argument
 * Bundle, so both build overloads attach an empty Bundle and injectArguments has an empty body.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class AuthenticationCodeLoginFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public AuthenticationCodeLoginFragment build() {
        AuthenticationCodeLoginFragment fragment = new AuthenticationCodeLoginFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(AuthenticationCodeLoginFragment fragment) {
    }

    /**
     * Attaches the same empty Bundle to a fragment the caller made, such as a subclass, and
     * returns it with its own type.
     */
    public <F extends AuthenticationCodeLoginFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

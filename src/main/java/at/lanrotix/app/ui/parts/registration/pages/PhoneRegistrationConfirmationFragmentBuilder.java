/*
 * Creates PhoneRegistrationConfirmationFragment instances with an argument Bundle that nothing
 * fills. Both build overloads therefore attach an empty Bundle, and injectArguments has no body.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class PhoneRegistrationConfirmationFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public PhoneRegistrationConfirmationFragment build() {
        PhoneRegistrationConfirmationFragment fragment = new PhoneRegistrationConfirmationFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(PhoneRegistrationConfirmationFragment fragment) {
    }

    /**
     * Same as build(), but applied to a fragment the caller constructed.
     */
    public <F extends PhoneRegistrationConfirmationFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

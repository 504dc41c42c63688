/*
 * Creates MailRegistrationConfirmationStartedFragment instances. No argument is ever put into the
 * Bundle, so both build overloads attach an empty Bundle and injectArguments does nothing.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class MailRegistrationConfirmationStartedFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public MailRegistrationConfirmationStartedFragment build() {
        MailRegistrationConfirmationStartedFragment fragment = new MailRegistrationConfirmationStartedFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(MailRegistrationConfirmationStartedFragment fragment) {
    }

    /**
     * Gives a caller-made fragment or subclass the same empty Bundle and returns it typed as
     * passed.
     */
    public <F extends MailRegistrationConfirmationStartedFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

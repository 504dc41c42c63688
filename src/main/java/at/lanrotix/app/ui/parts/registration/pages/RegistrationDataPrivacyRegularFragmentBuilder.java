/*
 * Creates RegistrationDataPrivacyRegularFragment instances. No argument is ever added, so both
 * build overloads attach an empty Bundle and injectArguments has an empty body.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class RegistrationDataPrivacyRegularFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public RegistrationDataPrivacyRegularFragment build() {
        RegistrationDataPrivacyRegularFragment fragment = new RegistrationDataPrivacyRegularFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(RegistrationDataPrivacyRegularFragment fragment) {
    }

    /**
     * Attaches the same empty Bundle to a fragment the caller supplies and returns that fragment
     * with its own type.
     */
    public <F extends RegistrationDataPrivacyRegularFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

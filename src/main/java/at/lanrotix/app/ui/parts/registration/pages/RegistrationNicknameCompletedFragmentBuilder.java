/*
 * Builds a RegistrationNicknameCompletedFragment that needs an authenticationCode argument. The
 * constructor stores the code in the Bundle, and build attaches it to a new fragment.
 * injectArguments copies the code back into the fragment's authenticationCode field. It throws
 * IllegalStateException if the arguments are absent or the key is missing.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class RegistrationNicknameCompletedFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * A null code is stored under the key as well. injectArguments then sees the key as present
     * and assigns null.
     */
    public RegistrationNicknameCompletedFragmentBuilder(String authenticationCode) {
        mArguments.putString("authenticationCode", authenticationCode);
    }

    public static RegistrationNicknameCompletedFragment newRegistrationNicknameCompletedFragment(String authenticationCode) {
        return new RegistrationNicknameCompletedFragmentBuilder(authenticationCode).build();
    }

    /**
     * Call this only on a fragment built through this class or given this Bundle. A bare new
     * RegistrationNicknameCompletedFragment() has null arguments and fails the first check.
     */
    public static final void injectArguments(RegistrationNicknameCompletedFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("authenticationCode")) {
            throw new IllegalStateException("required argument authenticationCode is not set");
        }
        // The field is written only after both checks succeed.
        fragment.authenticationCode = args.getString("authenticationCode");
    }

    public RegistrationNicknameCompletedFragment build() {
        RegistrationNicknameCompletedFragment fragment = new RegistrationNicknameCompletedFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Attaches the authenticationCode Bundle to a fragment the caller supplies, such as a
     * subclass, and returns it typed as passed.
     */
    public <F extends RegistrationNicknameCompletedFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

/*
 * Builds a RegistrationNicknameFormFragment that needs an initialNickname argument. The
 * constructor puts the nickname into the Bundle, build attaches it, and injectArguments reads it
 * back into the fragment's initialNickname field. Missing arguments or a missing key raise
 * IllegalStateException.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class RegistrationNicknameFormFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * Passing null still creates the key, so injectArguments accepts the Bundle and sets the field
     * to null.
     */
    public RegistrationNicknameFormFragmentBuilder(String initialNickname) {
        mArguments.putString("initialNickname", initialNickname);
    }

    public static RegistrationNicknameFormFragment newRegistrationNicknameFormFragment(String initialNickname) {
        return new RegistrationNicknameFormFragmentBuilder(initialNickname).build();
    }

    /**
     * Throws before writing anything when a check fails, so initialNickname keeps its previous
     * value in that case.
     */
    public static final void injectArguments(RegistrationNicknameFormFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("initialNickname")) {
            throw new IllegalStateException("required argument initialNickname is not set");
        }
        fragment.initialNickname = args.getString("initialNickname");
    }

    public RegistrationNicknameFormFragment build() {
        RegistrationNicknameFormFragment fragment = new RegistrationNicknameFormFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Same Bundle as build(), attached to a fragment the caller made.
     */
    public <F extends RegistrationNicknameFormFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

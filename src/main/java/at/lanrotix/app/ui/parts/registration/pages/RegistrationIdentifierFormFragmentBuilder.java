/*
 * Builds a RegistrationIdentifierFormFragment whose two arguments are both optional. The chained
 * setters initialIdentifier and initialPassword add entries to the Bundle, and build attaches it.
 * injectArguments passes back only the keys that are present, through the fragment's setters.
 * Unlike the builders with required arguments, it accepts a missing Bundle or missing keys without
 * throwing.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

import at.lanrotix.app.ui.parts.registration.UserIdentifierInputState;

public final class RegistrationIdentifierFormFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * Returns this, so the setters can be chained, for example
     * initialIdentifier(state).initialPassword(pw).build(). Calling a setter again overwrites the
     * earlier value under the same key.
     */
    public RegistrationIdentifierFormFragmentBuilder initialIdentifier(UserIdentifierInputState initialIdentifier) {
        mArguments.putParcelable(("initialIdentifier"), initialIdentifier);
        return this;
    }

    public RegistrationIdentifierFormFragmentBuilder initialPassword(String initialPassword) {
        mArguments.putString(("initialPassword"), initialPassword);
        return this;
    }

    /**
     * The password is applied before the identifier. If neither key was set, no setter is called
     * and the fragment keeps its own defaults.
     */
    public static final void injectArguments(RegistrationIdentifierFormFragment target) {
        Bundle args = target.getArguments();

        if (args != null) {
            if (args.containsKey("initialPassword")) {
                target.setInitialPassword(args.getString(("initialPassword")));
            }
        }

        if (args != null) {
            if (args.containsKey("initialIdentifier")) {
                // The intermediate Parcelable cast lets the result of the generic getParcelable be
                // cast to UserIdentifierInputState. A stored value of another Parcelable type
                // would fail here with ClassCastException.
                target.setInitialIdentifier((UserIdentifierInputState)(android.os.Parcelable) args.getParcelable(
                        ("initialIdentifier")));
            }
        }
    }

    public RegistrationIdentifierFormFragment build() {
        RegistrationIdentifierFormFragment fragment = new RegistrationIdentifierFormFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public <F extends RegistrationIdentifierFormFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

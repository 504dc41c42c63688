/*
 * Builds a RegistrationDataPrivacyRequireParentFragment that needs a childName argument. The
 * constructor writes the name into the Bundle, build attaches that Bundle, and injectArguments
 * later copies the value back into the fragment's childName field. injectArguments throws
 * IllegalStateException when the fragment has no arguments, or when the childName key is missing.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class RegistrationDataPrivacyRequireParentFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * A null name is still stored under the key. It passes the containsKey check and reaches the
     * field as null.
     */
    public RegistrationDataPrivacyRequireParentFragmentBuilder(String childName) {
        mArguments.putString("childName", childName);
    }

    /**
     * Shortcut for constructing the builder and calling build in one step.
     */
    public static RegistrationDataPrivacyRequireParentFragment newRegistrationDataPrivacyRequireParentFragment(String childName) {
        return new RegistrationDataPrivacyRequireParentFragmentBuilder(childName).build();
    }

    /**
     * Both checks run before any field is written. On failure, childName keeps its previous value.
     */
    public static final void injectArguments(RegistrationDataPrivacyRequireParentFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("childName")) {
            throw new IllegalStateException("required argument childName is not set");
        }
        fragment.childName = args.getString("childName");
    }

    public RegistrationDataPrivacyRequireParentFragment build() {
        RegistrationDataPrivacyRequireParentFragment fragment = new RegistrationDataPrivacyRequireParentFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Use this for a subclass instance the caller has already constructed, so it gets the same
     * childName Bundle.
     */
    public <F extends RegistrationDataPrivacyRequireParentFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

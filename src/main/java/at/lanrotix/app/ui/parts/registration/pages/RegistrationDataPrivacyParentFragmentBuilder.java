/*
 * Builds a RegistrationDataPrivacyParentFragment that needs a childName argument. The constructor
 * puts the name into the Bundle, and build attaches that Bundle to a new fragment. injectArguments
 * is the reverse step: it reads the name from the fragment's arguments into its childName field,
 * and it throws if the arguments were never set or lack the key.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class RegistrationDataPrivacyParentFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * The key is added even when childName is null. Bundle keeps a null mapping, so the
     * containsKey check in injectArguments still passes and the field becomes null.
     */
    public RegistrationDataPrivacyParentFragmentBuilder(String childName) {
        mArguments.putString("childName", childName);
    }

    public static RegistrationDataPrivacyParentFragment newRegistrationDataPrivacyParentFragment(String childName) {
        return new RegistrationDataPrivacyParentFragmentBuilder(childName).build();
    }

    /**
     * Must run on a fragment whose arguments came from this builder. A fragment created with a
     * no-argument constructor and no setArguments call fails the first check.
     */
    public static final void injectArguments(RegistrationDataPrivacyParentFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("childName")) {
            throw new IllegalStateException("required argument childName is not set");
        }
        // The read only happens after both checks pass, so a failed check leaves childName
        // unassigned.
        fragment.childName = args.getString("childName");
    }

    public RegistrationDataPrivacyParentFragment build() {
        RegistrationDataPrivacyParentFragment fragment = new RegistrationDataPrivacyParentFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Lets a caller-made subclass get the childName Bundle and returns it typed as passed.
     */
    public <F extends RegistrationDataPrivacyParentFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

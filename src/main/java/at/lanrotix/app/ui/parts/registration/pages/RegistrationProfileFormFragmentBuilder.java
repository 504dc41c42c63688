/*
 * Builds a RegistrationProfileFormFragment that needs two arguments, initialFirstName and
 * initialLastName. The constructor stores both in the Bundle, and build attaches it.
 * injectArguments reads them back into the matching fields and throws IllegalStateException for
 * missing arguments or a missing key.
 */
package at.lanrotix.app.ui.parts.registration.pages;

import android.os.Bundle;

public final class RegistrationProfileFormFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * Both keys are always written, even for null values. A Bundle from this builder therefore
     * always passes both containsKey checks.
     */
    public RegistrationProfileFormFragmentBuilder(String initialFirstName, String initialLastName) {
        mArguments.putString("initialFirstName", initialFirstName);
        mArguments.putString("initialLastName", initialLastName);
    }

    public static RegistrationProfileFormFragment newRegistrationProfileFormFragment(String initialFirstName,
                                                                                     String initialLastName) {
        return new RegistrationProfileFormFragmentBuilder(initialFirstName, initialLastName).build();
    }

    /**
     * The last name is checked and assigned before the first name. If both keys are missing, the
     * error names initialLastName. If only initialFirstName is missing, initialLastName has
     * already been assigned when the exception is thrown.
     */
    public static final void injectArguments(RegistrationProfileFormFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("initialLastName")) {
            throw new IllegalStateException("required argument initialLastName is not set");
        }
        fragment.initialLastName = args.getString("initialLastName");
        if (!args.containsKey("initialFirstName")) {
            throw new IllegalStateException("required argument initialFirstName is not set");
        }
        fragment.initialFirstName = args.getString("initialFirstName");
    }

    public RegistrationProfileFormFragment build() {
        RegistrationProfileFormFragment fragment = new RegistrationProfileFormFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Attaches the two-name Bundle to a caller-made fragment and returns it with its own type.
     */
    public <F extends RegistrationProfileFormFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}

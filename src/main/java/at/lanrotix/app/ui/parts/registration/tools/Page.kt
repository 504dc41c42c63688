/*
 * Models each screen of the registration and login flow as one value that wraps the fragment
 * showing it, and for the profile and data-privacy steps also the form data that step works on.
 * Handing a single Page to showPage keeps the fragment and its data together.
 */
package at.lanrotix.app.ui.parts.registration.tools

import androidx.fragment.app.Fragment

import at.lanrotix.app.ui.parts.registration.pages.AuthenticationCodeLoginFragment
import at.lanrotix.app.ui.parts.registration.pages.MailRegistrationConfirmationStartedFragment
import at.lanrotix.app.ui.parts.registration.pages.PhoneRegistrationConfirmationFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyParentFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRegularFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationDataPrivacyRequireParentFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationIdentifierFormFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameCompletedFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationNicknameFormFragment
import at.lanrotix.app.ui.parts.registration.pages.RegistrationProfileFormFragment
import at.lanrotix.app.ui.parts.registration.pages.RegularLoginFragment

/**
 * A when over Page with no else branch must cover every subtype, so adding a page makes the
 * compiler flag each such when.
 */
sealed class Page {

    /**
     * Typed as the base Fragment so a caller can display any page without knowing its subtype;
     * each subclass narrows it to its own fragment class.
     */
    abstract val view: Fragment

    data class IdentifierForm(override val view: RegistrationIdentifierFormFragment): Page()

    data class NicknameForm(override val view: RegistrationNicknameFormFragment): Page()

    /**
     * The only page that carries a RegistrationMethodForm; as a data class, two ProfileForm pages
     * are equal only when both fragment and method form are equal.
     */
    data class ProfileForm(override val view: RegistrationProfileFormFragment, val methodForm: RegistrationMethodForm): Page()

    /**
     * The three data-privacy pages hold the same RegistrationForm type and differ only in fragment
     * type, so the subtype alone picks the consent variant.
     */
    data class DataPrivacyRequireParent(override val view: RegistrationDataPrivacyRequireParentFragment, val form: RegistrationForm): Page()

    data class DataPrivacyParent(override val view: RegistrationDataPrivacyParentFragment, val form: RegistrationForm): Page()

    data class DataPrivacyRegular(override val view: RegistrationDataPrivacyRegularFragment, val form: RegistrationForm): Page()

    data class MailConfirmation(override val view: MailRegistrationConfirmationStartedFragment): Page()

    data class PhoneConfirmation(override val view: PhoneRegistrationConfirmationFragment): Page()

    data class NicknameCompleted(override val view: RegistrationNicknameCompletedFragment): Page()

    data class IdentifierLogin(override val view: RegularLoginFragment): Page()

    data class CodeLogin(override val view: AuthenticationCodeLoginFragment): Page()
}

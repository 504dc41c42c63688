/*
 * Turns registration form objects into API request entities and analytics method labels through
 * stateless companion functions. Each form variant is handled by a `when` over
 * `RegistrationMethodForm`. The regular variant is not converted in place: its `identifierForm`
 * goes to `identifierFormToApiCredentials` for the request and to
 * `identifierFormToAnalyticsMethod` for the label. `profileFormToApi` converts the profile step
 * separately.
 */
package at.lanrotix.app.ui.parts.registration.tools

import at.lanrotix.app.entity.UserTag
import at.lanrotix.app.service.external.api.entity.ApiRegistrationMethod
import at.lanrotix.app.service.external.api.entity.ApiUserCredentials
import at.lanrotix.app.service.external.api.entity.ApiUserNicknameCredentialsWithAge
import at.lanrotix.app.service.external.api.entity.ApiUserProfile
import at.lanrotix.app.service.external.api.entity.ApiUserTag
import at.lanrotix.app.ui.parts.registration.UserIdentifier
import at.lanrotix.app.ui.parts.registration.pages.IdentifierForm
import at.lanrotix.app.ui.parts.registration.pages.ProfileForm
import at.lanrotix.app.util.LoggerFactory

class FormUtil {

    companion object {

        private val logger = LoggerFactory.getLogger(FormUtil::class.java)

        /**
         * The `when` has no `else`, so it must cover every variant; adding a new form type will
         * not compile until a branch is added here.
         */
        fun methodFormToApi(form: RegistrationMethodForm): ApiRegistrationMethod = when (form) {
            is RegistrationMethodForm.RegularWithNicknameForm -> ApiRegistrationMethod.RegularWithNicknameAndAge(
                ApiUserNicknameCredentialsWithAge(form.nicknameForm.nickname, form.nicknameForm.age)
            )
            is RegistrationMethodForm.RegularForm -> ApiRegistrationMethod.Regular(
                identifierFormToApiCredentials(
                    form.identifierForm
                )
            )
            is RegistrationMethodForm.FacebookForm -> ApiRegistrationMethod.Facebook(form.accessToken)
            is RegistrationMethodForm.GoogleForm -> ApiRegistrationMethod.Google(form.idToken)
            is RegistrationMethodForm.AppleForm -> ApiRegistrationMethod.Apple(form.idToken)
        }

        /**
         * At most one of `email` and `phoneNumber` is set. An Email identifier gives a non-null
         * email and a null phone number, and any other identifier type leaves both null.
         */
        fun identifierFormToApiCredentials(form: IdentifierForm): ApiUserCredentials =
            ApiUserCredentials(
                email = (form.identifier as? UserIdentifier.Email)?.emailAddress,
                phoneNumber = (form.identifier as? UserIdentifier.Phone)?.phoneNumber,
                password = form.password
            )

        /**
         * Identifiers that are neither Email nor Phone give an empty string rather than failing.
         */
        fun identifierFormToAnalyticsMethod(identifierForm: IdentifierForm) =
            when (identifierForm.identifier) {
                is UserIdentifier.Email -> "app_form_email"
                is UserIdentifier.Phone -> "app_form_phone"
                else -> ""
            }

        /**
         * Only the regular variant depends on its content. For example, a RegularForm with a Phone
         * identifier gives "app_form_phone".
         */
        fun methodFormToAnalyticsMethod(methodForm: RegistrationMethodForm) = when (methodForm) {
            is RegistrationMethodForm.RegularWithNicknameForm -> "app_form_nickname"
            is RegistrationMethodForm.RegularForm -> identifierFormToAnalyticsMethod(methodForm.identifierForm)
            is RegistrationMethodForm.FacebookForm -> "app_facebook"
            is RegistrationMethodForm.GoogleForm -> "app_google"
            is RegistrationMethodForm.AppleForm -> "app_apple"
        }

        /**
         * Tags are mapped one to one, except OTHER, which `mapNotNull` drops. For example,
         * [STUDENT, OTHER] becomes [STUDENT].
         */
        fun profileFormToApi(form: ProfileForm): ApiUserProfile =
            ApiUserProfile(
                firstName = form.firstname,
                lastName = form.lastname,
                age = form.age,
                country = form.country,
                tags = form.tags.mapNotNull { userTag ->
                    when (userTag) {
                        UserTag.STUDENT -> ApiUserTag.STUDENT
                        UserTag.TEACHER -> ApiUserTag.TEACHER
                        UserTag.INSTRUCTOR -> ApiUserTag.INSTRUCTOR
                        // Returning null here is what excludes this tag from the API list.
                        UserTag.OTHER -> null
                    }
                }
            )
    }
}

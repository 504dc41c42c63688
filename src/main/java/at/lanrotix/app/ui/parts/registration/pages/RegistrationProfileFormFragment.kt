/*
 * Collects a registration profile (first and last name, age, country and a role tag), checks the
 * fields and sends the result as a ProfileForm to whoever subscribes to onSubmitObservable.
 * onCreateView inflates the binding and wires the submit button, and afterCreateView then fills in
 * the initial names, the default country and role, and the picker and info dialogs.
 * onRegistrationClick validates each field with FormatVerificationUtil and, only if all pass,
 * emits one ProfileForm. selectedCountry and roleString are plain fields, so they outlive the view
 * between onDestroyView and the next onCreateView, while the binding does not.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.R
import at.lanrotix.app.databinding.FragmentRegistrationProfileBinding
import at.lanrotix.app.entity.UserTag
import at.lanrotix.app.service.local.android.TelephonyInformationService
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.ui.parts.BaseFragment
import at.lanrotix.app.ui.parts.registration.tools.FormatVerificationUtil
import at.lanrotix.app.ui.util.CountryPickerDialog
import at.lanrotix.app.util.CountryUtil
import at.lanrotix.app.util.LoggerFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hbb20.CCPCountry
import java.util.Locale
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject

@FragmentWithArgs
class RegistrationProfileFormFragment : BaseFragment() {

    companion object {
        val logger = LoggerFactory.getLogger(RegistrationProfileFormFragment::class.java)
    }

    @Arg
    internal lateinit var initialFirstName: String

    @Arg
    internal lateinit var initialLastName: String

    /**
     * Holds the tag's localized display text, not the enum; onRegistrationClick maps it back to a
     * UserTag by comparing against each tag's localized name.
     */
    private var roleString: String? = null

    private var _binding: FragmentRegistrationProfileBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!

    override fun getLayout(): Int = R.layout.fragment_registration_profile

    /**
     * A PublishSubject does not replay, so only subscribers attached before the click receive the
     * form.
     */
    private val onSubmitSubject: PublishSubject<ProfileForm> = PublishSubject.create()

    private var selectedCountry: CCPCountry? = null

    val onSubmitObservable: Observable<ProfileForm>
        get() = onSubmitSubject

    @Inject
    lateinit var tenantService: TenantService

    @Inject
    lateinit var telephonyInformationService: TelephonyInformationService

    override fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun afterCreateView(view: View) {
        super.afterCreateView(view)

        binding.fragmentRegistrationProfileFirstname.setText(initialFirstName)
        binding.fragmentRegistrationProfileLastname.setText(initialLastName)

        val locale = CountryUtil.getDefaultCCPLanguage()

        val countriesList = CountryUtil.getCCPCountryMasterList(requireContext(), locale)
        // Only picks the default country on the first view creation, so a country chosen earlier
        // is kept when the view is rebuilt.
        if (selectedCountry == null) {
            selectedCountry = CountryUtil.getDefaultCCPCountry(requireContext(), locale, countriesList)
        }

        val countryDialog = CountryPickerDialog(requireContext())
        countryDialog.onCountrySelectedListener = object : CountryPickerDialog.OnCountrySelectedListener {
            override fun countrySelected(country: CCPCountry) {
                applyState(country)
            }
        }
        binding.fragmentRegistrationProfileCountry.setOnClickListener {
            countryDialog.show()
        }

        // Leaves out INSTRUCTOR unless the tenant config enables the instructor role; every other
        // tag is always offered.
        fun getUserTagArray(): Array<out String> {
            val filteredList = UserTag.values()
                    .filter { it != UserTag.INSTRUCTOR || tenantService.tenantConfig.instructorRoleEnabled }
            return filteredList.map { getString(it.nameId) }.toTypedArray()
        }

        fun showUserTagDialog() {
            val tagDialog = MaterialAlertDialogBuilder(requireContext())
            val userTagArray = getUserTagArray()
            tagDialog.setItems(userTagArray) { dialogInterface, i ->
                roleString = getString(UserTag.values()[i].nameId)
                binding.fragmentRegistrationProfileTag.setText(roleString)
            }.show()
        }

        binding.fragmentRegistrationProfileAgeLayout.setEndIconOnClickListener {
            // Declared before the dialog exists so the confirm button's listener can dismiss it;
            // the listener reads it at click time, after the assignment below has run.
            var ageDialog: androidx.appcompat.app.AlertDialog? = null

            val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_info, null, false)
            dialogView.findViewById<TextView>(R.id.title).setText(R.string.registration_profile_age_info_title)
            dialogView.findViewById<TextView>(R.id.content).setText(R.string.registration_profile_age_info_content)
            dialogView.findViewById<MaterialButton>(R.id.button_confirm).setOnClickListener {
                ageDialog?.dismiss()
            }

            ageDialog = dialogBuilder.setView(dialogView)
                    .show()
        }

        binding.fragmentRegistrationProfileTag.setOnClickListener {
            showUserTagDialog()
        }

        // Defaults to the STUDENT label only when no role was stored, keeping a previous choice
        // across view recreation.
        if (roleString == null) {
            roleString = getString(UserTag.STUDENT.nameId)
        }
        binding.fragmentRegistrationProfileTag.setText(roleString)

        // Html.fromHtml turns the markup in the terms string into spans, and LinkMovementMethod
        // makes any links in it respond to taps.
        binding.fragmentRegistrationIdentifierTosText.setText(Html.fromHtml(getString(R.string.registration_tos)))
        binding.fragmentRegistrationIdentifierTosText.movementMethod = LinkMovementMethod.getInstance()

        applyState(selectedCountry!!)
    }

    /**
     * Keeps the field and the visible country text in step; used for the default country and for
     * each dialog pick.
     */
    private fun applyState(country: CCPCountry) {
        selectedCountry = country
        binding.fragmentRegistrationProfileCountry.setText(country.name)
    }

    fun onRegistrationClick() {
        var isValid = true

        val registrationFormatVerificationUtil = FormatVerificationUtil

        // The validator call is the left operand of the non-short-circuit and, so every field is
        // checked and can show its error even after an earlier one fails.
        isValid = registrationFormatVerificationUtil.validateName(binding.fragmentRegistrationProfileFirstnameLayout, R.string.registration_firstname_invalid, R.string.registration_firstname_invalid, binding.titleInclude.titleDivider) and isValid
        isValid = registrationFormatVerificationUtil.validateName(binding.fragmentRegistrationProfileLastnameLayout, R.string.registration_lastname_invalid, R.string.registration_lastname_invalid, binding.titleInclude.titleDivider) and isValid

        isValid = registrationFormatVerificationUtil.validateIntBetween(binding.fragmentRegistrationProfileAgeLayout, R.string.registration_age_invalid, R.string.registration_age_invalid, 0, 999, binding.titleInclude.titleDivider) and isValid

        // Nothing is emitted unless all three checks passed.
        if (!isValid) return

        val firstName = binding.fragmentRegistrationProfileFirstname.text.toString()
        val lastName = binding.fragmentRegistrationProfileLastname.text.toString()
        // Relies on the age check above having accepted the text; otherwise toInt would throw.
        val age = binding.fragmentRegistrationProfileAge.text.toString().toInt()
        val currentCountry = selectedCountry!!
        // Case-insensitive match of localized names, e.g. a roleString equal to
        // getString(UserTag.STUDENT.nameId) yields STUDENT; if no name matches, the !! throws.
        val userTag = UserTag.values().firstOrNull { getString(it.nameId).toLowerCase(Locale.ROOT) == (roleString ?: "").toLowerCase(Locale.ROOT) }!!

        logger.debug("Submitting following data:\nfirstname: $firstName\nlastname: $lastName\nage: $age\ncountry: ${currentCountry.nameCode.uppercase()}\ntag: ${userTag.name}")
        // The country code is uppercased before sending, e.g. "at" becomes "AT".
        onSubmitSubject.onNext(ProfileForm(
                firstName, lastName, age, currentCountry.nameCode.uppercase(), listOf(userTag)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationProfileBinding.inflate(inflater, container, false)

        // Set here rather than in afterCreateView, so the submit button is wired as soon as the
        // binding exists.
        binding.submitButton.setOnClickListener { onRegistrationClick() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive; a
        // new binding is made on the next onCreateView.
        _binding = null
    }
}

/**
 * Matches zero or more Unicode letters, hyphens, apostrophes or spaces, so "Anne-Marie O'Neil"
 * matches and so does an empty string.
 */
private const val NAME_REGEX = "[\\p{L}\\-' ]*"

/*
 * Success branch of a registration: closes the progress dialog and opens the confirmation page for
 * the method form used and the new User.
 */
package at.lanrotix.app.ui.parts.registration

import androidx.appcompat.app.AlertDialog

import at.lanrotix.app.entity.User
import at.lanrotix.app.ui.parts.registration.tools.PageUtil
import at.lanrotix.app.ui.parts.registration.tools.RegistrationForm

class RegistrationSuccessHandler(
    private val progressDialog: AlertDialog,
    private val form: RegistrationForm,
    private val activity: RegistrationActivity
) : Function1<User, kotlin.Unit> {
    override fun invoke(it: User) {
        progressDialog.dismiss()
        PageUtil.showRegistrationConfirmation(form.methodForm, it, activity)
    }
}

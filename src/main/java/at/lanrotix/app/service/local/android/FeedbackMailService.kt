/*
 * Opens the user's mail app with a prefilled feedback message. The body carries a debug line with
 * the user id, OS, device name and app version. The recipients and subject depend on whether
 * explicit addresses are passed.
 */
package at.lanrotix.app.service.local.android

import android.app.Activity

import at.lanrotix.app.R
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.ui.util.IntentUtil
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.AndroidUtil

@AllOpen
class FeedbackMailService(
    private val deviceInfoService: DeviceInfoService,
    private val accountService: AccountService
) {

    fun openFeedbackMail(activity: Activity, addresses: List<String> = emptyList(), details: String? = null) {
        val feedbackAddress = activity.getString(R.string.feedback_mail)

        val version = AndroidUtil.getVersionName()
        val versionCode = AndroidUtil.getVersionCode()
        val os = deviceInfoService.os
        val deviceInfo = deviceInfoService.deviceName
        val account = accountService.account.orNull()

        // Without an account, the user id appears as null in the debug line.
        val accountUserInfo = account?.user?.id

        val debugMessage =
            "Debug Info - User: $accountUserInfo; OS: $os; Device: $deviceInfo; App: $version ($versionCode)"

        // With no addresses given, mail goes to the feedback address from resources; otherwise it
        // goes to the given addresses and the feedback address is added as bcc.
        if (addresses.isEmpty()) {
            val mailAddresses = listOf(feedbackAddress)
            // Details, if present, follow the version after a space, e.g. version 2.1 with details
            // "Math" gives "Feedback: 2.1 Math"; null details give just "Feedback: 2.1".
            val subject = "Feedback: $version${details?.let { " $it" } ?: ""}"

            IntentUtil.openMailApp(activity, mailAddresses, subject, debugMessage)
        } else {
            val mailAddresses = addresses
            val subject = "Feedback for author(s): $version${details?.let { " $it" } ?: ""}"
            val bcc = listOf(feedbackAddress)

            IntentUtil.openMailApp(activity, mailAddresses, subject, debugMessage, bcc)
        }
    }
}

/*
 * Recognises deep links by comparing a URI's host with the host of the tenant's configured link
 * URL, and reads the class code parameter only from recognised links. The constants name query
 * parameters used with such links.
 */
package at.lanrotix.app.service.local

import android.net.Uri
import at.lanrotix.app.service.tenant.TenantService
import okhttp3.HttpUrl

class DeepLinkService(
    private val tenantService: TenantService
) {

    companion object {
        const val PARAMETER_CLASS_CODE = "classCode"
        const val PARAMETER_MAIL_CONFIRMATION_TOKEN = "mailConfirmationToken"
        const val PARAMETER_REGISTRATION_CONFIRMATION_TOKEN = "registrationConfirmationToken"
        const val PARAMETER_FALLBACK_URL = "\$fallback_url"
        const val PARAMETER_ANDROID_URL = "\$android_url"
        const val PARAMETER_COURSE_ID = "courseId"
        const val PARAMETER_CHAPTER = "chapter"
        const val PARAMETER_QUEST = "quest"
    }

    private fun getStoreUrl(): HttpUrl {
        return tenantService.tenantConfig.branchIoLinkUrl
    }

    fun isDeepLink(uri: Uri): Boolean {
        // The comparison ignores case; the !! throws when the URI has no host, such as a relative
        // URI, instead of returning false.
        return uri.host!!.equals(getStoreUrl().host, ignoreCase = true)
    }

    /**
     * Returns null both for URIs with another host and for deep links that lack the classCode
     * parameter.
     */
    fun getDeepLinkClassCode(uri: Uri): String? {
        return if (isDeepLink(uri))
            uri.getQueryParameter(PARAMETER_CLASS_CODE)
        else
            null
    }

}

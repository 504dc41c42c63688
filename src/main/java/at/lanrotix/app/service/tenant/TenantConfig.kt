/*
 * Holds one tenant's settings as a single value: on/off feature switches, portal and link URLs
 * parsed as OkHttp HttpUrl values, sign-on identifiers and keys, an intro slide count, and a
 * TenantFeatureSet level.
 */
package at.lanrotix.app.service.tenant

import okhttp3.HttpUrl

/**
 * As a data class with only val fields, two configs compare equal when every field matches.
 */
data class TenantConfig(
    val iapsEnabled: Boolean,
    val vouchersEnabled: Boolean,
    val analyticsEnabled: Boolean,
    val portalUrl: HttpUrl,
    val branchIoLinkUrl: HttpUrl,
    val branchIoApiKey: String,
    val ssoFacebookAppId: String,
    val ssoFacebookClientToken: String,
    val ssoGoogleClientIdBackend: String,
    val authPhoneEnabled: Boolean,
    val authFacebookEnabled: Boolean,
    val authGoogleEnabled: Boolean,
    val authAppleEnabled: Boolean,
    val lanroTixMarketingEnabled: Boolean,
    val introSlides: Int,
    val instructorRoleEnabled: Boolean,
    val storeFiltersEnabled: Boolean,
    val featureSet: TenantFeatureSet
)

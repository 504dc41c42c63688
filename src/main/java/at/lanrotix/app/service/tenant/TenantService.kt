/*
 * Builds a TenantConfig for one fixed tenant by reading two JSON files from the app's bundled
 * assets and merging them field by field. Reading tenantConfig calls the no-argument
 * readTenantConfig, which picks the build type and hands off to the three-argument overload. That
 * overload loads both files through readRawConfigFile into the all-nullable RawTenantConfig, then
 * resolves every field to a non-null value. Nothing is cached, so each read of tenantConfig
 * reopens and reparses both files.
 */
package at.lanrotix.app.service.tenant

import android.content.Context

import at.lanrotix.app.BuildConfig
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory

import com.fasterxml.jackson.databind.ObjectMapper

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The Context is used only to reach the assets, and the ObjectMapper does all the JSON parsing.
 */
@AllOpen
class TenantService(
    private val context: Context,
    private val objectMapper: ObjectMapper,
) {

    companion object {
        private val logger = LoggerFactory.getLogger(TenantService::class.java)
    }

    private fun readTenantConfig(): TenantConfig {
        // The build type is always the one named "release", so the override file read here is
        // tenant.config.release.json.
        val buildType = BuildType.valueOf("release")
        return readTenantConfig(context, tenantKey, buildType)
    }

    private fun readTenantConfig(context: Context, tenantKey: String, buildType: BuildType): TenantConfig {
        val baseConfigFileName = "tenant.config.json"
        // Both files must exist under tenants/<tenantKey>/. Opening a missing asset throws rather
        // than producing an empty config.
        val defaultConfig = readRawConfigFile(context, "tenants/$tenantKey/$baseConfigFileName")
        val overrideConfigFileName = "tenant.config.${buildType.name}.json"
        val overrideConfig = readRawConfigFile(context, "tenants/$tenantKey/$overrideConfigFileName")

        // Values from the base file win; the build-type file only fills in what the base file leaves out.
        val iapsEnabled = defaultConfig.iapsEnabled ?: overrideConfig.iapsEnabled!!
        // The same rule holds for every field below: if a key is absent from both files, the !!
        // throws a NullPointerException. So each key must appear in at least one of the two files.
        val vouchersEnabled = defaultConfig.vouchersEnabled ?: overrideConfig.vouchersEnabled!!
        val analyticsEnabled = defaultConfig.analyticsEnabled ?: overrideConfig.analyticsEnabled!!
        val portalUrl = when (buildType) {
            BuildType.local -> {
                val localIp = BuildConfig::class.java.getField("LOCAL_IP").get(null) as String
                "http://$localIp:9000/"
            }
            else -> defaultConfig.portalUrl ?: overrideConfig.portalUrl!!
        }.toHttpUrlOrNull()!!
        // Reaching this line means the chosen portal string parsed as an http or https URL.
        // toHttpUrlOrNull returns null for anything else, and the trailing !! then throws before
        // anything is logged.
        logger.debug("Portal URL: $portalUrl")
        // This link URL is parsed the same way, so a value that is not an http or https URL fails
        // here.
        val branchIoLinkUrl = (defaultConfig.branchIoLinkUrl ?: overrideConfig.branchIoLinkUrl!!).toHttpUrlOrNull()!!
        val branchIoApiKey = defaultConfig.branchIoApiKey ?: overrideConfig.branchIoApiKey!!
        val ssoFacebookAppId = defaultConfig.ssoFacebookAppId ?: overrideConfig.ssoFacebookAppId!!
        val ssoFacebookClientToken = defaultConfig.ssoFacebookClientToken ?: overrideConfig.ssoFacebookClientToken!!
        val ssoGoogleClientIdBackend = defaultConfig.ssoGoogleClientIdBackend ?: overrideConfig.ssoGoogleClientIdBackend!!
        val authPhoneEnabled = defaultConfig.authPhoneEnabled ?: overrideConfig.authPhoneEnabled!!
        val authFacebookEnabled = defaultConfig.authFacebookEnabled ?: overrideConfig.authFacebookEnabled!!
        val authGoogleEnabled = defaultConfig.authGoogleEnabled ?: overrideConfig.authGoogleEnabled!!
        val authAppleEnabled = defaultConfig.authAppleEnabled ?: overrideConfig.authAppleEnabled!!
        val lanroTixMarketingEnabled = defaultConfig.lanroTixMarketingEnabled ?: overrideConfig.lanroTixMarketingEnabled!!
        // The slide count is taken exactly as written in the JSON, with no range check.
        val introSlides = defaultConfig.introSlides ?: overrideConfig.introSlides!!
        val instructorRoleEnabled = defaultConfig.instructorRoleEnabled ?: overrideConfig.instructorRoleEnabled!!
        val storeFiltersEnabled = defaultConfig.storeFiltersEnabled ?: overrideConfig.storeFiltersEnabled!!
        val featureSet = defaultConfig.featureSet ?: overrideConfig.featureSet!!

        return TenantConfig(
            iapsEnabled = iapsEnabled,
            vouchersEnabled = vouchersEnabled,
            analyticsEnabled = analyticsEnabled,
            portalUrl = portalUrl,
            branchIoLinkUrl = branchIoLinkUrl,
            branchIoApiKey = branchIoApiKey,
            ssoFacebookAppId = ssoFacebookAppId,
            ssoFacebookClientToken = ssoFacebookClientToken,
            ssoGoogleClientIdBackend = ssoGoogleClientIdBackend,
            authPhoneEnabled = authPhoneEnabled,
            authFacebookEnabled = authFacebookEnabled,
            authGoogleEnabled = authGoogleEnabled,
            authAppleEnabled = authAppleEnabled,
            lanroTixMarketingEnabled = lanroTixMarketingEnabled,
            introSlides = introSlides,
            instructorRoleEnabled = instructorRoleEnabled,
            storeFiltersEnabled = storeFiltersEnabled,
            featureSet = featureSet,
        )
    }

    /**
     * The use block closes the asset stream even when Jackson throws, and the reader decodes the
     * file as UTF-8.
     */
    private fun readRawConfigFile(context: Context, path: String) : RawTenantConfig =
        context.assets.open(path).use {
            objectMapper.readValue(it.bufferedReader(), RawTenantConfig::class.java)
        }

    /**
     * This constant key is the directory name in both asset paths, so changing it switches which
     * tenant's files are read.
     */
    val tenantKey: String
        get() = "cubtlrfpbs6v9zd5fvjglql32"

    val tenantConfig: TenantConfig
        get() = readTenantConfig()

    /**
     * Every field is nullable and defaults to null, so either file may leave out any key; non-null
     * values are only required after the two files are merged.
     */
    private data class RawTenantConfig(
        val iapsEnabled: Boolean? = null,
        val vouchersEnabled: Boolean? = null,
        val analyticsEnabled: Boolean? = null,
        val portalUrl: String? = null,
        val branchIoLinkUrl: String? = null,
        val branchIoApiKey: String? = null,
        val ssoFacebookAppId: String? = null,
        val ssoFacebookClientToken: String? = null,
        val ssoGoogleClientIdBackend: String? = null,
        val authPhoneEnabled: Boolean? = null,
        val authFacebookEnabled: Boolean? = null,
        val authGoogleEnabled: Boolean? = null,
        val authAppleEnabled: Boolean? = null,
        val lanroTixMarketingEnabled: Boolean? = null,
        val introSlides: Int? = null,
        val instructorRoleEnabled: Boolean? = null,
        val storeFiltersEnabled: Boolean? = null,
        val featureSet: TenantFeatureSet? = null,
    )
}

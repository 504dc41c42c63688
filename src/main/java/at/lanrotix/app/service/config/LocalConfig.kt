package at.lanrotix.app.service.config

import at.lanrotix.app.BuildConfig

object LocalConfig : Configuration {
    // Built anew on every access so the current LOCAL_IP build field is used
    override val apiConfiguration: ApiConfiguration
        get() = LocalApiConfig(localIp = getLocalIp())
    override val featureConfig: DebugFeatureConfig = DebugFeatureConfig

    /**
     * getField throws if the build has no LOCAL_IP, and the cast fails on a non-String value.
     */
    private fun getLocalIp(): String {
        val javaClass = BuildConfig::class.java
        val field = javaClass.getField("LOCAL_IP")
        return field.get(null) as String
    }
}

/*
 * Combines the dev API endpoint with the debug feature flag set.
 */
package at.lanrotix.app.service.config

object DebugConfig : Configuration {
    override val apiConfiguration: DevApiConfig = DevApiConfig
    override val featureConfig: DebugFeatureConfig = DebugFeatureConfig
}

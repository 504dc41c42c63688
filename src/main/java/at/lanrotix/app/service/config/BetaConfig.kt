/*
 * Combines the dev API endpoint with the release feature flag set.
 */
package at.lanrotix.app.service.config

object BetaConfig : Configuration {
    override val apiConfiguration: DevApiConfig = DevApiConfig
    override val featureConfig: ReleaseFeatureConfig = ReleaseFeatureConfig
}

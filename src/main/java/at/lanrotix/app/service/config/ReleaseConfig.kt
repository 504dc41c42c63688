/*
 * Combines the production API endpoint with the release feature flag set.
 */
package at.lanrotix.app.service.config

object ReleaseConfig : Configuration {
    override val apiConfiguration: ProdApiConfig = ProdApiConfig
    override val featureConfig: ReleaseFeatureConfig = ReleaseFeatureConfig
}

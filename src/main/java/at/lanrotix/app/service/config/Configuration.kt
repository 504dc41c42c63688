/*
 * Bundles one API target with one feature flag set per configuration.
 */
package at.lanrotix.app.service.config

interface Configuration {
    val apiConfiguration: ApiConfiguration
    val featureConfig: FeatureConfiguration
}

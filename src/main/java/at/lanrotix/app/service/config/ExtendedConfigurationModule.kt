/*
 * Splits a given Configuration into its API part and its feature part, so each can be supplied on
 * its own.
 */
package at.lanrotix.app.service.config

class ExtendedConfigurationModule {

    fun featureConfiguration(configuration: Configuration): FeatureConfiguration {
        return configuration.featureConfig
    }

    fun apiConfiguration(configuration: Configuration): ApiConfiguration {
        return configuration.apiConfiguration
    }
}

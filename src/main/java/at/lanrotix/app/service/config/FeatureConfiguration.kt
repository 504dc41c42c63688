/*
 * Boolean switches for debug features, fast lesson repeat and analytics.
 */
package at.lanrotix.app.service.config

interface FeatureConfiguration {
    val debugFeaturesEnabled: Boolean
    val fastLessonRepeatEnabled: Boolean
    val analyticsEnabled: Boolean
}

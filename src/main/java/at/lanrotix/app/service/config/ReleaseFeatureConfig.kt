/*
 * Flag set that disables debug features and fast lesson repeat, with analytics turned on.
 */
package at.lanrotix.app.service.config

object ReleaseFeatureConfig : FeatureConfiguration {
    override val debugFeaturesEnabled = false
    override val fastLessonRepeatEnabled: Boolean = false
    override val analyticsEnabled = true
}

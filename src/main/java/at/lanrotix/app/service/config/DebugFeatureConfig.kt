/*
 * Flag set that enables debug features and fast lesson repeat, with analytics turned off.
 */
package at.lanrotix.app.service.config

object DebugFeatureConfig : FeatureConfiguration {
    override val debugFeaturesEnabled = true
    override val fastLessonRepeatEnabled: Boolean = true
    override val analyticsEnabled: Boolean = false
}

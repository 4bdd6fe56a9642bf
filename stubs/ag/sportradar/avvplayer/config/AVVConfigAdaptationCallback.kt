// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the hook that lets the app
// adapt a loaded config and the access to premium features.
package ag.sportradar.avvplayer.config

import ag.sportradar.avvplayer.player.feature.AVVFeatureConfig

abstract class AVVConfigAdaptationCallback {

    open fun adaptConfig(config: AVVConfig) {}

    open fun changeFeatureAccess(featureConfig: AVVFeatureConfig) {}
}

// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): which premium features the
// player may offer.
package ag.sportradar.avvplayer.player.feature

class AVVFeatureConfig {
    private val denied = mutableSetOf<AVVFeatureType>()

    val deniedFeatures: Set<AVVFeatureType> get() = denied

    fun denyAccess(type: AVVFeatureType) {
        denied.add(type)
    }
}

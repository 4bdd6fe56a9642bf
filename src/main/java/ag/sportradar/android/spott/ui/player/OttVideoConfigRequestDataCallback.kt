/*
 * Adapts the player configuration before playback by adding the auth token and the video id to the
 * player's network requests. It also tells the player which premium features to deny. adaptConfig
 * adds the token to the stream URL request and to the Chromecast credentials request, sets
 * Chromecast on or off, and rebuilds both heartbeat requests. It then runs the base adaptation and
 * passes the finished config to the callback. changeFeatureAccess denies only features whose
 * access_granted is false.
 */
package ag.sportradar.android.spott.ui.player

import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.io.PlayerConfigChangedCallback
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigAdaptationCallback
import ag.sportradar.avvplayer.player.feature.AVVFeatureConfig
import ag.sportradar.avvplayer.player.feature.AVVFeatureType
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestDef

import org.json.JSONObject

open class OttVideoConfigRequestDataCallback(
    private val authToken: String,
    private val chromeCastEnabled: Boolean,
    val features: List<PremiumFeatures.Feature>,
    private val callback: PlayerConfigChangedCallback
) : AVVConfigAdaptationCallback() {

    override fun adaptConfig(config: AVVConfig) {
        config.streamUrlProviderInfo.requestData =
            AVVPostRequestData(mapOf("authorization" to authToken))
        // Skipped when the config has no credentials request.
        config.casting.chromecast.credentialsRequest?.requestData =
            AVVPostRequestData(mapOf("authorization" to authToken))
        config.casting.chromecast.isEnabled = chromeCastEnabled

        // The initialize request is replaced only if one exists; its URL is kept and the body
        // becomes {"media": videoId}.
        config.heartbeat.initializeRequest?.let {
            config.heartbeat.initializeRequest = AVVRequestDef(
                it.url,
                AVVPostRequestData(
                    mapOf("authorization" to authToken),
                    JSONObject().apply {
                        put("media", config.videoId)
                    }
                )
            )
        }

        // Unlike the initialize request, this is always rebuilt, reusing the existing validation
        // URL.
        config.heartbeat.validationRequest =
            AVVRequestDef(
                config.heartbeat.validationRequest.url,
                AVVPostRequestData(mapOf("authorization" to authToken), JSONObject().apply {
                    put("media", config.videoId)
                })
            )
        // The callback is notified only after the base adaptation, so it receives the final
        // config.
        super.adaptConfig(config)
        callback.onPlayerConfigChanged(config)
    }

    override fun changeFeatureAccess(featureConfig: AVVFeatureConfig) {
        features.forEach { feature ->
            if (!feature.access_granted) {
                // Names outside these four are ignored, and denying "advertisement" maps to
                // FEWER_ADS.
                when (feature.name) {
                    "dvr" -> featureConfig.denyAccess(AVVFeatureType.DVR)
                    "hd" -> featureConfig.denyAccess(AVVFeatureType.HD)
                    "casting" -> featureConfig.denyAccess(AVVFeatureType.CASTING)
                    "advertisement" -> featureConfig.denyAccess(AVVFeatureType.FEWER_ADS)
                }
            }
        }
    }
}

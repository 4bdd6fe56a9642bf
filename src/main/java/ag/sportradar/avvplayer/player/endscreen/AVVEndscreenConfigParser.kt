/*
 * Reads the optional "endscreen" object of a root config into an endscreen builder. Only keys that
 * are present are set, so absent ones keep the builder's defaults, and a config with no
 * "endscreen" builds the defaults unchanged. Each object in the "related" array is handed to the
 * related-video parser and added in array order.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideoConfigParser
import org.json.JSONObject

class AVVEndscreenConfigParser {

    private val endScreen = "endscreen"
    private val enabled = "enabled"
    private val countdown = "countdown"
    private val countdownTime = "countdownTime"
    private val template = "template"
    private val related = "related"

    fun parse(rootJson: JSONObject): AVVEndscreen {
        val endscreenBuilder = AVVEndscreen.Builder()

        if (rootJson.has(endScreen)) {
            val endscreenObject = rootJson.getJSONObject(endScreen)

            // has() only guards against a missing key. getBoolean and getInt throw JSONException
            // when the key holds a value they cannot convert.
            if (endscreenObject.has(enabled)) {
                endscreenBuilder.enabled(endscreenObject.getBoolean(enabled))
            }
            if (endscreenObject.has(countdown)) {
                endscreenBuilder.countdown(endscreenObject.getBoolean(countdown))
            }
            if (endscreenObject.has(countdownTime)) {
                endscreenBuilder.countdownSeconds(endscreenObject.getInt(countdownTime))
            }
            if (endscreenObject.has(template)) {
                endscreenBuilder.template(endscreenObject.getInt(template))
            }

            // A missing or non-array "related" is skipped. Array entries that are not JSON objects
            // are skipped, and the rest keep their order.
            endscreenObject.optJSONArray(related)?.let {
                var i = 0
                val length = it.length()
                while (i < length) {
                    (it[i] as? JSONObject)?.let {
                        endscreenBuilder.addRelatedVideo(AVVRelatedVideoConfigParser().parse(it))
                    }
                    i++
                }
            }
        }
        return endscreenBuilder.build()
    }
}

// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the player config, with only
// the parts the app reads or adapts.
package ag.sportradar.avvplayer.config

import ag.sportradar.avvplayer.player.customMessage.CustomUserMessages
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import ag.sportradar.avvplayer.task.http.AVVPostRequestData

class AVVConfig(
    val videoId: Int,
    val skin: Skin = Skin(),
    val customUserMessages: CustomUserMessages = CustomUserMessages.Builder().build(),
    val streamUrlProviderInfo: StreamUrlProviderInfo = StreamUrlProviderInfo(),
    val casting: Casting = Casting(),
    val heartbeat: Heartbeat = Heartbeat(),
    val analytics: Analytics = Analytics()
) {
    class StreamUrlProviderInfo(var requestData: AVVPostRequestData? = null)

    class Casting(val chromecast: Chromecast = Chromecast())

    class Chromecast(var credentialsRequest: AVVRequestDef? = null, var isEnabled: Boolean = false)

    class Heartbeat(
        var initializeRequest: AVVRequestDef? = null,
        var validationRequest: AVVRequestDef = AVVRequestDef("", null)
    )

    class Analytics(var enabled: Boolean = false)
}

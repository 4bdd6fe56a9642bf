/*
 * Holds the interactive tabs and features for a piece of content, and any of the four may be null.
 */
package ag.sportradar.spott.engagement.api.model

import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature

data class ContentInteractive(
    val sendVideo: InteractiveTab?,
    val joinLive: InteractiveTab?,
    val sendVideoFeature: InteractiveFeature?,
    val joinLiveFeature: InteractiveFeature?
)

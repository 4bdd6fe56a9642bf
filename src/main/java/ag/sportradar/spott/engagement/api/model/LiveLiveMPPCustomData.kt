package ag.sportradar.spott.engagement.api.model

/**
 * The account id kept in the chat SDK profile's custom data.
 */
data class LiveLiveMPPCustomData(val id: Int)

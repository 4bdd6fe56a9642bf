/*
 * Groups notification channels under one tag; each Channel pairs a value with translated titles.
 */
package ag.sportradar.android.spott.api.model

data class Notifications(
    val channelTag: String,
    val channels: List<Channel>
) {
    data class Channel(
        val channelValue: String,
        val title: Translations<String>
    )
}

/*
 * A promotion item for a MixedList, with a translated title, display flags and an optional image,
 * link, page id, video and editorial.
 */
package ag.sportradar.android.spott.api.model

data class VerticalPromotion(
    override val id: Int,
    val title: Translations<String>,
    val type: String,
    val image: String?,
    val showTitle: Boolean,
    val showDate: Boolean,
    val showPayment: Boolean,
    val link: String?,
    val page_id: Int?,
    val video: Video?,
    val editorial: Video.Editorial?,
) : MixedList.Item

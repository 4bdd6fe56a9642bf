package ag.sportradar.spott.engagement.api.model

import ag.sportradar.android.spott.api.model.Translations
import ag.sportradar.spott.engagement.api.model.EngagementType.Companion.requireSignIn
import com.google.gson.annotations.SerializedName

/**
 * One engagement tab of a content item (`content/{id}/engagement`). Which of the optional parts
 * is filled depends on [type]; sign-in need follows the type.
 */
data class MelmeTixTab(
    val type: EngagementType?,
    override val name: Translations<String>,
    override val description: Translations<String>,
    override val icon: String,
    val leaderboard: Leaderboard?,
    @SerializedName("pinned_message") val pinnedMessage: PinnedMessage?,
    val settings: Settings?,
    @SerializedName("web_page_url") val webPageUrl: String?,
    @SerializedName("shop_items") val shopItems: List<ShopItem>?
) : EngagementTab(name, description, icon) {

    override val requireSignIn: Boolean
        get() = type?.requireSignIn ?: false

    data class Leaderboard(val id: String)

    data class Settings(
        @SerializedName("chat_id") val chatId: String,
        @SerializedName("is_chat_box_enabled") val isChatBoxEnabled: Boolean
    )
}

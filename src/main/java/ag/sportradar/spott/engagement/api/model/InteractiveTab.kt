/*
 * Engagement tab for one interactive content item. It always passes true as requireSignIn to the
 * base, so sign-in is required. The companion holds fixed sample instances.
 */
package ag.sportradar.spott.engagement.api.model

import ag.sportradar.android.spott.api.model.Translations

data class InteractiveTab(
    val contentId: Int,
    val type: InteractiveType,
    override val name: Translations<String>,
    override val description: Translations<String>,
    override val icon: String
) : EngagementTab(name, description, icon, true) {

    enum class InteractiveType { SEND_VIDEO, JOIN_LIVE }

    companion object {
        /**
         * Both samples use the same content ID, 690542. They differ only in type, text and icon
         * string.
         */
        val DUMMY_SEND_VIDEO = InteractiveTab(
            690542,
            InteractiveType.SEND_VIDEO,
            Translations.createDefault("Send Video"),
            Translations.createDefault("Send Video for tests"),
            "fa-youtube"
        )

        /**
         * Same content ID as DUMMY_SEND_VIDEO but typed JOIN_LIVE.
         */
        val DUMMY_JOIN_LIVE = InteractiveTab(
            690542,
            InteractiveType.JOIN_LIVE,
            Translations.createDefault("Join live"),
            Translations.createDefault("Join Live for tests"),
            "fa-rocket"
        )
    }
}

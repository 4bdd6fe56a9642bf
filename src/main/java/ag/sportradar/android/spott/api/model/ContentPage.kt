package ag.sportradar.android.spott.api.model

import ag.sportradar.android.spott.ui.module.item.ModuleType

data class ContentPage(
        val data: List<Video>,
        val links: Links,
        val meta: Meta
) {

    data class Links(
            val first: String,
            val last: String,
            val prev: String?,
            val next: String?
    )

    /**
     * per_page is a String while the other counts are Int.
     */
    data class Meta(
            val current_page: Int,
            val from: Int,
            val last_page: Int,
            val path: String,
            val per_page: String,
            val to: Int,
            val total: Int
    )

    // Get how many videos in this page are live
    fun liveCount() = data.filter { it.isLive }.size

    companion object {
        // Convert ContentPage to ModulesPage holding a single content box
        // with all videos of this page.
        fun ContentPage.toVideoModules(title: Translations<String>)
                = ModulesPage().also {
                    // Every video of this page goes into one box, so an empty page still yields
                    // one module holding an empty list.
                    it.add(Module.ContentBoxContent(
                        -1,
                        ModuleType.ContentBox.key,
                        "",
                        title,
                        null,
                        MixedList().apply { addAll(data) },
                        null))
                }
    }
}

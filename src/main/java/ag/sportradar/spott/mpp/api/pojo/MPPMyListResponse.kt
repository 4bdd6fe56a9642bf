/*
 * Holds the personal list returned by getMyList, with each entry pairing an id with a Video. It
 * converts that list into a page holding one content-box module for display.
 */
package ag.sportradar.spott.mpp.api.pojo

import ag.sportradar.android.spott.api.model.MixedList
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.api.model.ModulesPage
import ag.sportradar.android.spott.api.model.Translations
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.module.item.ModuleType

data class MPPMyListResponse(
    val data: List<MyListEntry>
) {
    data class MyListEntry(
        val id: Int,
        val content: Video
    )

    companion object {
        /**
         * Entries keep their order. An empty data list still yields one module, with an empty
         * MixedList.
         */
        fun MPPMyListResponse.toVideoModules(title: Translations<String>) = ModulesPage().apply {
            add(
                Module.ContentBoxContent(
                    -1,
                    ModuleType.ContentBox.key,
                    "",
                    title,
                    null,
                    MixedList().apply {
                        addAll(this@toVideoModules.data.map { it.content })
                    },
                    null
                )
            )
        }
    }
}

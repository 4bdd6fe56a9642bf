package ag.sportradar.android.spott.api.model

/**
 * Filter of a content box: tabs, each loading a module by its url, or groups of drop-down items
 * whose params are sent with the module request.
 */
sealed class Filter {

    data class Tabs(
        val items: List<Item>?
    ) : Filter() {
        data class Item(
            val id: Long,
            val title: Translations<String>,
            val url: String
        )
    }

    data class DropDown(
        val groups: List<Group>?
    ) : Filter() {
        data class Group(
            val title: Translations<String>,
            val items: List<Item>?
        )

        data class Item(
            val id: Long,
            val title: Translations<String>,
            val params: Map<String, String>?
        )
    }
}
